/*
 * Composes the editor preview as the content of an animated-visibility block. It builds a painter
 * from the resized bitmap, sets up zoom state, and rotates the whole area by previewRotation
 * through a graphics layer. When showMarkup is false, the painter goes to a zoomable image tinted
 * by the optional color matrix. When it is true, the same painter goes to MarkupPainter together
 * with the drawing paths, positions and their setters. The zoom objects and the rotation block are
 * remembered across recompositions and rebuilt only when their keys change.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import com.github.drarilio.zoomimage.ZoomImage
import com.github.drarilio.zoomimage.compose.ZoomState
import com.github.drarilio.zoomimage.compose.rememberZoomImageLogger
import com.github.drarilio.zoomimage.compose.subsampling.rememberSubsamplingState
import com.github.drarilio.zoomimage.compose.zoom.rememberZoomableState
import it.eltavan.rigallery.feature_node.domain.model.editor.DrawMode
import it.eltavan.rigallery.feature_node.domain.model.editor.PathProperties
import it.eltavan.rigallery.feature_node.presentation.util.rememberBitmapPainter

/**
 * Content of the animated preview: a zoomable image, or the markup painter while markup is shown.
 */
class ImageViewerKtImageViewer21(
    private val previewRotation: Float,
    private val resizedBitmap: State<Bitmap?>,
    private val showMarkup: Boolean,
    private val previewMatrix: FloatArray?,
    private val paths: List<Pair<Path, PathProperties>>,
    private val addPath: (Path, PathProperties) -> Unit,
    private val clearPathsUndone: () -> Unit,
    private val currentPosition: Offset,
    private val setCurrentPosition: (Offset) -> Unit,
    private val previousPosition: Offset,
    private val setPreviousPosition: (Offset) -> Unit,
    private val drawMode: DrawMode,
    private val currentPath: Path,
    private val setCurrentPath: (Path) -> Unit,
    private val currentPathProperty: PathProperties,
    private val setCurrentPathProperty: (PathProperties) -> Unit,
    private val currentImage: Bitmap,
    private val applyDrawing: (Bitmap, () -> Unit) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The non-null assertion makes a non-null resized bitmap a precondition for composing this
        // block; a null value throws here.
        val painter by rememberBitmapPainter(resizedBitmap.value!!)
        val logger = rememberZoomImageLogger()
        val zoomableState = rememberZoomableState(logger)
        val subsamplingState = rememberSubsamplingState(zoomableState)
        // Keyed on the logger, zoomable state and subsampling state, so one ZoomState is kept
        // until any of those three instances changes.
        val zoomState = remember(logger, zoomableState, subsamplingState) {
            ZoomState(logger, zoomableState, subsamplingState)
        }
        // A new rotation block is created only when previewRotation changes. Applied to the Box,
        // it rotates whichever child is shown, so the zoom view and the markup canvas turn
        // together.
        val rotationLayer = remember(previewRotation) {
            ImageViewerKtImageViewer21ExternalSyntheticLambda0(previewRotation)
        }
        Box(
            modifier = Modifier.fillMaxSize().graphicsLayer(rotationLayer),
            contentAlignment = Alignment.Center
        ) {
            // Only one child is composed at a time. Switching showMarkup drops the zoom view or
            // the painter canvas rather than layering them.
            if (!showMarkup) {
                // A null previewMatrix means no color filter. A non-null one is wrapped in a
                // Compose ColorMatrix, which reads its values as a 4x5 matrix. Long presses are
                // handled with an empty action.
                ZoomImage(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    colorFilter = previewMatrix?.let { ColorFilter.colorMatrix(ColorMatrix(it)) },
                    zoomState = zoomState,
                    scrollBar = null,
                    onLongPress = {}
                )
            } else {
                // No color filter is passed in this branch, so previewMatrix affects only the zoom
                // view. MarkupPainter receives the painter alongside currentImage and
                // applyDrawing, with each state value paired with its setter.
                MarkupPainter(
                    null,
                    painter,
                    paths,
                    addPath,
                    clearPathsUndone,
                    currentPosition,
                    setCurrentPosition,
                    previousPosition,
                    setPreviousPosition,
                    drawMode,
                    currentPath,
                    setCurrentPath,
                    currentPathProperty,
                    setCurrentPathProperty,
                    currentImage,
                    applyDrawing
                )
            }
        }
    }
}
