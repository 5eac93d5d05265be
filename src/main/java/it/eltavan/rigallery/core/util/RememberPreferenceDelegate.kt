package it.eltavan.rigallery.core.util

/**
 * A setting kept as a preference (the editor's pages get the transition effect's); the pages
 * built so far read nothing from it, so it has no members yet.
 */
class RememberPreferenceDelegate
