/*
 * Captures every argument of ImageViewer when the object is built and, once invoked inside
 * composition, calls ImageViewer with them unchanged and in the same order. This lets the same
 * viewer be composed again later with identical values. The object keeps no state beyond these
 * read-only fields, and it passes the stored setters and callbacks along without calling any of
 * them.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import it.eltavan.rigallery.feature_node.domain.model.editor.CropState
import it.eltavan.rigallery.feature_node.domain.model.editor.DrawMode
import it.eltavan.rigallery.feature_node.domain.model.editor.PathProperties

/**
 * Holds the arguments of [ImageViewer] so that it can be shown again with the same values.
 */
class ImageViewerKtExternalSyntheticLambda1(
    private val modifier: Modifier,
    private val currentImage: Bitmap,
    private val previewMatrix: FloatArray?,
    private val previewRotation: Float,
    private val cropState: CropState,
    private val showMarkup: Boolean,
    private val paths: List<Pair<Path, PathProperties>>,
    private val currentPosition: Offset,
    private val previousPosition: Offset,
    private val drawMode: DrawMode,
    private val currentPath: Path,
    private val currentPathProperty: PathProperties,
    private val isEditing: Boolean,
    private val onFinish: () -> Unit,
    private val onResult: (Bitmap) -> Unit,
    private val addPath: (Path, PathProperties) -> Unit,
    private val clearPathsUndone: () -> Unit,
    private val setCurrentPosition: (Offset) -> Unit,
    private val setPreviousPosition: (Offset) -> Unit,
    private val setCurrentPath: (Path) -> Unit,
    private val setCurrentPathProperty: (PathProperties) -> Unit,
    private val applyDrawing: (Bitmap, () -> Unit) -> Unit
) {
    /**
     * This must run from a composable context because it composes ImageViewer. Each call uses the
     * values captured at construction, not any values that have changed since.
     */
    @Composable
    operator fun invoke() {
        // The arguments are positional, so they must match ImageViewer's parameter order exactly.
        // Neighbours such as the two Offset positions and their two (Offset) -> Unit setters share
        // a type, so swapping them would still compile but would mix up current and previous
        // points.
        ImageViewer(
            modifier,
            currentImage,
            previewMatrix,
            previewRotation,
            cropState,
            showMarkup,
            paths,
            currentPosition,
            previousPosition,
            drawMode,
            currentPath,
            currentPathProperty,
            isEditing,
            onFinish,
            onResult,
            addPath,
            clearPathsUndone,
            setCurrentPosition,
            setPreviousPosition,
            setCurrentPath,
            setCurrentPathProperty,
            applyDrawing
        )
    }
}
