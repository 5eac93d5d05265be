/*
 * Registers one composable route for each EditorDestination on the editor's navigation graph and
 * gives each screen only the part of the editor state and callbacks it uses. The graph owns no
 * state. Every value comes in as a parameter from the caller, and every change goes back out
 * through the callbacks.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import android.graphics.Bitmap
import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import it.eltavan.rigallery.feature_node.domain.model.editor.Adjustment
import it.eltavan.rigallery.feature_node.domain.model.editor.DrawMode
import it.eltavan.rigallery.feature_node.domain.model.editor.DrawType
import it.eltavan.rigallery.feature_node.domain.model.editor.EditorDestination
import it.eltavan.rigallery.feature_node.domain.model.editor.PathProperties

internal fun NavGraphBuilder.EditorNavGraph(
    isSupportingPanel: Boolean,
    navController: NavHostController,
    adjustments: List<Adjustment>,
    onAdjustmentSelected: (Adjustment) -> Unit,
    onAdjustSelected: (Adjustment) -> Unit,
    onAdjustmentChange: (EditorEvent) -> Unit,
    bitmap: Bitmap,
    onFilterChange: (Adjustment) -> Unit,
    startCropping: () -> Unit,
    drawMode: DrawMode,
    setDrawMode: (DrawMode) -> Unit,
    drawType: DrawType,
    setDrawType: (DrawType) -> Unit,
    currentPathProperty: PathProperties,
    setCurrentPathProperty: (PathProperties) -> Unit,
    uri: Uri,
) {
    // Editor is the entry menu. Only Editor and Adjust receive navController, so they are the only
    // screens here that can move to another route.
    composable<EditorDestination.Editor> { EditorNavigator(navController, isSupportingPanel) }
    // Adjust, AdjustDetail and Filters share the adjustments: a list to pick from, the selected
    // one's slider, and one-tap filters.
    composable<EditorDestination.Adjust> { AdjustSelector(adjustments, onAdjustmentSelected, navController, isSupportingPanel) }
    // AdjustDetail reports through onAdjustSelected and onAdjustmentChange, not the
    // onAdjustmentSelected callback that Adjust uses.
    composable<EditorDestination.AdjustDetail> { AdjustDetail(adjustments, onAdjustSelected, onAdjustmentChange, isSupportingPanel) }
    // Filters is the only route given the bitmap, and its taps go to onFilterChange.
    composable<EditorDestination.Filters> { FiltersSelector(bitmap = bitmap, isSupportingPanel = isSupportingPanel, filters = adjustments, onClick = onFilterChange) }
    composable<EditorDestination.Transform> {
        EditorCropComposable(isSupportingPanel, onAdjustmentChange, startCropping)
    }
    // The markup state is passed in declaration order, which must match the parameter order of
    // EditorMarkupComposable.
    composable<EditorDestination.Markup> {
        EditorMarkupComposable(
            drawMode,
            setDrawMode,
            drawType,
            setDrawType,
            isSupportingPanel,
            currentPathProperty,
            setCurrentPathProperty
        )
    }
    // ExternalEditor is the only route that receives the image uri.
    composable<EditorDestination.ExternalEditor> { ExternalEditor(uri, isSupportingPanel) }
}
