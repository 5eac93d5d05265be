/*
 * Holds the fixed pieces of the ignored-albums screens as top-level composable lambdas, each built
 * once and then reused as a slot argument. IgnoredContent passes them straight into TopAppBar,
 * FloatingActionButton, LazyColumn items, TextButton and AlertDialog. Because of this, each
 * value's receiver type decides where it can go: LazyItemScope values only as lazy list items,
 * RowScope values only as button content, and plain lambdas in any slot.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.R
import it.eltavan.rigallery.core.SettingsEntity
import it.eltavan.rigallery.feature_node.presentation.settings.components.SettingsItem

/**
 * The title slot of IgnoredContent's TopAppBar.
 */
internal val ignoredTitle: @Composable () -> Unit = { Text(text = stringResource(R.string.ignored_albums)) }

/**
 * Carries a localized description so screen readers can announce the back action.
 */
internal val ignoredBackIcon: @Composable () -> Unit =
    { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back_cd)) }

// Explanatory header shown on a rounded surface card
internal val ignoredInfoCard: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ignored_albums_text),
        modifier = Modifier
            .padding(16.dp)
            .background(
                color = MaterialTheme.colorScheme.surfaceContainer,
                shape = RoundedCornerShape(24.dp)
            )
            .padding(16.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * The LazyItemScope receiver means this placeholder can only be emitted as an item of a lazy list.
 */
internal val noIgnoredAlbumsItem: @Composable LazyItemScope.() -> Unit = { NoIgnoredAlbums() }

/**
 * Section header that reuses the settings item styling.
 */
internal val createdHeader: @Composable LazyItemScope.() -> Unit =
    { SettingsItem(SettingsEntity.Header(stringResource(R.string.created))) }

/**
 * The content description is null, so accessibility services treat this icon as decorative and
 * announce nothing for it.
 */
internal val addIcon: @Composable () -> Unit =
    { Icon(imageVector = Icons.Filled.Add, contentDescription = null) }

/**
 * The RowScope receiver fits slots such as Material 3 button content, which lays its children out
 * in a row.
 */
internal val confirmText: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.action_confirm)) }

/**
 * The dismiss label of IgnoredContent's removal dialog, where it closes the dialog without
 * touching the blacklist.
 */
internal val cancelText: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.action_cancel)) }

/**
 * The removal dialog's title; the album's label is shown beneath it as the dialog text.
 */
internal val removeTitle: @Composable () -> Unit = { Text(text = stringResource(R.string.remove_from_ignored)) }
