/*
 * Declares a ViewModel with no constructor parameters and no members of its own.
 */
package it.eltavan.rigallery.feature_node.presentation.common

import androidx.lifecycle.ViewModel

class ChanneledViewModel : ViewModel()
