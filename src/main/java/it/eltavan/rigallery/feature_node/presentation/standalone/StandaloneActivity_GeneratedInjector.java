package it.eltavan.rigallery.feature_node.presentation.standalone;

/**
 * Marker type: the cast to it fails unless the component implements it.
 */
public interface StandaloneActivity_GeneratedInjector {
}
