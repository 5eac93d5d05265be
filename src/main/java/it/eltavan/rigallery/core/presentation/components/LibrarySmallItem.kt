package it.eltavan.rigallery.core.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun LibrarySmallItem(
    modifier: Modifier,
    title: String,
    icon: ImageVector,
    contentColor: Color,
    useIndicator: Boolean,
    indicatorCounter: Int,
) {
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = contentColor)
        Text(text = title, modifier = Modifier.weight(1f), color = contentColor)
        if (useIndicator) Text(text = indicatorCounter.toString(), color = contentColor)
    }
}
