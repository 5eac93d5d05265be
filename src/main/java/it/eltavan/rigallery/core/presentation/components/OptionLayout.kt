package it.eltavan.rigallery.core.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun OptionLayout(modifier: Modifier, optionList: List<OptionItem>) {
    Column(modifier = modifier) {
        optionList.forEach { option ->
            Text(
                text = option.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = option.onClick)
                    .padding(16.dp)
            )
        }
    }
}
