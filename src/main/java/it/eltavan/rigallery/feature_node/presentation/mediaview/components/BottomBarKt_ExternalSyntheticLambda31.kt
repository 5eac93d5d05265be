/*
 * Reruns a media info chip in Compose with its captured text, its two colors held as Long values,
 * the fill flag and both handlers. The Composer comes from the caller, and the Int argument is
 * cast but not used.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview.components

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import kotlin.text.MediaInfoChip2_qi6gXK8

public final /* synthetic */ class BottomBarKt_ExternalSyntheticLambda31(
    val text: String,
    val textColor: Long,
    val containerColor: Long,
    val fillBox: Boolean,
    val onLongPress: () -> Unit,
    val onClick: () -> Unit,
    changed: Int,
    val defaults: Int
) : Function2<Any?, Any?, Any?> {
    // The captured changed flags are not kept; only the forced bit is passed on
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        (rawChanged as Int).javaClass
        // Because the constant is fixed, captured 6 and captured 0 both yield the same mapped
        // value from 1.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        // defaults is still taken from the capture and passed through unchanged.
        MediaInfoChip2_qi6gXK8(
            text,
            textColor,
            containerColor,
            fillBox,
            onLongPress,
            onClick,
            composer,
            updateChangedFlags,
            defaults
        )
        return Unit
    }
}
