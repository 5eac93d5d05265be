package it.eltavan.rigallery.feature_node.presentation.ignored.setup

/** How an ignored album is chosen. */
sealed interface IgnoredType
