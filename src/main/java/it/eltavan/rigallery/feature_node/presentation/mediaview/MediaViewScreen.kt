/*
 * Hosts the full-screen media viewer for a loaded media list. While the state is loading it shows
 * a black box; once loaded it opens a pager on the requested item and builds the sheet, page and
 * bar state that it hands to MediaViewScreenPagerContent. The pager's current page is mirrored
 * into currentPage, and currentMedia and the shown date are derived from it, so everything
 * downstream follows the visible page. The sheet has two stops, the bottom-bar height and fully
 * expanded, and normalizedOffset reports only which of the two it sits at.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview

import android.content.pm.ActivityInfo
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import it.eltavan.rigallery.core.presentation.components.SheetDetent
import it.eltavan.rigallery.core.presentation.components.rememberBottomSheetState
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.MediaState
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import it.eltavan.rigallery.injectedViewModel
import kotlinx.coroutines.launch
import java.util.UUID

/** The vault the viewer is in when it shows device media: none. */
private val NoVault = Vault(UUID(0L, 0L), "")

/**
 * The full-screen viewer (the media_view_screen route and StandaloneActivity): the media pager opened
 * on [mediaId], its app bar and its info sheet, which shows the actions bar until it is expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaViewScreen(
    mediaState: State<MediaState>,
    albumsState: State<List<Album>>,
    vaultState: State<List<Vault>>,
    handler: MediaHandleUseCase,
    addMedia: (List<Media.UriMedia>, String) -> Unit,
    mediaId: Long?,
    isReadOnly: Boolean,
    navigateUp: () -> Unit,
    navigate: (String) -> Unit,
) {
    // Returning early means none of the remember calls below run until the list arrives, so the
    // pager's initial page is chosen from the loaded media and not from an empty list.
    if (mediaState.value.isLoading) return Box(Modifier.fillMaxSize().background(Color.Black))
    // Throws a null-pointer exception when the screen is not hosted in an activity; the activity
    // is needed for its window and its requested orientation.
    val activity = LocalActivity.current!!
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    // indexOfFirst gives -1 when no item has mediaId, including a null mediaId, so
    // coerceAtLeast(0) opens the first page instead: with ids [7, 9, 12] and mediaId 9 the pager
    // starts at 1, with null at 0. The page-count lambda reads the state each time, so it follows
    // list changes.
    val pagerState = rememberPagerState(mediaState.value.media.indexOfFirst { it.id == mediaId }.coerceAtLeast(0)) { mediaState.value.media.size }
    val currentPage = remember { mutableIntStateOf(pagerState.currentPage) }
    // Copies every change of the pager's current page into currentPage; keying on the page
    // restarts the effect only when the page changes.
    LaunchedEffect(pagerState.currentPage) { currentPage.intValue = pagerState.currentPage }
    // getOrNull yields null rather than throwing when the list is empty or has shrunk below the
    // stored page.
    val currentMedia = remember { derivedStateOf { mediaState.value.media.getOrNull(currentPage.intValue) } }
    val bottomBarHeight = remember { mutableStateOf(72.dp) }
    // The detent reads bottomBarHeight each time its height is asked for, so any later write to
    // that state moves the image-only stop.
    val imageOnlyDetent = remember { SheetDetent("image-only") { _, _ -> bottomBarHeight.value } }
    // The sheet starts at the image-only stop and can rest only there or fully expanded.
    val sheetState = rememberBottomSheetState(imageOnlyDetent, listOf(imageOnlyDetent, SheetDetent.FullyExpanded))
    // The call returns a composable that the trailing () invokes at once. Restore and delete both
    // launch handler.trashMedia in this screen's scope, with false and true, ignore their third
    // argument and call onSuccess only after trashMedia returns. toggleRotate turns landscape into
    // portrait and any other requested orientation, unspecified included, into landscape.
    MediaViewScreenPagerContent(
        pagerState = pagerState,
        mediaState = mediaState,
        paddingValues = WindowInsets.systemBars.asPaddingValues(),
        scope = scope,
        sheetState = sheetState,
        imageOnlyDetent = imageOnlyDetent,
        navigateUp = navigateUp,
        showUI = remember { mutableStateOf(true) },
        target = null,
        sheetStateCast = rememberModalBottomSheetState(),
        userScrollEnabled = remember { mutableStateOf(true) },
        playWhenReady = remember { mutableStateOf(false) },
        currentMedia = currentMedia,
        currentPage = currentPage,
        eventViewModel = injectedViewModel(),
        windowInsetsController = remember { WindowInsetsControllerCompat(activity.window, view) },
        context = LocalContext.current,
        toggleRotate = {
            activity.requestedOrientation = if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        },
        showInfo = remember { mutableStateOf(true) },
        currentDate = remember { derivedStateOf { (currentMedia.value as? Media.UriMedia)?.fullDate.orEmpty() } },
        albumsState = albumsState,
        vaultState = vaultState,
        handler = handler,
        addMedia = addMedia,
        restoreMedia = { media, onSuccess, _ -> scope.launch { handler.trashMedia(listOf(media.uri), false); onSuccess() } },
        currentVault = NoVault,
        navigate = navigate,
        normalizedOffset = remember { derivedStateOf { if (sheetState.currentDetent == SheetDetent.FullyExpanded) 1f else 0f } },
        bottomBarHeightDefault = bottomBarHeight,
        bottomPadding = 0f,
        extraPaddingWithNavButtons = remember { mutableStateOf(0.dp) },
        deleteMedia = { uris, onSuccess, _ -> scope.launch { handler.trashMedia(uris, true); onSuccess() } },
        isReadOnly = remember { mutableStateOf(isReadOnly) },
        isAutoAdvanceEnabled = remember { mutableStateOf(false) }
    )()
}
