package it.eltavan.rigallery.feature_node.presentation.picker

import it.eltavan.rigallery.InjectedActivity
import it.eltavan.rigallery.feature_node.presentation.edit.ActivityContextListener

class PickerActivity : InjectedActivity() {
  init {
    addOnContextAvailableListener(ActivityContextListener(this, 1))
  }
}
