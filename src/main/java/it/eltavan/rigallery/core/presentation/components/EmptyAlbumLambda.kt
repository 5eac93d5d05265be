/*
 * Renders a single title string as a Material 3 Text whose styling is picked by an integer code.
 * Callers build an instance and then call it like a composable function, with unknown codes
 * falling back to plain text.
 */
package it.eltavan.rigallery.core.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Composable text content; classId selects which text variant is shown
class EmptyAlbumLambda(private val title: String, private val classId: Int) {
    /**
     * This runs only inside composition, and the operator lets callers write instance() in a
     * content slot.
     */
    @Composable
    operator fun invoke() {
        // Code 12 and any unlisted code produce identical unstyled Text.
        when (classId) {
            // Code 0 spans the full width with 32dp padding on every side.
            0 -> Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center
            )
            5 -> Text(
                text = title,
                style = MaterialTheme.typography.titleMedium
            )
            // Long titles are cut to one line with an ellipsis instead of wrapping.
            6 -> Text(
                text = title,
                style = MaterialTheme.typography.labelLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            7 -> Text(
                text = title,
                fontWeight = FontWeight.Bold
            )
            12 -> Text(
                text = title
            )
            // The color is forced to onBackground rather than inherited from the surrounding
            // content color.
            16 -> Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyMedium
            )
            else -> Text(
                text = title
            )
        }
    }
}
