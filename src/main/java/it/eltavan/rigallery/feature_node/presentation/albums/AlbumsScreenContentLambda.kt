/*
 * Registers one of three sets of Compose content on a receiver that arrives as an untyped
 * argument: grid items for the albums screen, grid items for a sheet that lists albums as copy
 * targets, or the routes of the vault navigation graph. Each secondary constructor fixes the kind
 * and spreads its eleven arguments over the same twelve slots in its own order, so invoke must
 * read each slot at the position its constructor wrote it. invoke casts the receiver, builds
 * content objects from the slots, registers them and returns Unit. Every slot is a val, so only
 * the captured holders carry changing state.
 */
package it.eltavan.rigallery.feature_node.presentation.albums

import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.datastore.core.`SimpleActor$1`
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda10`
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.composables.core.`BottomSheetKt$BottomSheet$1`
import com.smarttoolfactory.cropper.`CropModifierKt$crop$2`
import it.eltavan.rigallery.core.LastSortPreferenceState
import it.eltavan.rigallery.core.presentation.components.VaultDisplayContent
import it.eltavan.rigallery.core.presentation.components.VaultMediaViewContent
import it.eltavan.rigallery.core.presentation.components.VaultSetupContent
import it.eltavan.rigallery.core.util.RememberedPreferenceState
import it.eltavan.rigallery.feature_node.data.data_source.MediaDaoImplLambda
import it.eltavan.rigallery.feature_node.domain.model.AlbumState
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import it.eltavan.rigallery.feature_node.presentation.common.ChanneledViewModel
import it.eltavan.rigallery.feature_node.presentation.exif.CopyMediaSheetHeader
import it.eltavan.rigallery.feature_node.presentation.exif.CopyMediaSheetItemContent
import it.eltavan.rigallery.feature_node.presentation.exif.CopyMediaSheetItemKey
import it.eltavan.rigallery.feature_node.presentation.main.MainActivityContent
import it.eltavan.rigallery.feature_node.presentation.search.MainSearchBarLambda
import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState
import it.eltavan.rigallery.feature_node.presentation.util.PinchToZoomLambda
import it.eltavan.rigallery.feature_node.presentation.vault.VaultScreenSingletons
import it.eltavan.rigallery.feature_node.presentation.vault.VaultViewModel
import it.eltavan.rigallery.feature_node.presentation.vault.utils.BiometricState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

/**
 * Builds the albums grid (kind 0), the copy media sheet grid (kind 1)
 * or the vault navigation graph (kind 2). The captured values share fields
 * in the order in which each constructor stores them.
 */
class AlbumsScreenContentLambda private constructor(
    private val kind: Int,
    private val mutableState: MutableState<*>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val state: State<*>,
    private val sixth: Any?,
    private val seventh: Any?,
    private val eighth: Any?,
    private val ninth: Any?,
    private val tenth: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 0 puts the album state in mutableState and state1 in the State slot, so invoke casts
     * that slot back to MutableState; the two refs land in fourth and sixth, lastSort in seventh,
     * the two functions in eighth and ninth, and state2 in tenth.
     */
    constructor(
        state: MutableState<*>,
        preference: RememberedPreferenceState,
        navigate: `NavHostKt$$ExternalSyntheticLambda10`,
        albumAction: AlbumsViewModelLambda,
        ref: Ref.ObjectRef<*>,
        state1: MutableState<*>,
        ref1: Ref.ObjectRef<*>,
        lastSort: LastSortPreferenceState,
        function: Function2<*, *, *>,
        function1: Function1<*, *>,
        state2: MutableState<*>
    ) : this(0, state, preference, navigate, albumAction, ref, state1, ref1, lastSort, function, function1, state2)

    /**
     * Kind 2 stores preference in first, ahead of function, so slot order differs from parameter
     * order; the BiometricState goes to fourth, state2 to the State slot and state3 to tenth.
     */
    constructor(
        state: MutableState<*>,
        function: Function0<*>,
        model: ChanneledViewModel,
        state1: BiometricState,
        model1: VaultViewModel,
        state2: MutableState<*>,
        state3: MutableState<*>,
        preference: RememberedPreferenceState,
        function1: Function0<*>,
        values: PaddingValues,
        function2: Function1<*, *>
    ) : this(2, state, preference, function, model, state1, state2, model1, function1, values, function2, state3)

    /**
     * Kind 1 reorders most: state2 goes to mutableState, the plain state (read as AlbumState) to
     * the State slot and scope to the last slot, while the sheet state, list, mutex and use case
     * fill first to fourth, and state3, state4, function and toast fill sixth to ninth.
     */
    constructor(
        state: State<*>,
        scope: CoroutineScope,
        state1: AppBottomSheetState,
        list: List<*>,
        mutex: Mutex,
        state2: MutableState<*>,
        mediaHandleUseCase: MediaHandleUseCase,
        state3: MutableFloatState,
        state4: AppBottomSheetState,
        function: Function0<*>,
        toast: Toast
    ) : this(1, state2, state1, list, mutex, mediaHandleUseCase, state, state3, state4, function, toast, scope)

    /**
     * The receiver must match the kind: a LazyGridScope for 0 and 1, a NavGraphBuilder otherwise.
     * Any other type throws ClassCastException at the first cast, before anything is registered.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Every kind other than 0 and 1 falls through to the navigation branch, so an unexpected
        // tag builds vault routes instead of failing.
        return when (kind) {
            // Items are registered in display order: pinned albums, filter button, one cell per
            // unpinned album, details, then the empty and loading items. The fixed string keys let
            // the grid keep each row's identity across rebuilds.
            0 -> {
                val content = input as LazyGridScope
                val pinnedSpan = MediaDaoImplLambda(11)
                val navigate = second as `NavHostKt$$ExternalSyntheticLambda10`
                val albumState = mutableState
                val preference = first as RememberedPreferenceState
                val albumAction = third as AlbumsViewModelLambda
                val pinnedAlbums = `BottomSheetKt$BottomSheet$1`(albumState, preference, navigate, albumAction, 1)
                // Keys must be unique within one grid, since Compose lazy layouts reject a
                // repeated key; the fixed strings used here differ from each other.
                content.item(
                    key = "pinnedAlbums",
                    span = pinnedSpan as LazyGridItemSpanScope.() -> GridItemSpan,
                    content = composableLambdaInstance(-2017979800, true, pinnedAlbums)
                            as @Composable LazyGridItemScope.() -> Unit
                )
                val filterSpan = MediaDaoImplLambda(12)
                val ref = fourth as Ref.ObjectRef<*>
                val ref1 = sixth as Ref.ObjectRef<*>
                val lastSort = seventh as LastSortPreferenceState
                // For kind 0 the State slot holds state1, so this cast back to MutableState holds
                // for objects built by the first constructor.
                val state1 = state as MutableState<*>
                val filterButton = MainActivityContent(albumState, preference, ref, state1, ref1, lastSort)
                content.item(
                    key = "filterButton",
                    span = filterSpan as LazyGridItemSpanScope.() -> GridItemSpan,
                    content = composableLambdaInstance(-611073263, true, filterButton)
                            as @Composable LazyGridItemScope.() -> Unit
                )
                // The list is read once here, and the count, key, content type and item lambdas
                // all use this same instance, so the indices the grid passes stay inside it. With
                // three unpinned albums, the grid asks for indices 0, 1 and 2.
                val albumsUnpinned = (albumState.value as AlbumState).albumsUnpinned
                val albumKey = MediaDaoImplLambda(13)
                val size = albumsUnpinned.size
                val keys = `SimpleActor$1`(28, albumKey, albumsUnpinned)
                val contentTypes = AlbumGridContentType(albumsUnpinned, 0)
                val function = eighth as Function2<*, *, *>
                val function1 = ninth as Function1<*, *>
                val albumItem = AlbumGridItemContent(albumsUnpinned, navigate, albumAction, function, function1, 0)
                // A null span gives each album the grid's default one-cell span.
                content.items(
                    size,
                    keys as (Int) -> Any,
                    null,
                    contentTypes as (Int) -> Any?,
                    composableLambdaInstance(699646206, true, albumItem)
                            as @Composable LazyGridItemScope.(Int) -> Unit
                )
                val detailsSpan = MediaDaoImplLambda(14)
                val state2 = tenth as MutableState<*>
                val albumDetails = `CropModifierKt$crop$2`(state2, albumState, preference, 2)
                content.item(
                    key = "albumDetails",
                    span = detailsSpan as LazyGridItemSpanScope.() -> GridItemSpan,
                    content = composableLambdaInstance(-477486352, true, albumDetails)
                            as @Composable LazyGridItemScope.() -> Unit
                )
                // The empty and loading items are added on every call. Both come from the same
                // content class, with kinds 0 and 1, and read the same album state and preference.
                val emptySpan = MediaDaoImplLambda(15)
                val emptyAlbums = AlbumGridStatusContent(albumState, preference, 0)
                content.item(
                    key = "emptyAlbums",
                    span = emptySpan as LazyGridItemSpanScope.() -> GridItemSpan,
                    content = composableLambdaInstance(-343899441, true, emptyAlbums)
                            as @Composable LazyGridItemScope.() -> Unit
                )
                val loadingSpan = MediaDaoImplLambda(16)
                val loadingAlbums = AlbumGridStatusContent(albumState, preference, 1)
                content.item(
                    key = "loadingAlbums",
                    span = loadingSpan as LazyGridItemSpanScope.() -> GridItemSpan,
                    content = composableLambdaInstance(-210312530, true, loadingAlbums)
                            as @Composable LazyGridItemScope.() -> Unit
                )
                Unit
            }
            // The header is added without a key or span, so the grid keys it by position and gives
            // it one cell.
            1 -> {
                val content = input as LazyGridScope
                val sheetState = first as AppBottomSheetState
                val scope = tenth as CoroutineScope
                val header = CopyMediaSheetHeader(scope, sheetState, 0)
                content.item(
                    content = composableLambdaInstance(-959763150, true, header)
                            as @Composable LazyGridItemScope.() -> Unit
                )
                // Unlike kind 0, this lists every album, not only the unpinned ones. It reads from
                // the State slot, which the third constructor filled with the album state.
                val albums = (state.value as AlbumState).albums
                val albumKey = MainSearchBarLambda(8)
                val size = albums.size
                val keys = CopyMediaSheetItemKey(0, albums, albumKey)
                val contentTypes = AlbumGridContentType(albums, 7)
                val mutex = third as Mutex
                val toast = ninth as Toast
                val list = second as List<*>
                // Here mutableState is the constructor's state2, not its first state argument.
                val state1 = mutableState
                val mediaHandleUseCase = fourth as MediaHandleUseCase
                val state2 = sixth as MutableFloatState
                val state3 = seventh as AppBottomSheetState
                val function = eighth as Function0<*>
                val albumItem = CopyMediaSheetItemContent(
                    albums, list, scope, mutex, state1, mediaHandleUseCase, state2, state3, function, toast
                )
                content.items(
                    size,
                    keys as (Int) -> Any,
                    null,
                    contentTypes as (Int) -> Any?,
                    composableLambdaInstance(699646206, true, albumItem)
                            as @Composable LazyGridItemScope.(Int) -> Unit
                )
                Unit
            }
            else -> {
                // Four routes are registered. The loading screen uses one shared content object,
                // while the other three wrap fresh content built from the captured slots.
                val builder = input as NavGraphBuilder
                builder.composable(
                    route = "vault_loading_screen",
                    content = VaultScreenSingletons.loadingScreenContent
                )
                // The same navigation state object goes to the setup, display and media view
                // content, so all three share one holder.
                val navState = mutableState
                val model = third as ChanneledViewModel
                val model1 = sixth as VaultViewModel
                val function = second as Function0<*>
                val biometricState = fourth as BiometricState
                // For kind 2 the State slot holds state2, a MutableState, so this cast holds for
                // objects built by the second constructor.
                val state2 = state as MutableState<*>
                val state3 = tenth as MutableState<*>
                val setup = VaultSetupContent(navState, function, model, biometricState, model1, state2, state3)
                builder.composable(
                    route = "vault_setup",
                    content = composableLambdaInstance(1760513566, true, setup)
                            as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                val preference = first as RememberedPreferenceState
                val display = VaultDisplayContent(
                    biometricState, navState, function, state3, state2, preference, model, model1
                )
                builder.composable(
                    route = "vault_display",
                    content = composableLambdaInstance(1529250847, true, display)
                            as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                // The argument is declared under the same name as the placeholder in the media
                // view route, and that route's query form lets it match with or without a mediaId.
                val arguments = listOf(
                    navArgument("mediaId", PinchToZoomLambda(29) as NavArgumentBuilder.() -> Unit)
                )
                val function1 = seventh as Function0<*>
                val values = eighth as PaddingValues
                val function2 = ninth as Function1<*, *>
                // function1, values and function2 are read only here, so only the media view route
                // receives the padding and these two callbacks.
                val mediaView = VaultMediaViewContent(model1, model, function1, values, navState, function2)
                builder.composable(
                    route = "vault_media_view_screen?mediaId={mediaId}",
                    arguments = arguments,
                    content = composableLambdaInstance(1297988128, true, mediaView)
                            as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                Unit
            }
        }
    }
}
