/*
 * Turns a tap on a media item into a coroutine in the captured scope, with one of three block
 * types picked by classId. Each block gets the same captured use case and result launcher plus the
 * tapped Media, so three call sites share one class and differ only in the id given at
 * construction.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview.components

import androidx.activity.compose.ManagedActivityResultLauncher
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public final /* synthetic */ class BottomBarKt_ExternalSyntheticLambda1(
    val scope: CoroutineScope,
    val mediaHandleUseCase: MediaHandleUseCase,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val classId: Int
) : Function1<Any?, Any?> {
    // classId selects which captured lambda body runs
    override fun invoke(item: Any?): Any? {
        // Every branch needs a Media, so the cast runs before the switch; a null or other type
        // throws here and nothing is launched.
        val media = item as Media
        when (classId) {
            0 -> {
                // launch returns at once and the Job is dropped, so invoke returns Unit without
                // waiting for the block.
                scope.launch(block = BottomBarKt_MediaViewActions2_1_1_1(mediaHandleUseCase, launcher, media, null))
                return Unit
            }
            1 -> {
                scope.launch(block = BottomBarKt_FavoriteButton_1_1_1(mediaHandleUseCase, launcher, media, null))
                return Unit
            }
            else -> {
                // Any id other than 0 or 1 lands here, for example 2 or 7.
                scope.launch(block = BottomBarKt_MediaViewActions2_2_1_1(mediaHandleUseCase, launcher, media, null))
                return Unit
            }
        }
    }
}
