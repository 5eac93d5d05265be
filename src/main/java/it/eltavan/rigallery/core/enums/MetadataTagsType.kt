package it.eltavan.rigallery.core.enums

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOff
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector

/** Search tags on a medium's metadata; MetadataTagItem shows each with its icon. */
enum class MetadataTagsType(val icon: ImageVector) {
    WITH_LOCATION(Icons.Outlined.LocationOn),
    WITHOUT_LOCATION(Icons.Outlined.LocationOff),
}
