package it.eltavan.rigallery.feature_node.presentation.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A toolbar title with a smaller date line under it. */
@Composable
fun TwoLinedDateToolbarTitle(title: String, dateHeader: String) {
    Column {
        Text(text = title)
        Text(
            text = dateHeader,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
