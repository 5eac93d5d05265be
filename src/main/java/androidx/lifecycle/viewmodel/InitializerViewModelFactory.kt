/*
 * Builds view models in one of three ways, picked by classId. Mode 0 searches a list of
 * initializers for the requested class. Mode 1 wires a view-model component to providers over the
 * singleton component, maps class names to those providers, and returns either the plain
 * provider's instance or the assisted callback's result; a fresh retained lifecycle is cleared
 * when that view model is cleared. Any other classId builds the activity-retained component holder
 * through reflection. The file-level suppression silences the Kotlin visibility errors for
 * internal members used below.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.lifecycle.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts.getApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import it.eltavan.rigallery.`DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
import it.eltavan.rigallery.`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`
import it.eltavan.rigallery.`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`
import it.eltavan.rigallery.`DaggerGalleryApp_HiltComponents_SingletonC$ViewModelCImpl`
import java.io.Closeable
import javax.inject.Provider

// classId 0: lookup in the given initializers, 1: Hilt view model factory,
// anything else: activity-retained component holder.
public class InitializerViewModelFactory
/**
 * What initializers holds depends on classId: an array of ViewModelInitializer for 0, the
 * singleton component for 1, and a ComponentActivity otherwise. A mismatch
 * fails with ClassCastException at the cast.
 */
public constructor(public val classId: Int, public val initializers: Any?) :
    ViewModelProvider.Factory {
  // Packs the vararg array as initializers under classId 0, which is the only branch that casts it
  // back to an array.
  @Suppress("unused")
  constructor(vararg initializers: ViewModelInitializer<*>) : this(0, initializers)

  /**
   * Creates a new instance of the given `Class`.
   *
   * @param T a `ViewModel` [modelClass]: The `Class` of the ViewModel to create an instance of it.
   * @return a newly created `ViewModel`
   */
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    // Each branch reads initializers as a different type, so classId and initializers must be
    // chosen together.
    when (classId) {
      0 -> {
       // The search runs on a shallow copy and returns the first initializer whose clazz equals
       // the requested KClass. With initializers for A, B and B again, a request for B gets the
       // second entry and never the third.
       return modelClass.kotlin.let { kClass ->
          @Suppress("UNCHECKED_CAST")
          val initializer: ViewModelInitializer<*>? =
          (initializers as Array<ViewModelInitializer<*>>).copyOf().find { it.clazz == kClass }
          // A null result, from either no match or an initializer returning null, reaches
          // requireNotNull, which throws IllegalArgumentException with the class name.
          @Suppress("UNCHECKED_CAST") val viewModel = initializer?.initializer?.invoke(extras) as T?
          requireNotNull(viewModel) {
            "No initializer set for given class ${kClass.qualifiedName}"
          }
        }
      }
      1 -> {
        // Each created view model gets its own retained lifecycle, cleared only through the
        // closeable registered at the end of this branch.
        val retainedLifecycle = RetainedLifecycleImpl()
        // Throws IllegalArgumentException when the extras lack the saved-state registry owner or
        // the view-model store owner, before any component is built.
        extras.createSavedStateHandle()
        val singletonComponent =
          initializers as `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`
        // Each provider field gets its own SwitchingProvider over the same singleton component.
        // The indices run 0 through 13 in field order and share the third argument 1, so keep
        // field and index aligned when adding or reordering entries.
        val component = `DaggerGalleryApp_HiltComponents_SingletonC$ViewModelCImpl`()
        component.albumsViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 0, 1)
        component.analysisViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 1, 1)
        component.categoriesViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 2, 1)
        component.categoryViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 3, 1)
        component.channeledViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 4, 1)
        component.editViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 5, 1)
        component.ignoredSetupViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 6, 1)
        component.ignoredViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 7, 1)
        component.libraryViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 8, 1)
        component.mediaViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 9, 1)
        component.pickerViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 10, 1)
        component.standaloneViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 11, 1)
        component.statisticsViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 12, 1)
        component.vaultViewModelProvider =
          `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonComponent, 13, 1)
        // The cast back to the concrete class lets the provider fields assigned above be read; a
        // lookup yielding any other type fails with ClassCastException.
        val factoriesComponent =
          EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
            as `DaggerGalleryApp_HiltComponents_SingletonC$ViewModelCImpl`
        // Map of view model class name to its provider
        val builder = ImmutableMap.builderWithExpectedSize<String, Any?>(14)
        // Keys must match modelClass.name exactly, since that string is the only lookup key.
        builder.put("it.eltavan.rigallery.feature_node.presentation.albums.AlbumsViewModel",
          factoriesComponent.albumsViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.analysis.AnalysisViewModel",
          factoriesComponent.analysisViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.classifier.CategoriesViewModel",
          factoriesComponent.categoriesViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.classifier.CategoryViewModel",
          factoriesComponent.categoryViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.common.ChanneledViewModel",
          factoriesComponent.channeledViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.edit.EditViewModel",
          factoriesComponent.editViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.ignored.setup.IgnoredSetupViewModel",
          factoriesComponent.ignoredSetupViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.ignored.IgnoredViewModel",
          factoriesComponent.ignoredViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.library.LibraryViewModel",
          factoriesComponent.libraryViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.common.MediaViewModel",
          factoriesComponent.mediaViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.picker.PickerViewModel",
          factoriesComponent.pickerViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneViewModel",
          factoriesComponent.standaloneViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.statistics.StatisticsViewModel",
          factoriesComponent.statisticsViewModelProvider)
        builder.put("it.eltavan.rigallery.feature_node.presentation.vault.VaultViewModel",
          factoriesComponent.vaultViewModelProvider)
        // Throws IllegalArgumentException on a duplicate key and NullPointerException if any
        // provider field was left null, because the immutable map accepts neither.
        val factories = builder.buildOrThrow()
        // This is the binary name, so a nested class yields a key like pkg.Outer$Inner and would
        // need that form in the map.
        val className = modelClass.name
        // Null here means the class is absent from the map, which is fatal below unless an
        // assisted factory exists.
        @Suppress("UNCHECKED_CAST")
        val provider = factories[className] as Provider<ViewModel>?
        @Suppress("UNCHECKED_CAST")
        val creationCallback =
          extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as
              ((Any?) -> ViewModel)?
        EntryPoints.get(
          component,
          HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java
        )
        // No assisted factories are bound, so the assisted map is empty
        val assistedFactoryProvider = factoriesComponent.hiltViewModelAssistedMap[modelClass]
        // Four cases: an assisted factory together with a provider throws AssertionError. An
        // assisted factory without a callback fails its check, as does a callback without an
        // assisted factory. Otherwise the provider is required.
        val viewModel: ViewModel =
          if (assistedFactoryProvider != null) {
            if (provider != null) {
              throw AssertionError(
                "Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
              )
            }
            checkNotNull(creationCallback) {
              "Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras."
            }
            // The callback receives the assisted factory and must return the view model itself.
            creationCallback(assistedFactoryProvider)
          } else {
            check(creationCallback == null) {
              "Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel."
            }
            checkNotNull(provider) {
              "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found."
            }
            // Each call builds a new instance through the matching SwitchingProvider.
            provider.get()
          }

        // Clearing the view model closes this, which dispatches onCleared to the lifecycle created
        // at the start of this branch.
        val onCleared = Closeable { retainedLifecycle.dispatchOnCleared() }

        // Register the closeable, closing it at once if the view model is already cleared
        viewModel.addCloseable(onCleared)

        // T is erased, so this cast cannot catch a wrong view model type; a mismatch surfaces only
        // where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
      }
      else -> {
        // Reflection reaches the holder's CreationExtras constructor. A missing constructor throws
        // NoSuchMethodException, and failures inside it arrive wrapped in
        // InvocationTargetException.
        val savedStateHandleHolder = SavedStateHandleHolder::class.java.getDeclaredConstructor(CreationExtras::class.java)
          .apply { isAccessible = true }.newInstance(extras)
          // The activity's application context is the starting point for finding the application
          // that hosts the singleton component.
          val applicationContext =
            (initializers as ComponentActivity).applicationContext

          // The entry point returned for the application is cast to the concrete singleton
          // component to reach the field passed to the retained component.
          val singletonComponent =
            EntryPoints.get(
              getApplication(applicationContext),
              ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint::class.java
            ) as `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`

          val retainedComponent =
            `DaggerGalleryApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonComponent.singletonCImpl)

          // The nested class is named with $, and single() throws unless it declares exactly one
          // constructor; the arguments must follow that constructor's parameter order, retained
          // component first.
          val retainedComponentViewModel: ViewModel =
            // Hilt keeps this view model's constructor package-private.
            Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentViewModel")
              .declaredConstructors.single().apply { isAccessible = true }.newInstance(
              retainedComponent,
              savedStateHandleHolder
            ) as ViewModel

          // The same erased cast as in mode 1 applies: a caller asking for another class gets this
          // holder view model without an error here.
          @Suppress("UNCHECKED_CAST")
          return retainedComponentViewModel as T
      }
    }
  }
}
