/*
 * Holds fixed corner shapes as JVM fields, so Java code reads them as static fields. Pick Top,
 * Middle or Bottom by an option's place in the run.
 */
package it.eltavan.rigallery.feature_node.presentation.common.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Shapes for a vertical run of options: 12 on outer corners, 1 where neighbours touch; Alone
 * rounds all four.
 */
object OptionShape {
    @JvmField val Top = RoundedCornerShape(12.dp, 12.dp, 1.dp, 1.dp)
    @JvmField val Middle = RoundedCornerShape(1.dp, 1.dp, 1.dp, 1.dp)
    @JvmField val Bottom = RoundedCornerShape(1.dp, 1.dp, 12.dp, 12.dp)
    @JvmField val Alone = RoundedCornerShape(12.dp, 12.dp, 12.dp, 12.dp)
}
