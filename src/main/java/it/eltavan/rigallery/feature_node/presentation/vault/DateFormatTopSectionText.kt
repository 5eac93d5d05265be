/*
 * Draws the date format screen's title by calling dateFormatTitle, with no layout of its own.
 */
package it.eltavan.rigallery.feature_node.presentation.vault

import androidx.compose.runtime.Composable
import it.eltavan.rigallery.feature_node.presentation.dateformat.dateFormatTitle

/** The date format screen's title, for DateFormatTopBar. */
@Composable
fun DateFormatTopSectionText() {
    dateFormatTitle()
}
