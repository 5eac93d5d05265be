/*
 * Reads a medium's location from EXIF. rememberExifInterface opens the file once per medium,
 * rememberExifMetadata takes its latitude and longitude, and rememberLocationData turns them into
 * numbers plus a display string.
 */
package it.eltavan.rigallery.feature_node.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.exifinterface.media.ExifInterface
import it.eltavan.rigallery.feature_node.domain.model.Media

/** The EXIF fields the viewer shows: where the picture was taken, if it says. */
data class ExifMetadata(val latLong: DoubleArray?)

data class LocationData(val latitude: Double, val longitude: Double, val location: String)

/** The medium's EXIF data, read from its file; null if the file can't be opened. */
@Composable
fun rememberExifInterface(media: Media): ExifInterface? {
    val context = LocalContext.current
    /**
     * Only UriMedia are read and other media give null; use closes the stream once ExifInterface
     * has parsed it.
     */
    return remember(media) {
        (media as? Media.UriMedia)?.let { context.contentResolver.openInputStream(it.uri)?.use(::ExifInterface) }
    }
}

@Composable
fun rememberExifMetadata(media: Media, exifInterface: ExifInterface?): ExifMetadata =
    remember(media, exifInterface) { ExifMetadata(exifInterface?.latLong) }

@Composable
fun rememberLocationData(exifMetadata: ExifMetadata, media: Media): LocationData? = remember(exifMetadata, media) {
    // Formats both values to five decimals with the default locale: 45.1234567 and 9.1 give
    // "45.12346, 9.10000" where the decimal separator is a period.
    exifMetadata.latLong?.let { (lat, long) -> LocationData(lat, long, "%.5f, %.5f".format(lat, long)) }
}
