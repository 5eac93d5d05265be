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
     * lambda_1 shows the empty state and lambda_2 shows the loading state, each passing its
     * receiver scope to a shared instance.
     */
    val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = { AlbumsScreenLambda.INSTANCE(this) }
    val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = { AlbumsScreenLambda.INSTANCE_1(this) }
}
