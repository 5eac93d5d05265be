/*
 * Fills a lazy grid or lazy list with entries when invoked with its scope, picking the layout by
 * variant. Branches 0 and 1 cast the argument to LazyGridIntervalContent and emit one entry per
 * element of items. The else branch casts it to LazyListIntervalContent and emits one entry per
 * VariableFilterTypes entry instead, passing items only into each row's content. The callback and
 * extra slots are cast differently per branch, so the stored types must match the chosen variant
 * or invoke throws.
 */
package it.eltavan.rigallery.feature_node.presentation.search.components

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.autofill.`AndroidAutofillManager$requestAutofill$1`
import androidx.datastore.core.`SimpleActor$1`
import com.composables.core.`SheetDetent$$ExternalSyntheticLambda0`
import it.eltavan.rigallery.feature_node.data.data_source.MediaDaoImplExternalSyntheticLambda2
import it.eltavan.rigallery.feature_node.presentation.albums.AlbumsScreenKtAlbumMediaGridLambda32InlinedItemsDefault4
import it.eltavan.rigallery.feature_node.presentation.classifier.CategoriesViewModel
import it.eltavan.rigallery.feature_node.presentation.classifier.SmartCategoriesScreenKtCategoriesMediaGrid414
import it.eltavan.rigallery.feature_node.presentation.edit.adjustments.varfilter.VariableFilterTypes
import it.eltavan.rigallery.feature_node.presentation.edit.components.adjustment.AdjustSectionKtAdjustSectionLambda65InlinedItemsIndexedDefault3
import it.eltavan.rigallery.feature_node.presentation.edit.components.filters.FiltersSelectorKtFiltersSelectorLambda2019InlinedItemsDefault4
import it.eltavan.rigallery.feature_node.presentation.exif.CopyMediaSheetKtCopyMediaSheet312InvokeLambda43InlinedItemsDefault2

// Lazy layout content builder; [variant] selects which layout's items are emitted.
public class TagsGridKtExternalSyntheticLambda8 public constructor(
    public val items: List<*>,
    public val flag: Boolean,
    public val callback: Function<*>,
    public val extra: Any?,
    public val variant: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes variant 1 and stores the CategoriesViewModel in extra, where branch 1 casts it back
     * for the scan item.
     */
    public constructor(
        list: List<*>,
        function: Function1<*, *>,
        model: CategoriesViewModel,
        flag: Boolean,
    ) : this(list, flag, function, model, 1)

    /**
     * p1 is the lazy layout scope, and the return value is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            // Variant 0 emits one grid entry per element of items, with no keys or content types;
            // each entry is rendered through TagsGridKtLocationTagsGrid111 with the list, flag,
            // Function2 and String.
            0 -> {
                val content = p1 as LazyGridIntervalContent
                val list = items
                val size = list.size
                val function = callback as Function2<*, *, *>
                val s = extra as String
                val z = flag
                val itemContent = TagsGridKtLocationTagsGrid111(list, z, function, s)
                // The count is read once, so a list of 3 yields 3 entries, and an empty list
                // yields none without error.
                LazyGridIntervalContent.`items$default`(content, size, ComposableLambdaImpl(-167896268, itemContent, true))
            }
            // Variant 1 emits the list entries followed by one fixed extra item, so with 5
            // elements the grid holds 6 entries and the scan entry comes last.
            1 -> {
                val content = p1 as LazyGridIntervalContent
                val keyLambda = MediaDaoImplExternalSyntheticLambda2(18)
                val list = items
                val size = list.size
                // Keys are produced from the list through the key lambda; lazy grids require
                // unique keys, so that lambda must give a distinct key per element.
                val key = `SimpleActor$1`(29, keyLambda, list)
                val contentType = AlbumsScreenKtAlbumMediaGridLambda32InlinedItemsDefault4(list, 1)
                val function = callback as Function1<*, *>
                val itemContent = `AndroidAutofillManager$requestAutofill$1`(2, list, function)
                // Passing null leaves the span unset for the list entries, unlike the scan item,
                // which gets its own span lambda.
                content.items(size, key, null, contentType, ComposableLambdaImpl(699646206, itemContent, true))
                val scanSpan = MediaDaoImplExternalSyntheticLambda2(19)
                val model = extra as CategoriesViewModel
                val z = flag
                val scanContent = SmartCategoriesScreenKtCategoriesMediaGrid414(model, z)
                // The string key Categories_scan shares the key space with the list entries and
                // must not collide with any of their keys.
                LazyGridIntervalContent.`item$default`(
                    content, "Categories_scan", scanSpan,
                    ComposableLambdaImpl(-800057688, scanContent, true), 4)
            }
            else -> {
                // In the else branch, the row count comes from VariableFilterTypes.entries, not
                // from items; items, both functions and flag only reach the row content.
                val content = p1 as LazyListIntervalContent
                val entries = VariableFilterTypes.entries
                val keyLambda = `SheetDetent$$ExternalSyntheticLambda0`(13)
                val size = entries.size
                val key = CopyMediaSheetKtCopyMediaSheet312InvokeLambda43InlinedItemsDefault2(7, entries, keyLambda)
                val contentType = FiltersSelectorKtFiltersSelectorLambda2019InlinedItemsDefault4(entries, 1)
                val list = items
                val function = callback as Function1<*, *>
                val function1 = extra as Function1<*, *>
                val z = flag
                val itemContent = AdjustSectionKtAdjustSectionLambda65InlinedItemsIndexedDefault3(
                    entries, list, z, function, function1)
                // This list overload takes no span argument, unlike the grid calls above.
                content.items(size, key, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
            }
        }
        return Unit
    }
}
