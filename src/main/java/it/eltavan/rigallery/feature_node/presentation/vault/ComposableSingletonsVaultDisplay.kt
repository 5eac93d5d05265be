/*
 * Holds reusable composable lambdas for the vault display, such as button labels, icons and an
 * empty-media placeholder. Each is stored once as a field of an internal object, so callers pass
 * the same instance on every recomposition instead of building a new lambda. The fields share no
 * state, and each reads string resources or theme colors only when invoked.
 */
@file:Suppress("ktlint:standard:function-naming")

package it.eltavan.rigallery.feature_node.presentation.vault

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.outlined.Restore
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.R

internal object `ComposableSingletons$VaultDisplayKt` {
    /**
     * The RowScope receiver lets this be passed straight into a slot that takes row content, such
     * as a button's content parameter.
     */
    internal val cancelText: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.action_cancel))
    }
    /**
     * The AnimatedVisibilityScope receiver fits AnimatedVisibility content. The icon is drawn in a
     * 24dp circle filled with secondaryContainer and tinted onSecondaryContainer so the arrow
     * contrasts with its own background.
     */
    internal val dropDownIcon: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        Icon(
            modifier = Modifier
                .size(24.dp)
                .background(
                    MaterialTheme.colorScheme.secondaryContainer,
                    CircleShape,
                ),
            tint = MaterialTheme.colorScheme.onSecondaryContainer,
            imageVector = Icons.Rounded.ArrowDropDown,
            contentDescription = null,
        )
    }
    /**
     * The auto-mirrored arrow flips in right-to-left layouts, and the content description lets
     * screen readers announce it.
     */
    internal val backIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back_cd),
        )
    }
    /**
     * Unlike newVaultIcon, which uses the same Add image, this one has a content description, so
     * accessibility services announce it.
     */
    internal val addIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = (stringResource(id = R.string.add_media_to_vault_cd)),
        )
    }
    internal val newVaultText: @Composable () -> Unit = @Composable {
        Text(text = stringResource(id = R.string.new_vault))
    }
    /**
     * A null content description marks the icon as decorative to accessibility services.
     */
    internal val newVaultIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Filled.Add, contentDescription = null)
    }
    internal val decryptVaultText: @Composable () -> Unit = @Composable {
        Text(text = stringResource(id = R.string.decrypt_vault))
    }
    internal val decryptVaultIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Outlined.Restore, contentDescription = null)
    }
    internal val deleteVaultText: @Composable () -> Unit = @Composable {
        Text(text = stringResource(id = R.string.delete_vault))
    }
    internal val deleteVaultIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Filled.DeleteOutline, contentDescription = null)
    }
    /**
     * EmptyMedia is called with no arguments, so whatever defaults it declares apply.
     */
    internal val emptyMedia: @Composable () -> Unit = @Composable {
        EmptyMedia()
    }
}
