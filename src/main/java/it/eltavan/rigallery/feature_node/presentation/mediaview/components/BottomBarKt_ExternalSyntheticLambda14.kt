/*
 * Reruns one of three media buttons in Compose with the arguments it captured: id 0 edit, 1 share,
 * any other open-as. Only the Composer comes from the caller. The incoming Int is cast but its
 * value is not used, and the changed flags come from the captured value instead.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview.components

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import it.eltavan.rigallery.feature_node.domain.model.Media
import kotlin.text.EditButton
import kotlin.text.OpenAsButton
import kotlin.text.ShareButton

public final /* synthetic */ class BottomBarKt_ExternalSyntheticLambda14(
    val media: Media,
    val enabled: Boolean,
    val highlighted: Boolean,
    val changed: Int,
    val defaults: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    // classId selects which button is recomposed
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        // A non-Composer argument throws here, before any button runs.
        val composer = rawComposer as Composer
        (rawChanged as Int).javaClass
        // OR with 1 sets the low bit and keeps the rest, e.g. captured 6 becomes 7 and 7 stays 7,
        // before updateChangedFlags maps it for the call.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        when (classId) {
            0 -> {
                EditButton(media, enabled, highlighted, composer, updateChangedFlags, defaults)
                return Unit
            }
            1 -> {
                ShareButton(media, enabled, highlighted, composer, updateChangedFlags, defaults)
                return Unit
            }
            else -> {
                OpenAsButton(media, enabled, highlighted, composer, updateChangedFlags, defaults)
                return Unit
            }
        }
    }
}
