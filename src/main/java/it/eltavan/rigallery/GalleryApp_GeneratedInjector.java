package it.eltavan.rigallery;

/**
 * Marker type: the cast to it fails unless the component implements it.
 */
public interface GalleryApp_GeneratedInjector {
}
