package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import kotlin.math.roundToInt

// Formats a slider value either as whole degrees or as a percentage
internal class PercentLabelFormatter(
    private val degrees: Boolean
): Function1<Float, String> {
    /**
     * For example, 0.25 gives "25" and, with degrees, 12.6 gives "13°". No percent sign is added,
     * and a NaN value throws in roundToInt.
     */
    override fun invoke(value: Float): String

        = (value * if (degrees) 1F else 100F)
            .roundToInt()
            .toString() + if (degrees) "°" else ""

}
