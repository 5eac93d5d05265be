/*
 * Declares no members; ActivityContextListener casts EditActivity's generated component to this
 * type.
 */
package it.eltavan.rigallery.feature_node.presentation.edit;

public interface EditActivity_GeneratedInjector {
}
