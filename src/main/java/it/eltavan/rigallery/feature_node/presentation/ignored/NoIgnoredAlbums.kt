/*
 * Draws the placeholder for an empty blacklist, which IgnoredContent emits as a lazy list item
 * through noIgnoredAlbumsItem.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun NoIgnoredAlbums() {
    // Full width with centred text, so the message sits in the middle of the row in the muted
    // onSurfaceVariant color.
    Text(
        text = "No ignored albums",
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center
    )
}
