/*
 * Renders the favorites route from AlbumsViewModel.favoritesState. The toolbar is titled with the
 * favorites string and the first medium's date. The empty state appears once loading has ended
 * with no media. Below it sits an adaptive grid of square tiles, each layering the image, a
 * favorite marker and a video duration header.
 */
package it.eltavan.rigallery.feature_node.presentation.favorites

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.R
import it.eltavan.rigallery.core.presentation.components.FavoriteIndicator
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.presentation.albums.AlbumsViewModel
import it.eltavan.rigallery.feature_node.presentation.common.components.MediaImage
import it.eltavan.rigallery.feature_node.presentation.common.components.TwoLinedDateToolbarTitle
import it.eltavan.rigallery.feature_node.presentation.common.components.VideoDurationHeader
import it.eltavan.rigallery.injectedViewModel

/** The favorites route: the favorite media, or FavoriteScreenLambdas.emptyFavorites when there are none. */
@Suppress("UNCHECKED_CAST")
@Composable
fun FavoriteScreen(viewModel: AlbumsViewModel = injectedViewModel()) {
    // Recomposes on every new favorites state, so media and isLoading are always read from the
    // same snapshot.
    val state by viewModel.favoritesState.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // The subtitle is the first medium's fullDate; with no media it is an empty string.
        TwoLinedDateToolbarTitle(stringResource(R.string.favorites), (state.media.firstOrNull() as Media.UriMedia?)?.fullDate.orEmpty())
        // Checking isLoading keeps the empty state from showing while the list is still being
        // read.
        if (!state.isLoading && state.media.isEmpty()) (FavoriteScreenLambdas.emptyFavorites as @Composable () -> Unit)()
        // Adaptive(100.dp) fits as many columns of at least 100 dp as the width allows; for
        // example, a 400 dp wide grid gets four.
        LazyVerticalGrid(GridCells.Adaptive(100.dp)) {
            // Keying by id keeps each tile's state attached to its medium when the list changes
            // order.
            items(state.media, key = { it.id }) { FavoriteMediaItem(it as Media.UriMedia) }
        }
    }
}

/**
 * One square grid tile: the image fills the box and the overlays are aligned to its corners.
 */
@Composable
fun FavoriteMediaItem(media: Media.UriMedia) {
    Box(Modifier.padding(2.dp).aspectRatio(1f)) {
        MediaImage(media, Modifier.fillMaxSize())
        // The heart shows only for favorite == 1 and animates in or out when that value changes.
        AnimatedVisibility(media.favorite == 1, Modifier.align(Alignment.BottomEnd)) {
            FavoriteIndicator(remember { mutableStateOf(0.dp) }, remember { mutableStateOf(1f) })
        }
        VideoDurationHeader(Modifier.align(Alignment.TopEnd).padding(4.dp), media)
    }
}
