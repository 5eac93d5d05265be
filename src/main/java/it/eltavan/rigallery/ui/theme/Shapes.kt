package it.eltavan.rigallery.ui.theme

/** The app's Material 3 shapes (the defaults). */
val Shapes = androidx.compose.material3.Shapes()
