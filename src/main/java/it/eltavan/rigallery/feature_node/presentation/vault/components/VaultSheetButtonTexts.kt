/*
 * Composable labels for cancel and yes buttons, each read from string resources at composition.
 */
package it.eltavan.rigallery.feature_node.presentation.vault.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import it.eltavan.rigallery.R

@Composable
internal fun RowScope.CancelButtonText() {
    Text(text = stringResource(id = R.string.action_cancel))
}

@Composable
internal fun RowScope.YesButtonText() {
    Text(text = stringResource(id = R.string.yes))
}
