package it.eltavan.rigallery

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * What each activity's generated Hilt base does: its activity component comes from the
 * application's singleton component through the retained component, and its view models from
 * InitializerViewModelFactory with classId 1.
 */
abstract class InjectedActivity : ComponentActivity(), GeneratedComponentManager<Any> {
  @JvmField
  var injected = false

  private val componentManager by lazy { ActivityComponentManager(this) }

  override fun generatedComponent(): Any = componentManager.generatedComponent()

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = InitializerViewModelFactory(1, (application as GalleryApp).generatedComponent())
}

/**
 * What hiltViewModel() does: the view model of the current store owner (a NavHost route's entry),
 * made by the activity's InitializerViewModelFactory.
 */
@Composable
inline fun <reified VM : ViewModel> injectedViewModel(): VM =
  viewModel(factory = (LocalActivity.current as InjectedActivity).defaultViewModelProviderFactory)
