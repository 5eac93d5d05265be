/*
 * Acts as the application-wide component. It is built from an ApplicationContextModule, holds one
 * cached provider per binding, and creates activity-retained components on request. Every provider
 * wraps a SwitchingProvider with classId 0 and a distinct id that selects what to build, so all
 * construction logic lives in that one class. Constructing this object builds nothing. Each
 * binding is made on its first get(), which pulls its own dependencies from the sibling provider
 * fields.
 */
package it.eltavan.rigallery

import android.content.Context
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck

class `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`(val applicationContextModule: ApplicationContextModule) : GalleryApp_GeneratedInjector, ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
  /**
   * Declared before the provider fields because Kotlin runs initializers in order; placed after
   * them, it would still be null when passed to each SwitchingProvider.
   */
  val singletonCImpl: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl` = this

  /**
   * DoubleCheck builds the value on the first get() and returns that same instance afterwards,
   * even under concurrent calls. The repository is declared before the database, work manager and
   * keychain it needs. This works only because those fields are read when get() runs, which must
   * not happen until construction has finished.
   */
  val provideMediaRepositoryProvider: Provider<Any> =
      DoubleCheck.provider<Any>(`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl = singletonCImpl, id = 2,
      classId = 0))

  val provideDatabaseProvider: Provider<Any> =
      DoubleCheck.provider<Any>(`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl = singletonCImpl, id = 1,
      classId = 0))

  val provideKeychainHolderProvider: Provider<Any> =
      DoubleCheck.provider<Any>(`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl = singletonCImpl, id = 4,
      classId = 0))

  val provideWorkManagerProvider: Provider<Any> =
      DoubleCheck.provider<Any>(`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl = singletonCImpl, id = 3,
      classId = 0))

  /**
   * SingleCheck also caches, but without locking, so two threads racing on the first get() may
   * each build a holder; ids 0, 5, 6, 7 and 8 all yield such holders.
   */
  val classifierWorker_AssistedFactoryProvider:
      Provider<Any> = SingleCheck.provider(`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl
      = singletonCImpl, id = 0, classId = 0))

  val databaseUpdaterWorker_AssistedFactoryProvider:
      Provider<Any> =
      SingleCheck.provider(`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl = singletonCImpl, id = 5,
      classId = 0))

  val dominantColorWorker_AssistedFactoryProvider:
      Provider<Any> =
      SingleCheck.provider(`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl = singletonCImpl, id = 6,
      classId = 0))

  val locationWorker_AssistedFactoryProvider: Provider<Any> =
      SingleCheck.provider(`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl = singletonCImpl, id = 7,
      classId = 0))

  val vaultWorker_AssistedFactoryProvider: Provider<Any> =
      SingleCheck.provider(`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl = singletonCImpl, id = 8,
      classId = 0))

  val provideMediaHandleUseCaseProvider: Provider<Any> =
      DoubleCheck.provider<Any>(`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl = singletonCImpl, id = 9,
      classId = 0))

  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    // Each build returns a new retained component that shares this one application component.
    override fun build() = `DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
  }
}

/**
 * Gives the SwitchingProvider the application context, obtained from the module through
 * ApplicationContextModule_ProvideContextFactory.provideContext.
 */
val ApplicationContextModule.context: Context get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
