/*
 * Forwards the markup state and its setters unchanged to MarkupSelector, so the navigation graph
 * can open the markup screen with one call. This function keeps no state of its own: draw mode,
 * draw type and path properties belong to the caller.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import androidx.compose.runtime.Composable
import it.eltavan.rigallery.feature_node.domain.model.editor.DrawMode
import it.eltavan.rigallery.feature_node.domain.model.editor.DrawType
import it.eltavan.rigallery.feature_node.domain.model.editor.PathProperties

@Composable
internal fun EditorMarkupComposable(
    drawMode: DrawMode,
    setDrawMode: (DrawMode) -> Unit,
    drawType: DrawType,
    setDrawType: (DrawType) -> Unit,
    isSupportingPanel: Boolean,
    currentPathProperty: PathProperties,
    setCurrentPathProperty: (PathProperties) -> Unit,
) {
    // Any change made in the selector comes back only through the setter callbacks and shows up
    // once the caller passes in new values.
    MarkupSelector(
        drawMode = drawMode,
        setDrawMode = setDrawMode,
        drawType = drawType,
        setDrawType = setDrawType,
        isSupportingPanel = isSupportingPanel,
        currentPathProperty = currentPathProperty,
        setCurrentPathProperty = setCurrentPathProperty,
    )
}
