package it.eltavan.rigallery.core.presentation.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/** The drag handle drawn on top of the app's bottom sheets. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DragHandle() {
    BottomSheetDefaults.DragHandle()
}
