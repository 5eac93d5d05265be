package it.eltavan.rigallery.core.presentation.components

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CheckBox(modifier: Modifier, isChecked: Boolean, onCheck: () -> Unit) {
    Checkbox(checked = isChecked, onCheckedChange = { onCheck() }, modifier = modifier)
}
