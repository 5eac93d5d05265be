/*
 * Wraps CropperSection for the transform screen; its trailing lambda sends EditorEvent.Crop to
 * onAdjustmentChange first and only then calls startCropping.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import androidx.compose.runtime.Composable

@Composable
internal fun EditorCropComposable(
    isSupportingPanel: Boolean,
    onAdjustmentChange: (EditorEvent) -> Unit,
    startCropping: () -> Unit,
) {
    CropperSection(
        isSupportingPanel = isSupportingPanel,
    ) {
        onAdjustmentChange(EditorEvent.Crop)
        startCropping()
    }
}
