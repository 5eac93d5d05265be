/*
 * Provides reusable composable lambdas for a slider track and for rewind, forward and close icons,
 * declared as values so they can be passed straight into composable slots. The file-level opt-in
 * covers the experimental Material3 slider API that the track lambda uses.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package it.eltavan.rigallery.core.extensions.cast

import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

/**
 * Overrides only the active track colour, which it reads from the current theme's secondary colour
 * at composition; every other track colour keeps its SliderDefaults value.
 */
val sliderTrackLambda : @Composable (sliderState: SliderState) -> Unit = {
    androidx.compose.material3.SliderDefaults.Track(
        sliderState = it,
        colors = androidx.compose.material3.SliderDefaults.colors(
            activeTrackColor = androidx.compose.material3.MaterialTheme.colorScheme.secondary,
        )
    )
}

/**
 * Takes no parameters, so it fits any slot typed as a plain composable.
 */
val fastRewindIconLambda : @Composable () -> Unit = {
    androidx.compose.material3.Icon(
        imageVector = androidx.compose.material.icons.Icons.Filled.FastRewind,
        contentDescription = "Localized description"
    )
}

val fastForwardIconLambda : @Composable () -> Unit = {
    androidx.compose.material3.Icon(
        imageVector = androidx.compose.material.icons.Icons.Filled.FastForward,
        contentDescription = "Localized description"
    )
}

val closeIconLambda : @Composable () -> Unit = {
    androidx.compose.material3.Icon(
        imageVector = androidx.compose.material.icons.Icons.Filled.Close,
        contentDescription = "Localized description"
    )
}
