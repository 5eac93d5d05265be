/*
 * Runs a captured action on a captured media when called, and does nothing when the media is null.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview.components

import it.eltavan.rigallery.feature_node.domain.model.Media

public final /* synthetic */ class BottomBarKt_ExternalSyntheticLambda19(
    val media: Media?,
    val action: Function1<Media, Any?>?,
    val classId: Int
) : () -> Unit {
    // classId 0 tolerates a missing action; the other variant expects one
    override fun invoke() {
        when (classId) {
            0 -> {
                // Media is checked before action, so with media null neither variant touches
                // action.
                if (media != null) {
                    action?.invoke(media)
                }
                return
            }
            else -> {
                if (media != null) {
                    // With media present and action null, this throws NullPointerException, while
                    // id 0 returns quietly.
                    action!!.invoke(media)
                }
                return
            }
        }
    }
}
