package it.eltavan.rigallery.core.enums

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** How the viewer's controls come and go. */
enum class TransitionEffect {
    FADE, SLIDE;

    companion object {
        fun enter(effect: TransitionEffect): EnterTransition = when (effect) {
            FADE -> fadeIn()
            SLIDE -> slideInVertically { it }
        }

        fun exit(effect: TransitionEffect): ExitTransition = when (effect) {
            FADE -> fadeOut()
            SLIDE -> slideOutVertically { it }
        }
    }
}
