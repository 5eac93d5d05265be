/*
 * Runs one of four small functions picked by kind: image request setup, a list key, layer alpha or
 * layer scale. Each reads the captured State inside invoke, so it sees the value current at that
 * call.
 */
package it.eltavan.rigallery.feature_node.presentation.albums

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.github.panpf.sketch.request.ImageRequest
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.MediaState

/**
 * Several small lambdas reading one [State]; [kind] selects which one runs.
 */
class AlbumsScreenStateLambda(
    private val state: State<*>,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            5 -> {
                val builder = input as ImageRequest.Builder
                builder.crossfade()
                builder.resizeOnDraw(true)
                // Kotlin's toString on a null Media gives the string "null", so this extra is set
                // even when no media is present.
                builder.setExtra("mediaKey", (state.value as Media?).toString())
                val media = state.value as Media?
                builder.setExtra("realMimeType", media?.mimeType)
                Unit
            }
            6 -> {
                val index = input as Int
                // Key of the media at the index, or a fixed key when the index is out of range
                (state.value as MediaState).media.getOrNull(index) ?: "empty"
            }
            7 -> {
                val scope = input as GraphicsLayerScope
                // The state must hold a Number; a Float of 0.5 gives an alpha of 0.5.
                scope.alpha = (state.value as Number).toFloat()
                Unit
            }
            else -> {
                // Every kind besides 5, 6 and 7 lands here. One value is applied to both axes, so
                // 1.2 scales width and height alike.
                val scope = input as GraphicsLayerScope
                scope.scaleX = (state.value as Number).toFloat()
                scope.scaleY = (state.value as Number).toFloat()
                Unit
            }
        }
    }
}
