/*
 * Draws the albums grid from AlbumsViewModel's state and passes long presses on to toggle pins.
 * Each cell shows the album's cover, a pin icon when pinned, the label and the image count. A cell
 * shrinks slightly while pressed, through a remembered scale that its graphicsLayer reads. Two
 * full-width items at the end show the loading text until the first list arrives, and the empty
 * text if that list has no albums.
 */
package it.eltavan.rigallery.feature_node.presentation.albums

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.R
import it.eltavan.rigallery.core.presentation.components.EmptyAlbumLambda
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.presentation.common.components.MediaImage
import it.eltavan.rigallery.injectedViewModel

/** The albums route: pinned albums first, then the others; a long press pins or unpins one. */
@Composable
fun AlbumsScreen(viewModel: AlbumsViewModel = injectedViewModel()) {
    // collectAsState starts from the StateFlow's current value, so before any list arrives the
    // first frame shows AlbumState's loading default.
    val state by viewModel.albumsState.collectAsState()
    // Adaptive cells fit as many columns as the width allows, each at least 150 dp wide.
    LazyVerticalGrid(GridCells.Adaptive(150.dp), Modifier.fillMaxSize().padding(8.dp)) {
        // Pinned albums come first, then the rest. Keying by album id lets a cell keep its state
        // when a pin moves it; ids are unique because the repository groups media by album id.
        items(state.albumsPinned + state.albumsUnpinned, key = { it.id }) { album ->
            AlbumItem(album) { viewModel.toggleAlbumPin(album) }
        }
        // Spans the whole row, so the text is not squeezed into one cell.
        item(span = { GridItemSpan(maxLineSpan) }) {
            AnimatedVisibility(!state.isLoading && state.albums.isEmpty(), content = ComposableSingletonsAlbumsScreen.emptyState)
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            AnimatedVisibility(state.isLoading, content = ComposableSingletonsAlbumsScreen.loadingState)
        }
    }
}

/**
 * The cast to a GraphicsLayerScope receiver lambda is unchecked, so the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AlbumItem(album: Album, onLongClick: () -> Unit) {
    // Shared by the graphicsLayer block and the pointer handler, and remembered so it survives
    // recomposition.
    val scale = remember { mutableFloatStateOf(1f) }
    Column(
        Modifier.padding(8.dp).combinedClickable(onClick = {}, onLongClick = onLongClick),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // combinedClickable sits on the Column. The image's handler only watches events in the
        // Initial pass and consumes nothing, so the Column's long press still fires.
        MediaImage(
            album.cover,
            Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(16.dp))
                .graphicsLayer(AlbumsScreenStateLambda(scale, 8) as GraphicsLayerScope.() -> Unit)
                .pointerInput(Unit) {
                    // Pressed albums shrink a little; ResetScaleLambda restores them on release.
                    awaitPointerEventScope {
                        // Loops until the pointerInput coroutine is cancelled when the cell leaves
                        // composition; the Unit key means recomposition never restarts it.
                        while (true) {
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            // A scale of 0.95 shrinks the image by 5%.
                            if (event.type == PointerEventType.Press) scale.floatValue = 0.95f
                            // Runs once for each pointer change in the release event.
                            if (event.type == PointerEventType.Release) event.changes.forEach { ResetScaleLambda(scale, 0)(it) }
                        }
                    }
                }
        )
        // The pinned string serves as the icon's content description for accessibility services.
        if (album.isPinned) Icon(Icons.Filled.PushPin, stringResource(R.string.pinned))
        // EmptyAlbumLambda's result is invoked in place, here with the album label and on the next
        // line with the image count.
        EmptyAlbumLambda(album.label, 6)()
        EmptyAlbumLambda(album.count.toString(), 16)()
    }
}

@Composable
fun EmptyAlbum() {
    // Makes the same EmptyAlbumLambda call as the album labels, with the no_albums text.
    EmptyAlbumLambda(stringResource(R.string.no_albums), 0)()
}

@Composable
fun LoadingAlbum() {
    // Same as EmptyAlbum, with the loading text.
    EmptyAlbumLambda(stringResource(R.string.loading), 0)()
}
