/*
 * Defines the date-format screen's title, back arrow and info image as composable lambda values
 * rather than functions. Screens can pass them straight into slots such as a top bar's title or
 * navigation icon, or call them like composables. Their strings come from resources and follow the
 * device locale.
 */
package it.eltavan.rigallery.feature_node.presentation.dateformat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.R

/**
 * stringResource reads the string at composition time, so a configuration change picks up the new
 * locale's text.
 */
val dateFormatTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.date_format_settings)
    )
}

/**
 * Unlike the info image, this icon has a description, so screen readers announce it.
 */
val dateFormatBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back_cd)
    )
}

/**
 * Decorative, so the null description keeps screen readers from announcing it. SrcIn with white
 * paints every opaque pixel white, whatever the icon's own tint.
 */
val dateFormatInfoImage: @Composable () -> Unit = {
    Image(
        imageVector = Icons.Outlined.Info,
        contentDescription = null,
        modifier = Modifier.height(48.dp),
        colorFilter = BlendModeColorFilter(Color.White, BlendMode.SrcIn)
    )
}
