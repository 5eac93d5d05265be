/*
 * Back navigation controls for several screens. Each navigation icon wraps the same private back
 * arrow in an icon button that calls the supplied navigateUp. One top bar places such an icon
 * beside its title text. None holds state, and the caller owns the navigation action.
 */
package it.eltavan.rigallery.feature_node.presentation.vault

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import it.eltavan.rigallery.R

/**
 * Uses the back arrow drawable with the localized back description, so every button below looks
 * and reads the same.
 */
@Composable
private fun BackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.arrow_back_ios_new),
        contentDescription = stringResource(R.string.back_cd),
    )
}

@Composable
fun VaultDisplayNavigationIcon(navigateUp: () -> Unit) {
    IconButton(onClick = navigateUp) {
        BackIcon()
    }
}

@Composable
fun AnalysisNavigationIcon(navigateUp: () -> Unit) {
    IconButton(onClick = navigateUp) {
        BackIcon()
    }
}

@Composable
fun DateFormatNavigationIcon(navigateUp: () -> Unit) {
    IconButton(onClick = navigateUp) {
        BackIcon()
    }
}

/**
 * The opt-in is needed because the Material 3 TopAppBar is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateFormatTopBar(navigateUp: () -> Unit) {
                    TopAppBar(
                        title = { DateFormatTopSectionText() },
                        navigationIcon = {
                            DateFormatNavigationIcon(navigateUp)
                        }
                    )
                }

@Composable
fun IgnoredNavigationIcon(navigateUp: () -> Unit) {
    IconButton(onClick = navigateUp) {
        BackIcon()
    }
}

@Composable
fun SettingsNavigationIcon(navigateUp: () -> Unit) {
    IconButton(onClick = navigateUp) {
        BackIcon()
    }
}

@Composable
fun StatisticsNavigationIcon(navigateUp: () -> Unit) {
    IconButton(onClick = navigateUp) {
        BackIcon()
    }
}
