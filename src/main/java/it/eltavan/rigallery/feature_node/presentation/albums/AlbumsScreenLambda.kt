package it.eltavan.rigallery.feature_node.presentation.albums

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Shared body of the album screen's placeholder lambdas: 0 shows the empty state, any other id the loading state
class AlbumsScreenLambda(private val classId: Int) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when(classId) {
            0 -> {
                EmptyAlbum()
            }
            else -> {
                LoadingAlbum()
            }
        }
    }

    companion object {
        /**
         * INSTANCE (id 0) shows the empty state and INSTANCE_1 shows the loading state; every
         * caller shares these two objects.
         */
        val INSTANCE = AlbumsScreenLambda(0)
        val INSTANCE_1 = AlbumsScreenLambda(1)
    }
}

object ComposableSingletonsAlbumsScreen {
    /**
     * emptyState shows the empty state and loadingState shows the loading state, each passing its
     * receiver scope to a shared instance.
     */
    val emptyState: @Composable AnimatedVisibilityScope.() -> Unit = { AlbumsScreenLambda.INSTANCE(this) }
    val loadingState: @Composable AnimatedVisibilityScope.() -> Unit = { AlbumsScreenLambda.INSTANCE_1(this) }
}
