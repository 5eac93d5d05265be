/*
 * Holds reusable composable lambdas for the vault setup screen, such as a name field label, an
 * error banner, a summary block and two button labels. Each is kept as one instance in an internal
 * object so recompositions reuse it. The banner and summary take an AnimatedVisibilityScope
 * receiver, and the button labels take a RowScope receiver, so they plug into the matching content
 * slots. Nothing is shared between fields.
 */
@file:Suppress("ktlint:standard:function-naming")

package it.eltavan.rigallery.feature_node.presentation.vault

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.R

internal object `ComposableSingletons$VaultSetupKt` {
    /**
     * The text comes from a string resource, so it follows the device locale.
     */
    internal val nameLabel: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.vault_setup_name))
    }
    /**
     * The background is applied before the padding, so the errorContainer fill covers the 16dp
     * padded area around the text. Reversing the order would leave the padding unfilled.
     */
    internal val securityError: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.vault_setup_security_error),
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.errorContainer,
                    RoundedCornerShape(12.dp)
                )
                .padding(16.dp),
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    /**
     * A Column with 16dp spacing stacks two rounded cards, so this single lambda can be shown or
     * hidden as one unit.
     */
    internal val summary: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        // This first card uses surfaceVariant and onSurfaceVariant colors, with the same 12dp
        // corners and 16dp padding as the error banner.
        Text(
            text = stringResource(R.string.vault_setup_summary2),
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.surfaceVariant,
                    RoundedCornerShape(12.dp)
                )
                .padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
            // The tertiaryContainer colors set this second card apart from the first. Its text is
            // a literal string rather than a resource.
            Text(
                text = "Your files are accessed on the fly and never stored decrypted on the device.",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.tertiaryContainer,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(16.dp),
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    /**
     * This object is separate from the display singletons, so the same field name causes no clash.
     */
    internal val cancelText: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.action_cancel))
    }
    /**
     * Like cancelText, it takes a RowScope receiver so it can serve directly as button content.
     */
    internal val getStartedText: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.get_started))
    }
}
