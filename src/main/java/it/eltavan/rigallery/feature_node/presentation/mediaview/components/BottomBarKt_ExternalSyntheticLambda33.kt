/*
 * Launches a bottom-sheet coroutine in the captured scope, picked by classId, and each block takes
 * only the shared AppBottomSheetState. Ids 0, 3 and 4 accept a Media and ids 1 and 2 an Album. In
 * every case the argument is cast only to check its type and never reaches the block. Ids 1 and 2
 * run on Dispatchers.Main, and the others use the scope's own context.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview.components

import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.presentation.exif.CopyMediaSheetKt_CopyMediaSheet_3_1_2_1_1_1_1_1_1
import it.eltavan.rigallery.feature_node.presentation.exif.MoveMediaSheetKt_MoveMediaSheet_2_1_2_1_1_1_1_1_1
import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public final /* synthetic */ class BottomBarKt_ExternalSyntheticLambda33(
    val scope: CoroutineScope,
    val state: AppBottomSheetState,
    val classId: Int
) : Function1<Any?, Any?> {
    // classId selects which captured lambda body runs; ids 1 and 2 take an Album
    override fun invoke(item: Any?): Any? {
        when (classId) {
            0 -> {
                item as Media
                // The Media is not used after the cast; the block works only with the sheet state.
                scope.launch(block = BottomBarKt_HideButton_2_1_1(state, null))
                return Unit
            }
            1 -> {
                item as Album
                // Dispatchers.Main is named only on the copy and move sheet paths; on Android it
                // runs the block on the main thread.
                scope.launch(Dispatchers.Main, block = CopyMediaSheetKt_CopyMediaSheet_3_1_2_1_1_1_1_1_1(state, null))
                return Unit
            }
            2 -> {
                item as Album
                scope.launch(Dispatchers.Main, block = MoveMediaSheetKt_MoveMediaSheet_2_1_2_1_1_1_1_1_1(state, null))
                return Unit
            }
            3 -> {
                item as Media
                scope.launch(block = BottomBarKt_MoveButton_1_1_1(state, null))
                return Unit
            }
            else -> {
                // Any id other than 0 to 3 comes here, for example 4 or 9.
                item as Media
                scope.launch(block = BottomBarKt_CopyButton_1_1_1(state, null))
                return Unit
            }
        }
    }
}
