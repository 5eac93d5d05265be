/*
 * Supplies small composables for the setup screens that each render one localized string resource
 * as button label text, plus one add-album icon. The RowScope receivers limit the label functions
 * to Row content, such as a Material button's content lambda, though none of them uses anything
 * from that scope.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.R

/**
 * Each label function follows this same pattern, and only the string resource id differs between
 * them.
 */
@Composable
internal fun RowScope.GetStartedButtonText() {
    Text(text = stringResource(id = R.string.get_started))
}

@Composable
internal fun RowScope.GoBackOutlinedButtonText() {
    Text(text = stringResource(id = R.string.go_back))
}

@Composable
internal fun RowScope.ContinueButtonText() {
    Text(text = stringResource(id = R.string.continue_string))
}

@Composable
internal fun RowScope.CancelOutlinedButtonText() {
    Text(text = stringResource(id = R.string.action_cancel))
}

@Composable
internal fun RowScope.ApplyButtonText() {
    Text(text = stringResource(id = R.string.apply))
}

/**
 * Its receiver means this can only be called inside AnimatedVisibility content. The icon fills all
 * the space it is given minus 64dp on every side, and its accessibility description comes from a
 * string resource.
 */
@Composable
internal fun AnimatedVisibilityScope.AddAlbumIcon() {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = stringResource(id = R.string.setup_type_selection_add_album),
        modifier = Modifier
            .fillMaxSize()
            .padding(64.dp),
        tint = MaterialTheme.colorScheme.onPrimaryContainer
    )
}
