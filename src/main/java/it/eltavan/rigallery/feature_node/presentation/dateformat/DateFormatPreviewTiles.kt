/*
 * Defines three identical composable lambdas, each drawing an empty, evenly filled square box with
 * no input or content. Their LazyGridItemScope receiver means they can only be invoked from an
 * item slot of a lazy grid. The fill color is read from the current Material theme during
 * composition, so it follows theme changes.
 */
package it.eltavan.rigallery.feature_node.presentation.dateformat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

/**
 * aspectRatio(1f) makes the height match the width the grid column gives, so a 120dp-wide cell
 * yields a 120dp-tall box.
 */
val firstPreviewTile: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                shape = RectangleShape
            )
    )
}

/**
 * Identical to firstPreviewTile. Keep all three in step so the tiles match.
 */
val secondPreviewTile: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                shape = RectangleShape
            )
    )
}

/**
 * Same again as firstPreviewTile and secondPreviewTile.
 */
val thirdPreviewTile: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                shape = RectangleShape
            )
    )
}
