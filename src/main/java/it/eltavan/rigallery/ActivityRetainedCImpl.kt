/*
 * Owns one retained lifecycle object and builds activity components that share it. The application
 * component's builder constructs this class. Its own builder then makes a new activity component
 * on each build, passing the application component and itself. The lifecycle is made on first
 * request and reused after that.
 */
package it.eltavan.rigallery

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint as ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class `DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(val singletonCImpl: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`) : ActivityRetainedComponent, ActivityComponentBuilderEntryPoint, ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  /**
   * Alias for this, read inside the builder object below, where this refers to the builder
   * instead.
   */
  val activityRetainedCImpl: `DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

  val provideActivityRetainedLifecycleProvider: Provider<Any> =
      DoubleCheck.provider<Any>(`DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())

  /**
   * The cast holds only if the provider yields an ActivityRetainedLifecycle; any other type throws
   * ClassCastException.
   */
  override fun getActivityRetainedLifecycle() = provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle

  override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
    override fun activity(activity: Activity): ActivityComponentBuilder = this

    override fun build() = `DaggerGalleryApp_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
  }
}
