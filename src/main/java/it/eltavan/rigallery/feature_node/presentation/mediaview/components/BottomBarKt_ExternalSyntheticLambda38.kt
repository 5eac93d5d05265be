/*
 * Reruns the move or copy button in Compose with the captured media, a State holder, the media use
 * case and an enabled flag. Both branches pass the same arguments and differ only in the
 * composable called. The Int argument is cast but not used.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview.components

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import kotlin.text.CopyButton
import kotlin.text.MoveButton

public final /* synthetic */ class BottomBarKt_ExternalSyntheticLambda38(
    val media: Media,
    val state: State<*>,
    val mediaHandleUseCase: MediaHandleUseCase,
    val enabled: Boolean,
    val changed: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    // classId 0 recomposes the move button, any other the copy button
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = rawComposer as Composer
                (rawChanged as Int).javaClass
                // Sets the low bit on the captured flags, e.g. 8 becomes 9, before the mapping.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                MoveButton(media, state, mediaHandleUseCase, enabled, composer, updateChangedFlags)
                return Unit
            }
            else -> {
                // No defaults mask is captured, so the button gets only the composer and the
                // mapped flags after its four values.
                val composer = rawComposer as Composer
                (rawChanged as Int).javaClass
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                CopyButton(media, state, mediaHandleUseCase, enabled, composer, updateChangedFlags)
                return Unit
            }
        }
    }
}
