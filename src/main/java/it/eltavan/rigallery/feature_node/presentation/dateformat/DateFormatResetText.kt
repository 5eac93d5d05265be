/*
 * Supplies a composable lambda that shows the localized reset string as a Text, callable only from
 * a RowScope slot such as button content.
 */
package it.eltavan.rigallery.feature_node.presentation.dateformat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import it.eltavan.rigallery.R

val resetText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.reset)
    )
}
