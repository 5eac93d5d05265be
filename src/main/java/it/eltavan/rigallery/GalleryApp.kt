package it.eltavan.rigallery

import android.app.Application
import androidx.work.Configuration
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application holds the one singleton component; EntryPoints and Contexts.getApplication find
 * it through generatedComponent.
 */
class GalleryApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
  private val component by lazy {
    `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`(ApplicationContextModule(this))
  }

  override fun generatedComponent(): Any = component

  // WorkManager initialises on first use from this configuration.
  override val workManagerConfiguration: Configuration
    get() = Configuration.Builder().build()

  override fun onCreate() {
    super.onCreate()
    generatedComponent() as GalleryApp_GeneratedInjector
  }
}
