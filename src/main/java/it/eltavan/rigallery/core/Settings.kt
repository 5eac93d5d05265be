package it.eltavan.rigallery.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

/** The app's settings that the screens read. */
object Settings {
    object Misc {
        /** The index of the viewer's TransitionEffect; no kept code changes it, so it is the first. */
        @Composable
        fun rememberTransitionEffect(): State<Int> = remember { mutableIntStateOf(0) }
    }
}
