/*
 * Keeps one shared loading placeholder whose signature fits a navigation destination's content
 * block, showing a spinner centered in the full available space.
 */
@file:Suppress("ktlint:standard:function-naming")

package it.eltavan.rigallery.feature_node.presentation.vault

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

internal object `ComposableSingletons$VaultScreenKt` {
    /**
     * The NavBackStackEntry argument is ignored, because the spinner needs nothing from the route.
     */
    internal val loading: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable { _ ->
        Box(Modifier.fillMaxSize(), Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
