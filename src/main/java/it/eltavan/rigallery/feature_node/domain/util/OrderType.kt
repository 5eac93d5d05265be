/*
 * Two fixed orders, each a singleton to match with when.
 */
package it.eltavan.rigallery.feature_node.domain.util

/** The order in which media are listed. */
sealed interface OrderType {
    data object Ascending : OrderType

    data object Descending : OrderType
}
