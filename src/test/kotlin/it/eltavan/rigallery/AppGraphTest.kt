/*
 * Starts the app under Robolectric and inspects its dependency graph. An activity's component must
 * point at the application's singleton component, and the singleton providers must hand back one
 * instance per provider. Each listed view model must be registered and come out of
 * ViewModelProvider. The view-model factory must refuse unknown classes and stray creation
 * callbacks with exact messages, and the other activities must be injected through their own
 * components. Each test builds an activity with setup(), which carries it through creation and
 * injection before the graph is read.
 */
package it.eltavan.rigallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import it.eltavan.rigallery.feature_node.presentation.edit.EditActivity
import it.eltavan.rigallery.feature_node.presentation.edit.EditActivity_GeneratedInjector
import it.eltavan.rigallery.feature_node.presentation.main.MainActivity
import it.eltavan.rigallery.feature_node.presentation.picker.PickerActivity
import it.eltavan.rigallery.feature_node.presentation.picker.PickerActivity_GeneratedInjector
import it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneActivity
import it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneActivity_GeneratedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
  private val app get() = ApplicationProvider.getApplicationContext<GalleryApp>()
  /**
   * A getter, so every access reads the current application's component; the cast fails if the
   * component has another type.
   */
  private val graph get() = app.generatedComponent() as `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`

  @Test
  fun appStartsAndTheGraphSharesItsSingletons() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertTrue(activity.injected)
    // The activity component's singletonCImpl must be the very object the application holds, so
    // both sides share one set of singletons.
    assertSame(graph, (activity.generatedComponent() as `DaggerGalleryApp_HiltComponents_SingletonC$ActivityCImpl`).singletonCImpl)
    assertTrue(graph.provideDatabaseProvider.get() is InternalDatabase)
    assertTrue(graph.provideWorkManagerProvider.get() is WorkManager)
    for (provider in listOf(graph.provideDatabaseProvider, graph.provideMediaRepositoryProvider,
        graph.provideMediaHandleUseCaseProvider, graph.provideKeychainHolderProvider, graph.classifierWorker_AssistedFactoryProvider,
        graph.vaultWorker_AssistedFactoryProvider)) {
      // Two gets compared by identity show that each of these providers caches its result.
      assertSame(provider.get(), provider.get())
    }
    // The switching provider itself caches nothing: only the wrappers share.
    val factories = `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(graph, 8, 0)
    // Built directly rather than through the caching wrappers above, so two gets return two
    // distinct objects.
    assertNotSame(factories.get(), factories.get())
    assertEquals(4, (factories.get() as `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`).classId)
    // A switch given 10 instead of 8 fails with an AssertionError when asked for its object.
    assertThrows(AssertionError::class.java) { `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(graph, 10, 0).get() }
  }

  @Test
  fun eachViewModelKeyYieldsItsViewModelThroughTheFactory() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val keys = (activity.generatedComponent() as `DaggerGalleryApp_HiltComponents_SingletonC$ActivityCImpl`).viewModelKeys
    // The map holds exactly one key per name in the list below, so adding a view model means
    // changing both the count and the list.
    assertEquals(14, keys.size)
    val names = listOf("albums.Albums", "analysis.Analysis", "classifier.Categories", "classifier.Category", "common.Channeled",
      "edit.Edit", "ignored.setup.IgnoredSetup", "ignored.Ignored", "library.Library", "common.Media", "picker.Picker",
      "standalone.Standalone", "statistics.Statistics", "vault.Vault")
    for (name in names) {
      @Suppress("UNCHECKED_CAST")
      val modelClass = Class.forName("it.eltavan.rigallery.feature_node.presentation.${name}ViewModel") as Class<ViewModel>
      assertEquals(true, keys[modelClass])
      // The key must map to true, and the provider must then return an instance of exactly that
      // class.
      assertTrue(modelClass.isInstance(ViewModelProvider(activity)[modelClass]))
    }
  }

  /**
   * Known to no part of the graph; used only to reach the factory's failure paths.
   */
  class UnknownViewModel : ViewModel()

  @Test
  fun factoryRejectsUnknownClassesAndStrayCreationCallbacks() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Asking for a class that is absent from the view-model map fails with an
     * IllegalStateException whose message names the class.
     */
    val unknown = assertThrows(IllegalStateException::class.java) { ViewModelProvider(activity)[UnknownViewModel::class.java] }
    assertEquals("Expected the @HiltViewModel-annotated class ${UnknownViewModel::class.java.name} to be available in the " +
      "multi-binding of @HiltViewModelMap but none was found.", unknown.message)
    val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
    /**
     * The callback in the extras marks the request as one for an assisted view model;
     * AlbumsViewModel declares no assisted factory, so the request is refused.
     */
    extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] = { _: Any? -> UnknownViewModel() }
    val albums = "it.eltavan.rigallery.feature_node.presentation.albums.AlbumsViewModel"
    @Suppress("UNCHECKED_CAST")
    val stray = assertThrows(IllegalStateException::class.java) {
      ViewModelProvider.create(activity.viewModelStore, InitializerViewModelFactory(1, graph), extras)[Class.forName(albums) as Class<ViewModel>]
    }
    assertEquals("Found creation callback but class $albums does not have an assisted factory specified in @HiltViewModel.", stray.message)
  }

  @Test
  fun theContextListenerInjectsEachActivityOnceThroughItsComponent() {
    val edit = Robolectric.buildActivity(EditActivity::class.java).setup().get()
    val picker = Robolectric.buildActivity(PickerActivity::class.java).setup().get()
    val standalone = Robolectric.buildActivity(StandaloneActivity::class.java).setup().get()
    // All three activity types must end setup injected, each through a component of its own
    // injector type.
    assertTrue(edit.injected && picker.injected && standalone.injected)
    assertTrue(edit.generatedComponent() is EditActivity_GeneratedInjector)
    assertTrue(picker.generatedComponent() is PickerActivity_GeneratedInjector)
    assertTrue(standalone.generatedComponent() is StandaloneActivity_GeneratedInjector)
    // Asking the same activity twice returns one component object, so it is made once per
    // activity.
    assertSame(edit.generatedComponent(), edit.generatedComponent())
  }
}
