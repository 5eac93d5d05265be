package it.eltavan.rigallery.core

/** An entry of a settings list. */
sealed class SettingsEntity {
    data class Header(val title: String) : SettingsEntity()
}
