/*
 * Serves as the view-model component that the activity component's builder returns, with a fresh
 * one on each build. It carries one nullable SwitchingProvider slot per view model, in the same
 * order as ids 0 to 13 of the view-model branch, but assigns none of them itself. Of the two
 * lookup methods, the plain map is refused with an exception and the assisted map is empty.
 */
package it.eltavan.rigallery

import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent

class `DaggerGalleryApp_HiltComponents_SingletonC$ViewModelCImpl` : ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
  /**
   * Starts as null and is never assigned in this class, so a reader must check for null before
   * calling get(). A non-null provider builds a new view model on every call.
   */
  var albumsViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var analysisViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var categoriesViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var categoryViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var channeledViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var editViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var ignoredSetupViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var ignoredViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var libraryViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var mediaViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var pickerViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var standaloneViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var statisticsViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  var vaultViewModelProvider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

  /** InitializerViewModelFactory (classId 1) reads the fields above and keys them by class name itself. */
  override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
    throw UnsupportedOperationException("View models come from InitializerViewModelFactory")

  /**
   * Returns an empty map, so a lookup for any assisted view model finds nothing.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
