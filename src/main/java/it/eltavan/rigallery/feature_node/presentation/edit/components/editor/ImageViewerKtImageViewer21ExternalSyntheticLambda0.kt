package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics layer block that rotates the preview by [previewRotation] degrees.
 */
class ImageViewerKtImageViewer21ExternalSyntheticLambda0(
    private val previewRotation: Float
) : (GraphicsLayerScope) -> Unit {
    /**
     * rotationZ is in degrees, about the layer's centre unless another origin is set.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        scope.rotationZ = previewRotation
    }
}
