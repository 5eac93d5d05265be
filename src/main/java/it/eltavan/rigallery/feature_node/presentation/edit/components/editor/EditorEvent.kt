/*
 * Crop carries no data and only opens the cropper; Adjust sets one adjustment type to a new value.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import it.eltavan.rigallery.feature_node.domain.model.editor.AdjustmentType

/** What the editor's pages send to EditViewModel. */
sealed interface EditorEvent {
  data object Crop : EditorEvent
  data class Adjust(val type: AdjustmentType, val value: Float) : EditorEvent
}
