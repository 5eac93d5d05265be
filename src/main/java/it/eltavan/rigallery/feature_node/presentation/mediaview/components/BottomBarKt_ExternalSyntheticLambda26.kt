/*
 * Reruns the info actions row in Compose with the captured media, the trash and vault State
 * holders, the use case, the trash and restore callbacks and the vault. The two State objects are
 * passed on as holders, not as extracted values. Only the Composer comes from the caller.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview.components

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import kotlin.text.MediaViewInfoActions2

public final /* synthetic */ class BottomBarKt_ExternalSyntheticLambda26(
    val media: Media,
    val isTrash: State<*>,
    val isVault: State<*>,
    val mediaHandleUseCase: MediaHandleUseCase,
    val onTrash: Function2<Any?, Any?, Unit>,
    val onRestore: Function3<Any?, Any?, Any?, Unit>,
    val vault: Vault,
    val changed: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        (rawChanged as Int).toInt()
        // For example, captured 0 becomes 1. Unlike the button variants, no defaults mask is
        // passed to the row.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        MediaViewInfoActions2(
            media,
            isTrash,
            isVault,
            mediaHandleUseCase,
            onTrash,
            onRestore,
            vault,
            composer,
            updateChangedFlags
        )
        return Unit
    }
}
