package it.eltavan.rigallery.ui.theme

import androidx.compose.ui.graphics.Color

/** The translucent black behind the viewer's controls. */
val BlackScrim = Color(0x99000000)
