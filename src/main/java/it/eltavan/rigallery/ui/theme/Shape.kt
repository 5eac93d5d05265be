package it.eltavan.rigallery.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The app's Material shapes. */
val Shapes = androidx.compose.material3.Shapes(extraLarge = RoundedCornerShape(24.dp))
