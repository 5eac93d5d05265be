/*
 * Serves as the per-activity component behind the four activity injector interfaces and the
 * activity entry points. The activity-retained component's builder creates it and passes in its
 * application and retained parents. For view models it does two things: it reports which
 * view-model classes are known, and it hands out a builder for a fresh view-model component. A
 * request for the internal factory factory is refused with an exception.
 */
package it.eltavan.rigallery

import com.google.common.collect.ImmutableMap

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap

import it.eltavan.rigallery.feature_node.presentation.edit.EditActivity_GeneratedInjector
import it.eltavan.rigallery.feature_node.presentation.main.MainActivity_GeneratedInjector
import it.eltavan.rigallery.feature_node.presentation.picker.PickerActivity_GeneratedInjector
import it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneActivity_GeneratedInjector

/**
 * Holds both parent components, so each activity component is tied to one retained component and,
 * through it, to the single application component.
 */
class `DaggerGalleryApp_HiltComponents_SingletonC$ActivityCImpl`(val singletonCImpl: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`, val activityRetainedCImpl: `DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl`) : EditActivity_GeneratedInjector, MainActivity_GeneratedInjector, PickerActivity_GeneratedInjector, StandaloneActivity_GeneratedInjector, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ActivityEntryPoint, ActivityComponent, GeneratedComponent {
  /**
   * Builds a new immutable map on each call. The keys are fully qualified view-model class names,
   * and every value is true.
   */
  override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            // The expected size of 14 equals the number of put calls below, so adding a key means
            // raising 14 here.
            val builder = ImmutableMap.builderWithExpectedSize<String, Boolean>(14)
            builder.put("it.eltavan.rigallery.feature_node.presentation.albums.AlbumsViewModel", true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.analysis.AnalysisViewModel",
              true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.classifier.CategoriesViewModel",
              true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.classifier.CategoryViewModel", true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.common.ChanneledViewModel", true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.edit.EditViewModel", true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.ignored.setup.IgnoredSetupViewModel",
              true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.ignored.IgnoredViewModel", true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.library.LibraryViewModel", true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.common.MediaViewModel", true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.picker.PickerViewModel", true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneViewModel",
              true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.statistics.StatisticsViewModel",
              true)
            builder.put("it.eltavan.rigallery.feature_node.presentation.vault.VaultViewModel", true)
            // buildOrThrow throws IllegalArgumentException on a repeated key, so a name listed
            // twice fails when this method runs.
            val map = builder.buildOrThrow()
            // LazyClassKeyMap.of adapts the name-keyed map to the Class-keyed type the interface
            // returns, so entries are matched by class name.
            return LazyClassKeyMap.of(map)
          }

  /** Builds the view-model component that InitializerViewModelFactory (classId 1) fills with its providers. */
  override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
    // Returns the same builder and keeps no reference to the handle, so build() gives the same
    // result whether or not this is called.
    override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle): ViewModelComponentBuilder = this

    // The lifecycle is not kept either, so the two setters can be called in any order before
    // build().
    override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle): ViewModelComponentBuilder = this

    // Each call makes a new view-model component with no arguments, so it holds no link to this
    // activity component or its parents.
    override fun build() = `DaggerGalleryApp_HiltComponents_SingletonC$ViewModelCImpl`()
  }

  /**
   * Every call throws UnsupportedOperationException, and no internal factory is ever returned.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
    throw UnsupportedOperationException("View models come from InitializerViewModelFactory")
}
