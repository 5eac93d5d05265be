package it.eltavan.rigallery.feature_node.presentation.edit

import it.eltavan.rigallery.InjectedActivity

class EditActivity : InjectedActivity() {
  init {
    addOnContextAvailableListener(ActivityContextListener(this, 0))
  }
}
