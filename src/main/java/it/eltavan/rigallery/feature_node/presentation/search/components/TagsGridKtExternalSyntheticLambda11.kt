/*
 * Bundles a composable's arguments into one two-argument function object. When it is invoked with
 * a Composer, it forwards them to one of five grid or screen composables, chosen by variant. Each
 * public constructor stores its arguments in the same five generic slots (action, primary, flag,
 * secondary, extra), each in its own order. invoke casts the slots back using the order for that
 * variant. So the constructor used fixes which branch runs and which types the casts expect, and a
 * mismatch shows up as a ClassCastException at invoke time rather than at construction.
 */
package it.eltavan.rigallery.feature_node.presentation.search.components

import android.graphics.Bitmap
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.collections.SetsKt
import okio.Okio

// Composable call wrapper; [variant] selects which composable the captured values are forwarded to.
public class TagsGridKtExternalSyntheticLambda11 private constructor(
    public val variant: Int,
    public val action: Function1<*, *>,
    public val primary: Any?,
    public val flag: Boolean,
    public val secondary: Any?,
    public val extra: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Variant 1 stores list in primary, bitmap in secondary and the Modifier.Companion in extra,
     * matching the casts in the variant 1 branch.
     */
    public constructor(
        companion: Modifier.Companion,
        bitmap: Bitmap,
        flag: Boolean,
        list: List<*>,
        function: Function1<*, *>,
        changed: Int,
    ) : this(1, function, list, flag, bitmap, companion)

    /**
     * Variant 2 stores the first Function0 in primary, the String in secondary and the second
     * Function0 in extra, so both Function0 values reach SetupLabelScreen in their original order.
     */
    public constructor(
        function: Function0<*>,
        function1: Function0<*>,
        flag: Boolean,
        s: String,
        function2: Function1<*, *>,
        changed: Int,
    ) : this(2, function2, function, flag, s, function1)

    /**
     * This is the only constructor that takes the variant from the caller, so it alone reaches
     * branch 0 and the else branch; passing 3 here would run the ColorTagsGrid branch instead.
     */
    public constructor(
        function: Function1<*, *>,
        list: List<*>,
        flag: Boolean,
        function1: Function2<*, *, *>,
        list1: List<*>,
        changed: Int,
        variant: Int,
    ) : this(variant, function, list, flag, function1, list1)

    /**
     * Variant 3 uses the same slot layout as branch 0 and the else branch, but it is fixed to
     * ColorTagsGrid.
     */
    public constructor(
        function: Function1<*, *>,
        flag: Boolean,
        lambda: SearchHistoryGridKtSearchHistoryGrid15ExternalSyntheticLambda1,
        list: List<*>,
        list1: List<*>,
        changed: Int,
    ) : this(3, function, list, flag, lambda, list1)

    /**
     * p1 must be the Composer, and p2 is not read; the result is always Unit, so calling this only
     * has side effects on composition.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Each branch derives its changed flags from the constant 1.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                val lambda = secondary as SearchHistoryGridKtSearchHistoryGrid15ExternalSyntheticLambda1
                val list = extra as List<*>
                val function = action
                // Argument order differs per target: the SetsKt grids take flags and composer
                // first, while the Okio targets take them last.
                SetsKt.AlbumsTagsGrid(updateChangedFlags, composer, lambda, primary as List<*>, list, function, flag)
            }
            1 -> {
                val composer = p1 as Composer
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                val list = primary as List<*>
                val function = action
                Okio.FiltersSelector(
                    extra as Modifier.Companion, secondary as Bitmap, flag, list, function, composer,
                    updateChangedFlags)
            }
            2 -> {
                val composer = p1 as Composer
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                val s = secondary as String
                val function = action
                Okio.SetupLabelScreen(
                    primary as Function0<*>, extra as Function0<*>, flag, s, function, composer,
                    updateChangedFlags)
            }
            3 -> {
                val composer = p1 as Composer
                SetsKt.ColorTagsGrid(
                    AnchoredGroupPath.updateChangedFlags(1), composer,
                    secondary as SearchHistoryGridKtSearchHistoryGrid15ExternalSyntheticLambda1, primary as List<*>,
                    extra as List<*>, action, flag)
            }
            else -> {
                // Runs for any variant outside 0 to 3, for example 4 or -1; it uses the same slot
                // layout as 0 and 3 but calls YearTagsGrid.
                val composer = p1 as Composer
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                val list = primary as List<*>
                SetsKt.YearTagsGrid(
                    updateChangedFlags, composer,
                    secondary as SearchHistoryGridKtSearchHistoryGrid15ExternalSyntheticLambda1, list, extra as List<*>,
                    action, flag)
            }
        }
        return Unit
    }
}
