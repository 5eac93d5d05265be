package it.eltavan.rigallery.feature_node.domain.model

/** A video playback speed and the label that names it. */
data class PlaybackSpeed(val label: String)
