package it.eltavan.rigallery.core.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.feature_node.presentation.common.components.OptionShape

/** One entry of an option sheet. */
data class OptionItem(val text: String, val onClick: () -> Unit)

/** Options stacked as one block: OptionShape rounds the outer corners of the first and last. */
@Composable
fun OptionLayout(modifier: Modifier, optionList: List<OptionItem>) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        optionList.forEachIndexed { index, item ->
            val shape = when {
                optionList.size == 1 -> OptionShape.Alone
                index == 0 -> OptionShape.Top
                index == optionList.lastIndex -> OptionShape.Bottom
                else -> OptionShape.Middle
            }
            Surface(Modifier.fillMaxWidth().clickable(onClick = item.onClick), shape = shape, color = MaterialTheme.colorScheme.surfaceContainerHigh) {
                Text(item.text, Modifier.padding(16.dp))
            }
        }
    }
}

@Composable
fun CheckBox(modifier: Modifier, isChecked: Boolean, onCheck: () -> Unit) {
    Checkbox(isChecked, { onCheck() }, modifier)
}

/** A small library row: icon, title and, with useIndicator, a counter. */
@Composable
fun LibrarySmallItem(
    modifier: Modifier,
    title: String,
    icon: ImageVector,
    contentColor: Color,
    useIndicator: Boolean,
    indicatorCounter: Int,
) {
    Row(modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, tint = contentColor)
        Text(title, Modifier.weight(1f), color = contentColor)
        if (useIndicator) Text(indicatorCounter.toString())
    }
}
