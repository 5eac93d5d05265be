/*
 * Builds the media viewer's pieces: a page factory for the pager, the top bar, the sheet's action
 * row, the details panel and the cast controls. A page reads its medium from mediaState by index
 * and records a statistics event while it is the current page. A tap flips the shared showUI
 * state, which the caller passes on to the top bar as a plain Boolean. The action row and the
 * details render only for a Media.UriMedia and route their work to MediaHandleUseCase and the
 * caller's callbacks. The cast content holds only local slider state.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview

import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.RestoreFromTrash
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import it.eltavan.rigallery.R
import it.eltavan.rigallery.core.extensions.cast.closeIconLambda
import it.eltavan.rigallery.core.extensions.cast.fastForwardIconLambda
import it.eltavan.rigallery.core.extensions.cast.fastRewindIconLambda
import it.eltavan.rigallery.core.extensions.cast.sliderTrackLambda
import it.eltavan.rigallery.core.presentation.components.BottomSheetState
import it.eltavan.rigallery.core.presentation.components.SheetDetent
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.MediaState
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import it.eltavan.rigallery.feature_node.presentation.common.components.MediaImage
import it.eltavan.rigallery.feature_node.presentation.mediaview.components.BottomBarKt_ExternalSyntheticLambda19
import it.eltavan.rigallery.feature_node.presentation.statistics.StatisticsViewModel
import it.eltavan.rigallery.feature_node.presentation.util.LocationData
import it.eltavan.rigallery.ui.theme.BlackScrim
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A viewer page: the medium's picture, fitted; a tap shows or hides the controls and the system bars.
 * Each time this page becomes the current one, a view of its medium is recorded for the statistics.
 */
@Suppress("UNUSED_PARAMETER")
fun MediaViewScreenPagerPage(
    pagerState: PagerState,
    mediaState: State<MediaState>,
    playWhenReady: State<Boolean>,
    currentMedia: State<Media?>,
    currentPage: MutableIntState,
    eventViewModel: StatisticsViewModel,
    sheetState: BottomSheetState,
    showUI: MutableState<Boolean>,
    imageOnlyDetent: SheetDetent,
    windowInsetsController: WindowInsetsControllerCompat,
    navigateUp: () -> Unit,
    scope: CoroutineScope,
    context: Context,
    paddingValues: PaddingValues,
    toggleRotate: () -> Unit
): @Composable PagerScope.(Int) -> Unit = { index ->
    val media = mediaState.value.media.getOrNull(index) as? Media.UriMedia
    if (media != null && pagerState.currentPage == index) LaunchedEffect(media.id) { eventViewModel.addEvent(media.id) }
    if (media != null) MediaImage(
        media,
        Modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null) {
            // Toggling showUI and the system bars together keeps them in step; the null indication
            // means a tap shows no ripple.
            showUI.value = !showUI.value
            // showUI is read after the toggle, so a tap that reveals the controls also reveals the
            // bars.
            if (showUI.value) windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            else windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        },
        ContentScale.Fit
    )
}

/** The viewer's top bar: back, the medium's date (and place), and the info button that opens the sheet. */
@Composable
fun MediaViewAppBar(
    modifier: Modifier,
    showUI: Boolean,
    showInfoState: Boolean,
    currentMediaHasMetadata: Boolean,
    currentDate: String,
    paddingValues: PaddingValues,
    onBack: () -> Unit,
    onShowInfo: () -> Unit,
    locationData: LocationData?
) {
    // The whole bar enters and leaves with showUI, using AnimatedVisibility's default enter and
    // exit animations.
    AnimatedVisibility(showUI, modifier) {
        // The scrim gradient keeps the white text readable over bright pictures, and the top
        // padding from paddingValues keeps the content below the status bar.
        Row(
            Modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(BlackScrim, Color.Transparent)))
                .padding(top = paddingValues.calculateTopPadding()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The white tint suits the dark scrim, and the back icon keeps a localized content
            // description for screen readers.
            IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back_cd), tint = Color.White) }
            // weight(1f) takes the leftover width, which pushes the info button to the end of the
            // row.
            Column(Modifier.weight(1f)) {
                Text(currentDate, color = Color.White, style = MaterialTheme.typography.titleMedium)
                // The place line appears only when locationData is given.
                locationData?.let { Text(it.location, color = Color.White, style = MaterialTheme.typography.bodySmall) }
            }
            // The info button shows only when both showInfoState and currentMediaHasMetadata are
            // true.
            if (showInfoState && currentMediaHasMetadata) IconButton(onShowInfo) {
                Icon(Icons.Outlined.Info, stringResource(R.string.media_info), tint = Color.White)
            }
        }
    }
}

/** The sheet's action row: favorite, trash (or restore a trashed medium) and cast. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MediaViewActions2(
    medium: Media?,
    handler: MediaHandleUseCase,
    showDelete: Boolean,
    showUI: Boolean,
    onDelete: (List<Uri>, () -> Unit, () -> Unit) -> Unit,
    onRestore: (Media.UriMedia, () -> Unit, () -> Unit) -> Unit,
    onFavorite: () -> Unit,
    isAutoAdvanceEnabled: Boolean,
    onAutoAdvance: () -> Unit,
    onCastMedia: () -> Unit,
    currentVault: Vault
) {
    // A null or non-UriMedia medium renders no actions at all.
    val media = medium as? Media.UriMedia ?: return
    // toggleFavorite is a suspend call, so favorite taps are launched in this scope, which is tied
    // to the composition.
    val scope = rememberCoroutineScope()
    // Each action is a fixed 88 by 72 dp column with the icon above the label; its click handler
    // is a BottomBarKt_ExternalSyntheticLambda19 built from media and action.
    @Composable
    fun Action(icon: ImageVector, label: Int, action: (Media) -> Unit) = Column(
        Modifier.width(88.dp).height(72.dp).clickable(onClick = BottomBarKt_ExternalSyntheticLambda19(media, action, 0)),
        Arrangement.Center, Alignment.CenterHorizontally
    ) {
        // The icon has no content description because the label beneath it names the action.
        Icon(icon, null, tint = Color.White)
        Text(stringResource(label), color = Color.White, style = MaterialTheme.typography.labelMedium)
    }
    // Both branches run the same toggle on this one medium, and only the icon and label differ;
    // onFavorite runs after toggleFavorite returns.
    if (media.favorite == 1) Action(Icons.Filled.Favorite, R.string.unfavorite) { scope.launch { handler.toggleFavorite(listOf(media)); onFavorite() } }
    else Action(Icons.Filled.FavoriteBorder, R.string.favorite) { scope.launch { handler.toggleFavorite(listOf(media)); onFavorite() } }
    // A medium with trashed == 1 always shows Restore, whatever showDelete says; otherwise Trash
    // appears only when showDelete is true. Both pass empty lambdas as their two callbacks.
    if (media.trashed == 1) Action(Icons.Filled.RestoreFromTrash, R.string.restore) { onRestore(media, {}, {}) }
    else if (showDelete) Action(Icons.Filled.Delete, R.string.trash) { onDelete(listOf(media.uri), {}, {}) }
    // Cast shows for every medium and only calls onCastMedia.
    Action(Icons.Filled.Cast, R.string.cast) { onCastMedia() }
}

/** The sheet's details: name, date, size and place of the medium, its album, and the vaults it can be added to. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MediaViewDetails(
    albumsState: State<List<Album>>,
    vaultState: State<List<Vault>>,
    medium: Media?,
    mediaHandleUseCase: MediaHandleUseCase,
    addMedia: (List<Media.UriMedia>, String) -> Unit,
    restoreExcludedMedia: (Media.UriMedia, () -> Unit, () -> Unit) -> Unit,
    currentVault: Vault,
    navigate: (String) -> Unit
) {
    // Nothing is drawn for a null or non-UriMedia medium.
    val media = medium as? Media.UriMedia ?: return
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(16.dp), Arrangement.spacedBy(4.dp)) {
        Text(media.label, style = MaterialTheme.typography.titleMedium)
        Text(media.fullDate)
        // Example: a 4000 by 3000 image of 1,500,000 bytes reads "4000 × 3000 · 1.5 MB", with
        // formatShortFileSize choosing the unit and locale formatting.
        Text("${media.width} × ${media.height} · ${Formatter.formatShortFileSize(context, media.size)}")
        Text(media.path, style = MaterialTheme.typography.bodySmall)
        // Only albums whose id equals the medium's albumID are listed, each with its label and
        // count; the header appears only if at least one matches.
        val albums = albumsState.value.filter { it.id == media.albumID }
        if (albums.isNotEmpty()) Text(stringResource(R.string.albums), style = MaterialTheme.typography.titleSmall)
        albums.forEach { Text("${it.label} · ${it.count}") }
        // Every vault not equal to currentVault is offered; if none are left, neither the header
        // nor any chips show.
        val vaults = vaultState.value.filter { it != currentVault }
        if (vaults.isNotEmpty()) Text(stringResource(R.string.add_to_vault), style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip adds only this medium to that vault, identifying the vault by its uuid as a
            // string.
            vaults.forEach { AssistChip(onClick = { addMedia(listOf(media), it.uuid.toString()) }, label = { Text(it.name) }) }
        }
    }
}

/** The cast sheet: the player's controls (Cast.kt's track and icons); no receiver is reached, so they are inert. */
@OptIn(ExperimentalMaterial3Api::class)
fun MediaViewScreenCastContent(currentMedia: State<Media?>): @Composable ColumnScope.() -> Unit = {
    Text(stringResource(R.string.cast), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
    (currentMedia.value as? Media.UriMedia)?.let { Text(it.label, Modifier.padding(horizontal = 16.dp)) }
    Slider(remember { SliderState() }, Modifier.padding(16.dp), track = sliderTrackLambda)
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
        // Left to right the buttons are rewind, forward and close, spread evenly across the full
        // width; each onClick is empty.
        IconButton({}, content = fastRewindIconLambda)
        IconButton({}, content = fastForwardIconLambda)
        IconButton({}, content = closeIconLambda)
    }
}
