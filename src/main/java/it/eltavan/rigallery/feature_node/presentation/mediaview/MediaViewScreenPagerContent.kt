/*
 * Shows a full-screen media viewer: a black box holding a horizontal pager of media pages, and,
 * once a current media item exists, an app bar, a detent-based details sheet and a modal cast
 * sheet drawn over it. The class takes its state holders and callbacks as constructor properties,
 * and invoke() passes subsets of them to MediaViewScreenPagerPage, MediaViewAppBar,
 * MediaViewBottomSheetContent and MediaViewScreenCastContent. The app bar, the effects and the
 * sheet all read showUI, and the info action sets it. The custom BottomSheet is driven by
 * sheetState and the Material modal sheet by sheetStateCast, so the two sheets move independently.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package it.eltavan.rigallery.feature_node.presentation.mediaview

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import it.eltavan.rigallery.core.presentation.components.BottomSheet
import it.eltavan.rigallery.core.presentation.components.BottomSheetState
import it.eltavan.rigallery.core.presentation.components.SheetDetent
import it.eltavan.rigallery.core.Settings.Misc.rememberTransitionEffect
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.MediaState
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import it.eltavan.rigallery.feature_node.presentation.statistics.StatisticsViewModel
import it.eltavan.rigallery.feature_node.presentation.util.rememberExifInterface
import it.eltavan.rigallery.feature_node.presentation.util.rememberExifMetadata
import it.eltavan.rigallery.feature_node.presentation.util.rememberLocationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the viewer's state and callbacks so that invoke() takes no parameters. The State and
 * MutableState fields are read during composition, so changing one recomposes only the parts that
 * read it.
 */
class MediaViewScreenPagerContent(
    private val pagerState: PagerState,
    private val mediaState: State<MediaState>,
    private val paddingValues: PaddingValues,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val imageOnlyDetent: SheetDetent,
    private val navigateUp: () -> Unit,
    private val showUI: MutableState<Boolean>,
    private val target: String?,
    private val sheetStateCast: SheetState,
    private val userScrollEnabled: State<Boolean>,
    private val playWhenReady: State<Boolean>,
    private val currentMedia: State<Media?>,
    private val currentPage: MutableIntState,
    private val eventViewModel: StatisticsViewModel,
    private val windowInsetsController: WindowInsetsControllerCompat,
    private val context: Context,
    private val toggleRotate: () -> Unit,
    private val showInfo: State<Boolean>,
    private val currentDate: State<String>,
    private val albumsState: State<List<Album>>,
    private val vaultState: State<List<Vault>>,
    private val handler: MediaHandleUseCase,
    private val addMedia: (List<Media.UriMedia>, String) -> Unit,
    private val restoreMedia: (Media.UriMedia, () -> Unit, () -> Unit) -> Unit,
    private val currentVault: Vault,
    private val navigate: (String) -> Unit,
    private val normalizedOffset: State<Float>,
    private val bottomBarHeightDefault: MutableState<Dp>,
    private val bottomPadding: Float,
    private val extraPaddingWithNavButtons: MutableState<Dp>,
    private val deleteMedia: (List<Uri>, () -> Unit, () -> Unit) -> Unit,
    private val isReadOnly: State<Boolean>,
    private val isAutoAdvanceEnabled: MutableState<Boolean>
) {
    // The operator lets a caller run an instance like a composable function, e.g. content(),
    // inside any composable scope.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            // Reading the value here subscribes this scope, so toggling userScrollEnabled
            // recomposes the pager with swiping turned on or off.
            val isPagerScrollEnabled = userScrollEnabled.value
            // A fling snaps to the target page with a 200 ms FastOutLinearIn tween instead of the
            // default spec, so the page settles quickly after a swipe.
            val snapFlingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                snapAnimationSpec = tween(
                    durationMillis = 200,
                    easing = FastOutLinearInEasing
                )
            )
            // The page object is passed as pageContent and is called for each page the pager
            // composes. The key lambda falls back to the page index when the index lies beyond the
            // current media list, e.g. while the list is shrinking after a delete.
            HorizontalPager(
                pageSpacing = 16.dp,
                state = pagerState,
                flingBehavior = snapFlingBehavior,
                pageContent = MediaViewScreenPagerPage(
                    pagerState = pagerState,
                    mediaState = mediaState,
                    playWhenReady = playWhenReady,
                    currentMedia = currentMedia,
                    currentPage = currentPage,
                    eventViewModel = eventViewModel,
                    sheetState = sheetState,
                    showUI = showUI,
                    imageOnlyDetent = imageOnlyDetent,
                    windowInsetsController = windowInsetsController,
                    navigateUp = navigateUp,
                    scope = scope,
                    context = context,
                    paddingValues = paddingValues,
                    toggleRotate = toggleRotate
                ),
                // Stable page keys taken from the media list
                key = { index -> mediaState.value.media.getOrNull(index)?.id ?: index },
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = isPagerScrollEnabled
            )
            // Copying the value to a local gives a smart cast to non-null, and the app bar and
            // both sheets are composed only while there is a current media item.
            val currentMediaData = currentMedia.value
            if (currentMediaData != null) {
                // The three remembered values form a chain: the EXIF interface feeds the metadata,
                // and the metadata feeds the location data, so they must be computed in this
                // order.
                val exifInterface = rememberExifInterface(currentMediaData)
                val exifMetadata = rememberExifMetadata(
                    currentMediaData,
                    exifInterface
                )
                val locationData = rememberLocationData(exifMetadata, currentMediaData)

                // Only the horizontal safe-area insets are applied as padding here, and vertical
                // padding stays zero. The full paddingValues is also passed to the bar below.
                MediaViewAppBar(
                    modifier = Modifier
                        .padding(
                            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                            top = 0.dp,
                            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = 0.dp
                        ),
                    showUI = showUI.value,
                    showInfoState = showInfo.value,
                    currentMediaHasMetadata = remember(currentMedia.value) {
                        // A timestamp of 0 counts as having no metadata. The result is remembered
                        // with currentMedia.value as its key, so it is computed again only when
                        // the shown item changes.
                        currentMedia.value?.timestamp != 0L
                    },
                    currentDate = currentDate.value,
                    paddingValues = paddingValues,
                    onBack = {
                        scope.launch {
                            // Both calls run in the same coroutine, so navigateUp runs only after
                            // animateTo has returned and the sheet has been collapsed to
                            // imageOnlyDetent.
                            sheetState.animateTo(imageOnlyDetent)
                            navigateUp()
                        }
                    },
                    onShowInfo = {
                        scope.launch {
                            // showUI is set before the sheet expands because the sheet's enabled
                            // flag and its alpha both depend on it, and an expanded sheet would
                            // otherwise stay disabled or invisible.
                            showUI.value = true
                            sheetState.animateTo(SheetDetent.FullyExpanded)
                        }
                    },
                    locationData = locationData
                )

                // The effect is keyed on showUI and runs again on every change. Hiding the UI
                // collapses the sheet to imageOnlyDetent. Showing it leaves the sheet where it is.
                LaunchedEffect(showUI.value) {
                    if (!showUI.value) {
                        sheetState.animateTo(imageOnlyDetent)
                    }
                }
                // The back handler is active only while the sheet is fully expanded. In that case
                // Back collapses the sheet and does not leave the screen. At any other detent,
                // Back passes on to other handlers.
                val fullyExpanded = sheetState.currentDetent == SheetDetent.FullyExpanded
                BackHandler(fullyExpanded) {
                    scope.launch {
                        sheetState.animateTo(imageOnlyDetent)
                    }
                }

                // The fade takes 500 ms. The sheet's graphicsLayer applies the alpha, so a hidden
                // sheet stays composed and keeps its detent, only drawn transparent.
                val uiAlpha by animateFloatAsState(
                    targetValue = if (showUI.value) 1f else 0f,
                    animationSpec = tween(
                        durationMillis = 500
                    ),
                    label = "MediaViewActionsAlpha"
                )
                val disablePlayState = remember { mutableStateOf(false) }
                val transitionEffect = rememberTransitionEffect()

                // The sheet is enabled only when all three checks hold: the UI is shown, target is
                // not "trash", and showInfo is true. For example, when viewing the trash the sheet
                // is drawn but disabled.
                BottomSheet(
                    state = sheetState,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .graphicsLayer { alpha = uiAlpha }
                        .padding(
                            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                            top = 0.dp,
                            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = 0.dp
                        )
                        .fillMaxWidth(1f),
                    enabled = showUI.value && target != "trash" && showInfo.value,
                    content = MediaViewBottomSheetContent(
                        albumsState = albumsState,
                        vaultState = vaultState,
                        handler = handler,
                        addMedia = addMedia,
                        restoreMedia = restoreMedia,
                        currentVault = currentVault,
                        navigate = navigate,
                        normalizedOffset = normalizedOffset,
                        currentMedia = currentMedia,
                        transitionEffect = transitionEffect,
                        bottomBarHeightDefault = bottomBarHeightDefault,
                        bottomPadding = bottomPadding,
                        extraPaddingWithNavButtons = extraPaddingWithNavButtons,
                        deleteMedia = deleteMedia,
                        scope = scope,
                        showUI = showUI,
                        sheetState = sheetState,
                        imageOnlyDetent = imageOnlyDetent,
                        sheetStateCast = sheetStateCast,
                        isReadOnly = isReadOnly,
                        isAutoAdvanceEnabled = isAutoAdvanceEnabled
                    )
                )

                // The modal cast sheet is composed only while sheetStateCast reports it as
                // visible. Dismissing it calls hide() in a coroutine, and once the sheet stops
                // being visible the block leaves composition.
                if (sheetStateCast.isVisible) {
                    ModalBottomSheet(
                        onDismissRequest = {
                            scope.launch {
                                // hide() is a suspending call, which is why the dismiss callback
                                // launches it in the shared scope.
                                sheetStateCast.hide()
                            }
                        },
                        sheetState = sheetStateCast,
                        dragHandle = {},
                        content = MediaViewScreenCastContent(
                            currentMedia = currentMedia
                        )
                    )
                }
            }
        }
    }
}
