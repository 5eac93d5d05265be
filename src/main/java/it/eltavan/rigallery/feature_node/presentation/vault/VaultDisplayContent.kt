/*
 * Small composables that each draw one piece of the vault screen and nearby controls. One is a
 * floating button that opens a document picker. Others are icons chosen from sort order, search
 * mode or tag type, and text for counts, playback speeds, albums and options. Each takes plain
 * values or callbacks and keeps no state besides the icon remembered per order type.
 */
package it.eltavan.rigallery.feature_node.presentation.vault

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import it.eltavan.rigallery.R
import it.eltavan.rigallery.core.enums.TagsType
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.PlaybackSpeed
import it.eltavan.rigallery.feature_node.domain.util.OrderType

/**
 * Launching the picker is the button's only action. What happens with the chosen files is up to
 * whoever registered the launcher.
 */
@Composable
fun VaultDisplayFab(pickerLauncher: ManagedActivityResultLauncher<Array<String>, *>) {
            // The document picker offers the images and videos to add. The launcher therefore
            // takes an array of types.
            FloatingActionButton(onClick = { pickerLauncher.launch(arrayOf("image/*", "video/*")) }) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        }

/**
 * The caller chooses the arrow graphic, while the accessibility description is always the
 * localized back text.
 */
@Composable
fun BackButtonIcon(imageVector: ImageVector) {
    Icon(imageVector = imageVector, contentDescription = stringResource(R.string.back_cd))
}

@Composable
fun OrderTypeIcon(orderType: OrderType) {
    // Keyed on orderType, so the icon is picked again only when the order changes. Descending
    // gives a down arrow and every other value gives an up arrow.
    val icon = remember(orderType) {
        if (orderType == OrderType.Descending) Icons.Filled.ArrowDownward else Icons.Filled.ArrowUpward
    }
    Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
}

/**
 * Reading value during composition makes the count redraw when the selection changes. An empty
 * list shows 0.
 */
@Composable
fun SelectedCountText(selectedItems: State<List<Any>>) {
    Text(text = selectedItems.value.size.toString(), fontWeight = FontWeight.Medium)
}

@Composable
fun PlaybackSpeedText(playbackSpeed: PlaybackSpeed) {
    Text(text = playbackSpeed.label)
}

@Composable
fun AlbumLabelText(album: Album) {
    // An album id of -1 stands for all albums
    Text(text = if (album.id == -1L) stringResource(R.string.all) else album.label)
}

/**
 * Only the second component, the display text, is shown. The first may be of any type and is
 * ignored here.
 */
@Composable
fun OptionLabelText(option: Pair<*, String>) {
    Text(text = option.second)
}

/**
 * The callback is never called here. Its presence alone switches the icon from search to history.
 */
@Composable
fun SearchLeadingIcon(onHistory: ((String) -> Unit)?) {
    Icon(
        imageVector = if (onHistory != null) Icons.Outlined.History else Icons.Filled.Search,
        contentDescription = null,
        modifier = Modifier.size(FilterChipDefaults.IconSize)
    )
}

/**
 * A null type falls back to the generic tag icon, sized like a filter chip icon as in
 * SearchLeadingIcon.
 */
@Composable
fun TagTypeIcon(type: TagsType?) {
    Icon(
        imageVector = type?.getIcon() ?: Icons.Filled.Tag,
        contentDescription = null,
        modifier = Modifier.size(FilterChipDefaults.IconSize)
    )
}
