/*
 * Shows a centred "No media" line across the full width, padded 32dp on every side.
 */
package it.eltavan.rigallery.feature_node.presentation.vault

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The vault display's placeholder while the vault holds no media. */
@Composable
fun EmptyMedia() {
    // The onSurfaceVariant colour keeps the placeholder less prominent than regular content.
    Text(
        text = "No media",
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center
    )
}
