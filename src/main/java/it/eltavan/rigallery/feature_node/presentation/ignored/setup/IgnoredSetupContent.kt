/*
 * Runs the ignore-rule setup as a three-step wizard whose state (step, label, type, location) is
 * held locally. On every recomposition, IgnoredSetupViewModel turns that state into a candidate
 * blacklist row, or null while it is incomplete. That row enables the main button past step 0 and
 * supplies the matched albums on the review step. The album is chosen in a modal sheet fed by the
 * ViewModel's album list; picking one writes a SELECTION into the shared type state and closes the
 * sheet. Apply waits for the repository write before navigating up.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored.setup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import it.eltavan.rigallery.R
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.core.presentation.components.IgnoredTypeButtons
import it.eltavan.rigallery.core.presentation.components.ModalSheet
import it.eltavan.rigallery.core.presentation.components.SegmentedButtons
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens.AddAlbumIcon
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens.ApplyButtonText
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens.CancelOutlinedButtonText
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens.ContinueButtonText
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens.GetStartedButtonText
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens.GoBackOutlinedButtonText
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens.SetupLabelInputText
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens.SetupLabelPlaceholderText
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens.SetupTypeRegexLabelText
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens.SetupTypeRegexLabelTextAgain
import it.eltavan.rigallery.feature_node.presentation.util.rememberAppBottomSheetState
import it.eltavan.rigallery.injectedViewModel
import kotlinx.coroutines.launch

/**
 * Maps segment labels to the class of each kind rather than to an instance; the factory given to
 * IgnoredTypeButtons turns a picked class back into an empty instance.
 */
private val types = mapOf("Album" to IgnoredType.SELECTION::class, "Regex" to IgnoredType.REGEX::class)

/** The album sheet's drag handle, a compiled composable lambda. */
private val dragHandle: (Composer, Int) -> Any? = SelectAlbumSheetLambdas.dragHandle

/** Where an ignored album's media is hidden (IgnoredAlbum.location). */
private val locations = mapOf("Albums" to 0, "Timeline" to 1, "Both" to 2)

/**
 * The "ignored_setup" route, in three steps: start; label and type (an album chosen from a sheet,
 * or a regex); location. Apply writes the rule to the blacklist, then goes back.
 */
@Composable
fun IgnoredSetupContent(navigateUp: () -> Unit) {
    val viewModel = injectedViewModel<IgnoredSetupViewModel>()
    val albums by viewModel.albums.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val sheetState = rememberAppBottomSheetState()
    // 0 is the start page, 1 is label and type, and any higher value is the review page; the
    // buttons keep it within 0..2.
    var step by remember { mutableIntStateOf(0) }
    var label by remember { mutableStateOf("") }
    // Starts as a SELECTION with no album, so Continue on step 1 stays disabled until an album is
    // picked and the label is not blank.
    val type = remember { mutableStateOf<IgnoredType>(IgnoredType.SELECTION()) }
    // Starts at 0, the Albums entry of locations.
    val location = remember { mutableIntStateOf(0) }
    // Recomputed on every recomposition from the current inputs. Because the collected albums are
    // passed in, regex matching runs again when the album list arrives or changes.
    val rule = viewModel.ignoredAlbum(label, type.value, location.intValue, albums)
    Column(
        modifier = Modifier
            .safeDrawingPadding()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the page content changes with step; the button Row below is shared by all steps.
        when (step) {
            0 -> Text(text = stringResource(R.string.ignored_albums), style = MaterialTheme.typography.headlineMedium)
            1 -> {
                OutlinedTextField(
                    value = label,
                    onValueChange = { label = it },
                    label = { SetupLabelInputText() },
                    placeholder = { SetupLabelPlaceholderText() }
                )
                SingleChoiceSegmentedButtonRow {
                    // Picking a segment builds an empty value of that kind, so a chosen album or a
                    // typed regex is not carried over to the other kind.
                    IgnoredTypeButtons(types, type) { if (it == IgnoredType.REGEX::class) IgnoredType.REGEX() else IgnoredType.SELECTION() }
                }
                // Binding current lets each branch read its own kind's field. Each keystroke
                // stores a new REGEX, and an invalid pattern makes rule null, which disables
                // Continue.
                when (val current = type.value) {
                    is IgnoredType.SELECTION -> SelectedAlbum(current.selectedAlbum) { scope.launch { sheetState.show() } }
                    is IgnoredType.REGEX -> OutlinedTextField(
                        value = current.regex,
                        onValueChange = { type.value = IgnoredType.REGEX(it) },
                        label = { SetupTypeRegexLabelText() }
                    )
                }
            }
            else -> {
                Text(text = label, style = MaterialTheme.typography.headlineMedium)
                (type.value as? IgnoredType.REGEX)?.let {
                    SetupTypeRegexLabelTextAgain()
                    Text(text = it.regex)
                }
                // For a SELECTION this is the chosen album's label. For a REGEX it is every album
                // label the pattern fully matches; for example, Screen.* lists Screenshots but not
                // Camera.
                rule?.matchedAlbums?.forEach { Text(text = it) }
                // SegmentedButtons receives location as mutable state, and a new value reaches
                // rule on the next recomposition.
                SingleChoiceSegmentedButtonRow { SegmentedButtons(locations, location) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // From step 0 this leaves the route; otherwise it goes back one page, keeping label,
            // type and location.
            OutlinedButton(onClick = { if (step == 0) navigateUp() else step-- }) {
                if (step == 0) CancelOutlinedButtonText() else GoBackOutlinedButtonText()
            }
            // Steps 0 and 1 only advance. On step 2 the rule is written and navigateUp runs after
            // addToIgnored returns, both inside the composition's scope. Step 0 is always enabled;
            // later steps need a complete rule.
            Button(
                onClick = {
                    if (step < 2) step++
                    else rule?.let { scope.launch { viewModel.addToIgnored(it); navigateUp() } }
                },
                enabled = step == 0 || rule != null
            ) {
                // The label follows the step: Get started, then Continue, then Apply on the review
                // page.
                when (step) {
                    0 -> GetStartedButtonText()
                    1 -> ContinueButtonText()
                    else -> ApplyButtonText()
                }
            }
        }
    }
    // Composed at every step but shown only after sheetState.show(), which only the SelectedAlbum
    // box triggers. It lists every album from the ViewModel, hidden ones included.
    ModalSheet(
        sheetState = sheetState,
        title = stringResource(R.string.setup_type_selection_add_album),
        dragHandle = { dragHandle(currentComposer, 0) },
        content = {
            albums.forEach { album ->
                Text(
                    text = album.label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Replaces the whole type with a SELECTION holding this album, which
                            // makes rule non-null once the label is also filled in.
                            type.value = IgnoredType.SELECTION(album)
                            // Hiding is a suspend call, so it is launched in the composition's
                            // coroutine scope.
                            scope.launch { sheetState.hide() }
                        }
                        .padding(12.dp)
                )
            }
        }
    )
}

/** The chosen album, or an add icon while none is chosen; a click opens the album sheet. */
@Composable
private fun SelectedAlbum(album: Album?, onClick: () -> Unit) {
    // Half the width and square, so the tile keeps one size whichever content it shows.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .aspectRatio(1f)
            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The add icon animates out once an album is chosen, and the album's label takes its
        // place.
        AnimatedVisibility(visible = album == null) { AddAlbumIcon() }
        album?.let { Text(it.label) }
    }
}
