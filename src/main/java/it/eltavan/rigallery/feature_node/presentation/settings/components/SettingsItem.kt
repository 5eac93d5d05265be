/*
 * Renders one settings list entry; a header draws primary-coloured small title text with 16dp side
 * and 8dp vertical padding.
 */
package it.eltavan.rigallery.feature_node.presentation.settings.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.core.SettingsEntity

@Composable
fun SettingsItem(item: SettingsEntity) {
    // The when has a branch only for Header, so any other entry kind composes nothing.
    when (item) {
        is SettingsEntity.Header -> Text(
            text = item.title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
