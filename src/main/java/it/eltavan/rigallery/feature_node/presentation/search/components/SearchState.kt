/*
 * Names the kind of search the query holds, shown beside it.
 */
package it.eltavan.rigallery.feature_node.presentation.search.components

/** What the search's query holds; the tag chips send TAGS with the tag they add. */
enum class SearchState {
    TAGS
}
