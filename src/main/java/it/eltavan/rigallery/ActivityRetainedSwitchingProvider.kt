/*
 * Makes a new RetainedLifecycleImpl on every get(); the retained component's DoubleCheck wrapper
 * keeps just the first.
 */
package it.eltavan.rigallery

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.Provider

class `DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider` : Provider<Any> {
  override fun `get`(): Any = RetainedLifecycleImpl()
}
