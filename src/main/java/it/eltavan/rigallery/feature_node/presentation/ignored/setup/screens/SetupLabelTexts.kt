/*
 * Composables for setup screen labels and placeholders, each rendering one localized string
 * resource as plain Text without a receiver scope, so any composable context can use them.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored.setup.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import it.eltavan.rigallery.R

@Composable
internal fun SetupLabelPlaceholderText() {
    Text(text = stringResource(id = R.string.setup_label_placeholder))
}

@Composable
internal fun SetupTypeRegexLabelText() {
    Text(text = stringResource(id = R.string.setup_type_regex_label))
}

@Composable
internal fun SetupLabelInputText() {
    Text(text = stringResource(id = R.string.setup_label_input))
}

/**
 * Reads the same resource as SetupTypeRegexLabelText, so both show identical text.
 */
@Composable
internal fun SetupTypeRegexLabelTextAgain() {
    Text(text = stringResource(id = R.string.setup_type_regex_label))
}
