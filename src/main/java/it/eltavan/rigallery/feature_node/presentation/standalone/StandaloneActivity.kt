package it.eltavan.rigallery.feature_node.presentation.standalone

import it.eltavan.rigallery.InjectedActivity
import it.eltavan.rigallery.feature_node.presentation.edit.ActivityContextListener

class StandaloneActivity : InjectedActivity() {
  init {
    addOnContextAvailableListener(ActivityContextListener(this, 2))
  }
}
