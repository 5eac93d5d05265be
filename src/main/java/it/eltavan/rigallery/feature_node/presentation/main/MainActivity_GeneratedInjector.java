package it.eltavan.rigallery.feature_node.presentation.main;

/**
 * Marker type: the cast to it fails unless the component implements it.
 */
public interface MainActivity_GeneratedInjector {
}
