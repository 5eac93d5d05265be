package it.eltavan.rigallery.core.presentation.components

/** One entry of an option sheet. */
data class OptionItem(val text: String, val onClick: () -> Unit)
