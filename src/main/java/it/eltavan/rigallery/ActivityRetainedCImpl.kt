package it.eltavan.rigallery

import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class `DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(val singletonCImpl: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`) : ActivityComponentBuilderEntryPoint, ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  val activityRetainedCImpl: `DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

  /**
   * DoubleCheck turns the per-call instance into one RetainedLifecycleImpl for the life of this
   * component.
   */
  val provideActivityRetainedLifecycleProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())
}
