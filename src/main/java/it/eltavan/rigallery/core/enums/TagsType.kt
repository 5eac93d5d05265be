package it.eltavan.rigallery.core.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Generic search tags that TagItem shows from the tag's own getters. The kept code names no
 * value, so there is none: each value added gives its label (the search text), color and icon.
 */
enum class TagsType {
    ;

    @Composable
    abstract fun getTag(): String

    abstract fun getColor(): Color

    abstract fun getIcon(): ImageVector
}
