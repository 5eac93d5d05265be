package it.eltavan.rigallery.feature_node.presentation.albums

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Resets the captured scale to 1 on a pointer event; every [kind] does the same.
 */
class ResetScaleLambda(
    private val scale: MutableFloatState,
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Every kind resets the scale; non-pointer input throws ClassCastException, and the change is
     * not consumed.
     */
    override fun invoke(input: Any?): Any? {
        input as PointerInputChange
        scale.floatValue = 1.0f
        return Unit
    }
}
