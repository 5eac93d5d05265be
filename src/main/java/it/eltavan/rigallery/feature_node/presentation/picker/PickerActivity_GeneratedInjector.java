package it.eltavan.rigallery.feature_node.presentation.picker;

/**
 * Marker type: the cast to it fails unless the component implements it.
 */
public interface PickerActivity_GeneratedInjector {
}
