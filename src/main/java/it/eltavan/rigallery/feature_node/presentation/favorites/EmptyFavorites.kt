/*
 * Shows the favorites empty state: a title that falls back to the no_favorites string, then an
 * optional subtitle.
 */
package it.eltavan.rigallery.feature_node.presentation.favorites

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import it.eltavan.rigallery.R
import it.eltavan.rigallery.core.presentation.components.EmptyAlbumLambda

/** The favorites screen's empty state; a null title shows the default text. */
@Composable
fun EmptyFavorites(title: String?, subtitle: String?) {
    EmptyAlbumLambda(title ?: stringResource(R.string.no_favorites), 0)()
    // Nothing is drawn for a null subtitle.
    subtitle?.let { EmptyAlbumLambda(it, 16)() }
}
