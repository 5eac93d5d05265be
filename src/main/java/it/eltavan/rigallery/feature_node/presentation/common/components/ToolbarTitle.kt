/*
 * Provides two small header composables: a large title stacked over an optional label-sized date
 * line, and a small duration label. The duration shows only for UriMedia whose duration is
 * non-null. Anything else composes nothing, so callers need no type checks.
 */
package it.eltavan.rigallery.feature_node.presentation.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.eltavan.rigallery.feature_node.domain.model.Media

/** A toolbar title with a smaller date line under it; an empty date draws no second line. */
@Composable
fun TwoLinedDateToolbarTitle(title: String, dateHeader: String) {
    Column {
        Text(title, style = MaterialTheme.typography.titleLarge)
        if (dateHeader.isNotEmpty()) Text(dateHeader, style = MaterialTheme.typography.labelMedium)
    }
}

/** A video's duration over its thumbnail; other media show nothing. */
@Composable
fun VideoDurationHeader(modifier: Modifier, media: Media) {
    (media as? Media.UriMedia)?.duration?.let { Text(it, modifier, style = MaterialTheme.typography.labelSmall) }
}
