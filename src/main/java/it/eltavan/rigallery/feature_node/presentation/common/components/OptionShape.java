package it.eltavan.rigallery.feature_node.presentation.common.components;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * Shapes for a vertical run of options: 12 on outer corners, 1 where neighbours touch; Alone
 * rounds all four.
 */
public abstract class OptionShape {
    public static final RoundedCornerShape Top = RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(12, 12, 1, 1);
    public static final RoundedCornerShape Middle = RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(1, 1, 1, 1);
    public static final RoundedCornerShape Bottom = RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(1, 1, 12, 12);
    public static final RoundedCornerShape Alone = RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(12, 12, 12, 12);
}
