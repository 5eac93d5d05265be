/*
 * Launches share, open-as or setup-screen work in the captured scope with the captured Context,
 * picked by classId. Ids 0 to 2 cast the argument to Media and hand it to the block. Ids 3 and 4
 * only check that it is a String and do not pass it on, so their blocks get the Context alone.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview.components

import android.content.Context
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.presentation.setup.SetupScreenKt_SetupScreen_3_optionsList_1_1_1
import it.eltavan.rigallery.feature_node.presentation.setup.SetupScreenKt_SetupScreen_3_optionsList_1_2_1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public final /* synthetic */ class BottomBarKt_ExternalSyntheticLambda17(
    val scope: CoroutineScope,
    val context: Context,
    val classId: Int
) : Function1<Any?, Any?> {
    // classId selects which captured lambda body runs; ids 3 and 4 take a String
    override fun invoke(item: Any?): Any? {
        when (classId) {
            0 -> {
                val media = item as Media
                // The Job is not kept, so invoke returns Unit before the launched work starts or
                // ends.
                scope.launch(block = BottomBarKt_ShareButton_1_1_1(context, media, null))
                return Unit
            }
            1 -> {
                val media = item as Media
                scope.launch(block = BottomBarKt_OpenAsButton_1_1_1(context, media, null))
                return Unit
            }
            2 -> {
                val media = item as Media
                // Ids 1 and 2 both build open-as blocks from the same Context and Media but use
                // different block types.
                scope.launch(block = BottomBarKt_OpenAsButton_2_1_1(context, media, null))
                return Unit
            }
            3 -> {
                // The String is cast only to check its type; a non-String throws and nothing
                // launches.
                item as String
                scope.launch(block = SetupScreenKt_SetupScreen_3_optionsList_1_1_1(context, null))
                return Unit
            }
            else -> {
                // Any id other than 0 to 3 ends up here, so an unknown id runs the second setup
                // block.
                item as String
                scope.launch(block = SetupScreenKt_SetupScreen_3_optionsList_1_2_1(context, null))
                return Unit
            }
        }
    }
}
