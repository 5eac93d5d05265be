/*
 * Reruns one bottom-bar column in Compose from its captured media, icon, title, press flags,
 * enable state and both click handlers. Only the Composer comes from the caller. The Int argument
 * is cast but its value is not used.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview.components

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import it.eltavan.rigallery.feature_node.domain.model.Media
import kotlin.text.BottomBarColumn

public final /* synthetic */ class BottomBarKt_ExternalSyntheticLambda21(
    val currentMedia: Media,
    val icon: ImageVector,
    val title: String,
    val iconUpDown: Boolean,
    val onIconPressed: Boolean,
    val enable: Boolean,
    val onClick: Function1<Any?, Unit>,
    val onLongPress: Function1<Any?, Unit>,
    val changed: Int,
    val defaults: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        (rawChanged as Int).javaClass
        // Sets the low bit on the captured flags, e.g. 4 becomes 5. The mapped result is passed
        // along with the defaults mask as captured.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        BottomBarColumn(
            currentMedia,
            icon,
            title,
            iconUpDown,
            onIconPressed,
            enable,
            onClick,
            onLongPress,
            composer,
            updateChangedFlags,
            defaults
        )
        // Returning Unit lets the object fit Function2 with an Any? result.
        return Unit
    }
}
