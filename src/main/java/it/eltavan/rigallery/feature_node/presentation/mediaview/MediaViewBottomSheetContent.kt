/*
 * Builds the composable content of the media viewer's bottom sheet: a fading, scrollable actions
 * row stacked above a details section. It is returned as a lambda with a BottomSheetScope receiver
 * that closes over the states and callbacks passed in, so it reads their current values on each
 * recomposition. The sheet's normalizedOffset drives both the fade and the upward shift of the
 * actions row. Action callbacks launch coroutines in the given scope, either to move this sheet to
 * imageOnlyDetent or to expand the separate cast sheet. Both sections share the current media, the
 * handler, restoreMedia and currentVault.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package it.eltavan.rigallery.feature_node.presentation.mediaview

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.core.presentation.components.BottomSheetScope
import it.eltavan.rigallery.core.presentation.components.BottomSheetState
import it.eltavan.rigallery.core.presentation.components.SheetDetent
import it.eltavan.rigallery.core.enums.TransitionEffect
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import it.eltavan.rigallery.ui.theme.BlackScrim
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of the media view bottom sheet: the actions bar followed by the media details.
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
fun MediaViewBottomSheetContent(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    imageOnlyDetent: SheetDetent,
    isReadOnly: State<Boolean>,
    currentMedia: State<Media?>,
    albumsState: State<List<Album>>,
    vaultState: State<List<Vault>>,
    handler: MediaHandleUseCase,
    addMedia: (List<Media.UriMedia>, String) -> Unit,
    restoreMedia: (Media.UriMedia, () -> Unit, () -> Unit) -> Unit,
    deleteMedia: (uris: List<Uri>, onSuccess: () -> Unit, onFailed: () -> Unit) -> Unit,
    currentVault: Vault,
    showUI: MutableState<Boolean>,
    bottomPadding: Float,
    sheetStateCast: SheetState,
    navigate: (String) -> Unit,
    extraPaddingWithNavButtons: MutableState<Dp>,
    normalizedOffset: State<Float>,
    bottomBarHeightDefault: MutableState<Dp>,
    isAutoAdvanceEnabled: MutableState<Boolean>,
    transitionEffect: State<Int>
): @Composable BottomSheetScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        // Opacity is 1 minus the offset, so an offset of 0 gives 1, 0.25 gives 0.75 and 1 hides
        // the row. The animation smooths jumps between offset values.
        val actionsAlpha by
        animateFloatAsState(
            targetValue = 1 - normalizedOffset.value,
            label = "MediaViewActions2Alpha"
        )

        // The row appears only while a media item is present. The enter and exit transitions come
        // from indexing TransitionEffect.entries with transitionEffect, so that value must be a
        // valid ordinal or the lookup throws.
        AnimatedVisibility(
            visible = currentMedia.value != null,
            enter = TransitionEffect.enter(TransitionEffect.entries[transitionEffect.value]),
            exit = TransitionEffect.exit(TransitionEffect.entries[transitionEffect.value])
        )
        {
            // graphicsLayer comes before background, so the fade and shift also apply to the
            // gradient scrim. horizontalScroll lets the actions overflow the width instead of
            // being clipped.
            Row(
                modifier = Modifier
                    .graphicsLayer {
                        alpha = actionsAlpha
                        // The bar height is converted to pixels, truncated to an Int, negated and
                        // scaled by the offset. For a height of 80 px at offset 0.5, this moves
                        // the row up 40 px; at offset 0 there is no shift.
                        translationY = -(bottomBarHeightDefault.value.toPx()).toInt()*normalizedOffset.value
                    }
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, BlackScrim)
                        )
                    )
                    .padding(bottom = extraPaddingWithNavButtons.value + bottomPadding.dp)
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    ,
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The delete action is hidden whenever the view is read-only.
                MediaViewActions2(
                    medium = currentMedia.value,
                    handler = handler,
                    showDelete = !isReadOnly.value,
                    showUI = showUI.value,
                    onDelete = deleteMedia,
                    onRestore = restoreMedia,
                    onFavorite = {
                        scope.launch {
                            // Because animateTo suspends, showUI is set only after the sheet has
                            // reached imageOnlyDetent.
                            sheetState.animateTo(imageOnlyDetent)
                            showUI.value = true
                        }
                    },
                    isAutoAdvanceEnabled = isAutoAdvanceEnabled.value,
                    onAutoAdvance = remember { {
                        // With no keys, remember keeps one lambda for the life of the composition.
                        // It stays correct because it reads and flips the MutableState at call
                        // time.
                        isAutoAdvanceEnabled.value = !isAutoAdvanceEnabled.value
                    } },
                    onCastMedia = {
                        scope.launch {
                            // This expands the cast sheet, which is a different SheetState from
                            // the one hosting this content.
                            sheetStateCast.expand()
                        }
                    },
                    currentVault = currentVault
                )

            }
        }


        // The details section is placed below the row even when the media is null. The restore
        // callback is passed through here as restoreExcludedMedia.
        MediaViewDetails(
            albumsState = albumsState,
            vaultState = vaultState,
            medium = currentMedia.value,
            mediaHandleUseCase = handler,
            addMedia = addMedia,
            restoreExcludedMedia = restoreMedia,
            currentVault = currentVault,
            navigate = navigate
        )

    }
}
