/*
 * Holds one blacklist rule and decides, through hides, whether it applies to a given album in a
 * given route.
 */
package it.eltavan.rigallery.feature_node.domain.model

/** A row of blacklist; matchedAlbums is stored as a JSON array of album labels. */
data class IgnoredAlbum(
    val id: Long,
    val label: String,
    val wildcard: String? = null,
    val location: Int = 0,
    val matchedAlbums: List<String> = emptyList(),
) {
    /**
     * Compiled on the first hides call; a null wildcard leaves it null, so the rule matches by id.
     * matches needs the whole label: Screen.* hides Screenshots, while Screen alone does not.
     */
    private val regex by lazy { wildcard?.let(::Regex) }

    /**
     * Whether this rule hides the album from the timeline ([timeline]) or from the Albums route:
     * its location is that one (Albums 0, Timeline 1) or Both (2), and it chose the album (its id)
     * or, for a regex rule, the album's label matches the regex.
     */
    fun hides(albumId: Long, albumLabel: String, timeline: Boolean): Boolean =
        (location == 2 || location == if (timeline) 1 else 0) && regex.let { if (it == null) id == albumId else it.matches(albumLabel) }
}
