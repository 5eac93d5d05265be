/*
 * Calls SetsKt.LocationTagsGrid again with its captured arguments when invoked with a Composer,
 * and returns Unit.
 */
package it.eltavan.rigallery.feature_node.presentation.search.components

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import kotlin.collections.SetsKt

public class TagsGridKtExternalSyntheticLambda9 public constructor(
    public val action: Function1<*, *>,
    public val items: List<*>,
    public val flag: Boolean,
    public val otherFlag: Boolean,
    public val content: Function2<*, *, *>,
    public val extraItems: List<*>,
    public val changed: Int,
    public val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The low bit is set on changed first, so 6 becomes 7, before it passes through
        // updateChangedFlags; defaults is passed on unchanged.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        val function = content
        val list = extraItems
        val i = defaults
        SetsKt.LocationTagsGrid(action, items, flag, otherFlag, function, list, composer, updateChangedFlags, i)
        return Unit
    }
}
