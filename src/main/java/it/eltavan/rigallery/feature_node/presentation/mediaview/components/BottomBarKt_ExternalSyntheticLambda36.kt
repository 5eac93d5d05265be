/*
 * Reruns one of three composables with captured arguments kept in four untyped fields, whose
 * meaning depends on classId. Each public constructor fixes both the id and the field order: the
 * hide-button form gives 0, the album-image form 1 and the layout form 2. In invoke, each branch
 * casts the fields back to the types its constructor took and applies the same flag update before
 * calling its composable.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.ktor.util.AlbumImage
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.VaultState
import kotlin.text.HideButton
import kotlin.text.SupportiveLazyLayout

/**
 * Private, so classId always matches the field layout set by one of the three public constructors
 * below.
 */
public final /* synthetic */ class BottomBarKt_ExternalSyntheticLambda36 private constructor(
    val subject: Any?,
    val flag: Boolean,
    val extra: Any?,
    val callback: Function<*>,
    val changed: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Modifier goes to subject, padding to extra and content to callback, with id 2.
     */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        paddingValues: PaddingValues,
        content: Function1<*, *>,
        changed: Int
    ) : this(modifier, flag, paddingValues, content, changed, 2)

    /**
     * Album goes to subject, firstAction to extra and secondAction to callback, so AlbumImage gets
     * the two actions in the order given.
     */
    constructor(
        album: Album,
        flag: Boolean,
        firstAction: Function1<*, *>,
        secondAction: Function1<*, *>,
        changed: Int
    ) : this(album, flag, firstAction, secondAction, changed, 1)

    /**
     * Arguments are reordered here: vaultState goes to extra and onHide to callback, while flag
     * keeps its own field. HideButton later receives media, vaultState, onHide, flag.
     */
    constructor(
        media: Media,
        vaultState: VaultState,
        onHide: Function2<*, *, *>,
        flag: Boolean,
        changed: Int
    ) : this(media, flag, vaultState, onHide, changed, 0)

    /**
     * The casts check only the function interface; type arguments are erased, so a mismatch there
     * would surface only when the function is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = rawComposer as Composer
                (rawChanged as Int).javaClass
                // For example, captured 2 becomes 3; every branch applies the same update.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val function = callback as Function2<Any?, Any?, Any?>
                HideButton(subject as Media, extra as VaultState, function, flag, composer, updateChangedFlags)
                return Unit
            }
            1 -> {
                val composer = rawComposer as Composer
                (rawChanged as Int).javaClass
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val firstAction = extra as Function1<Any?, Any?>
                val secondAction = callback as Function1<Any?, Any?>
                AlbumImage(subject as Album, flag, firstAction, secondAction, composer, updateChangedFlags)
                return Unit
            }
            else -> {
                val composer = rawComposer as Composer
                (rawChanged as Int).javaClass
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val paddingValues = extra as PaddingValues
                val content = callback as Function1<Any?, Any?>
                SupportiveLazyLayout(subject as Modifier, flag, paddingValues, content, composer, updateChangedFlags)
                return Unit
            }
        }
    }
}
