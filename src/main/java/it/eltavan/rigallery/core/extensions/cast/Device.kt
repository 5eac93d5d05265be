/*
 * Abstract base for devices, with a required id and a nullable name and description.
 */
package it.eltavan.rigallery.core.extensions.cast

abstract class Device(
    val id: String,
    val name: String?,
    val description: String?
)
