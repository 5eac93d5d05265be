/*
 * Builds every application-scope binding and every view model, choosing what to construct from the
 * classId and id it was created with. Application-scope bindings read their dependencies back
 * through the application component's cached providers, so those dependencies are shared while
 * this class caches nothing itself. View models are made new on each get(), yet they all receive
 * the same repository, use case, work manager or database. Worker ids produce a small holder that
 * points back to this provider.
 */
package it.eltavan.rigallery

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

import androidx.room.Room

import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import dagger.internal.Provider

import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import it.eltavan.rigallery.feature_node.data.data_source.KeychainHolder
import it.eltavan.rigallery.feature_node.data.repository.MediaRepositoryImpl
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import it.eltavan.rigallery.feature_node.presentation.albums.AlbumsViewModel
import it.eltavan.rigallery.feature_node.presentation.analysis.AnalysisViewModel
import it.eltavan.rigallery.feature_node.presentation.classifier.CategoriesViewModel
import it.eltavan.rigallery.feature_node.presentation.classifier.CategoryViewModel
import it.eltavan.rigallery.feature_node.presentation.common.ChanneledViewModel
import it.eltavan.rigallery.feature_node.presentation.common.MediaViewModel
import it.eltavan.rigallery.feature_node.presentation.edit.EditViewModel
import it.eltavan.rigallery.feature_node.presentation.ignored.IgnoredViewModel
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.IgnoredSetupViewModel
import it.eltavan.rigallery.feature_node.presentation.library.LibraryViewModel
import it.eltavan.rigallery.feature_node.presentation.picker.PickerViewModel
import it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneViewModel
import it.eltavan.rigallery.feature_node.presentation.statistics.StatisticsViewModel
import it.eltavan.rigallery.feature_node.presentation.vault.VaultViewModel

class `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(
  val singletonCImpl: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`,
  val id: Int,
  val classId: Int
) : Provider<Any> {
  // classId 0 provides the singleton bindings, any other value the view models.
  override fun get(): Any {
    when (classId) {
      0 -> {
        val provided: Any
        // An id outside the listed cases reaches else and throws AssertionError carrying the id,
        // so a wrong id fails on the first get().
        when (id) {
          // Worker ids 0, 5, 6, 7 and 8 give the holder the values 0 to 4 in that order, so the
          // holder's number differs from the id here.
          0 -> provided = `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 0)
          1 -> {
            // Contexts.getApplication resolves the module's context to its Application, and that
            // Application is what Room receives; a null result makes the next check throw.
            val application: Application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
            Preconditions.checkNotNullFromProvides(application)
            // The database name is internal_db. Because id 1 is wrapped in DoubleCheck, only one
            // database object exists per application component.
            provided = Room.databaseBuilder(application,
                InternalDatabase::class.java, "internal_db").build()
          }
          2 -> {
            // The repository gets the module context as it is, while the database above got the
            // resolved Application.
            val context: Context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            // Each get() here goes through a DoubleCheck provider. The first repository request
            // therefore also builds the work manager, database and keychain holder, and later
            // requests reuse them. A provider paired with the wrong id would fail these casts with
            // ClassCastException.
            val workManager = singletonCImpl.provideWorkManagerProvider.get() as WorkManager
            val database = singletonCImpl.provideDatabaseProvider.get() as InternalDatabase
            val keychainHolder = singletonCImpl.provideKeychainHolderProvider.get() as KeychainHolder
            provided = MediaRepositoryImpl(context, workManager, database, keychainHolder)
          }
          3 -> {
            val context: Context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            // WorkManagerImpl.getInstance returns WorkManager's process-wide instance, so this
            // binding shares that instance instead of creating a new one.
            provided = WorkManagerImpl.getInstance(context)
          }
          4 -> {
            val context: Context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            provided = KeychainHolder(context)
          }
          5 -> provided = `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 1)
          6 -> provided = `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 2)
          7 -> provided = `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 3)
          8 -> provided = `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 4)
          9 -> {
            // The use case depends on the repository, so a first request for id 9 also builds id 2
            // and, through it, ids 1, 3 and 4.
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            val context: Context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            provided = MediaHandleUseCase(repository, context)
          }
          else -> throw AssertionError(id)
        }
        // Returned as Any; each caller casts it to the type it expects.
        return provided
      }
      else -> {
        val model: ViewModel
        // Ids 0 to 13 follow the same order as the names in getViewModelKeys and the fields of the
        // view-model component: 0 is AlbumsViewModel, 13 is VaultViewModel.
        when (id) {
          0 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            val mediaHandleUseCase = singletonCImpl.provideMediaHandleUseCaseProvider.get() as MediaHandleUseCase
            model = AlbumsViewModel(repository, mediaHandleUseCase)
          }
          1 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            // AnalysisViewModel takes the most inputs here: repository, work manager, use case and
            // database, all shared with the other view models.
            val workManager = singletonCImpl.provideWorkManagerProvider.get() as WorkManager
            val mediaHandleUseCase = singletonCImpl.provideMediaHandleUseCaseProvider.get() as MediaHandleUseCase
            val database = singletonCImpl.provideDatabaseProvider.get() as InternalDatabase
            model = AnalysisViewModel(repository, workManager, mediaHandleUseCase, database)
          }
          2 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            val workManager = singletonCImpl.provideWorkManagerProvider.get() as WorkManager
            val mediaHandleUseCase = singletonCImpl.provideMediaHandleUseCaseProvider.get() as MediaHandleUseCase
            model = CategoriesViewModel(repository, workManager, mediaHandleUseCase)
          }
          3 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            val mediaHandleUseCase = singletonCImpl.provideMediaHandleUseCaseProvider.get() as MediaHandleUseCase
            model = CategoryViewModel(repository, mediaHandleUseCase)
          }
          // ChanneledViewModel takes no dependencies, so building it reads no provider of the
          // application component.
          4 -> model = ChanneledViewModel()
          5 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            val mediaHandleUseCase = singletonCImpl.provideMediaHandleUseCaseProvider.get() as MediaHandleUseCase
            model = EditViewModel(repository, mediaHandleUseCase)
          }
          6 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            model = IgnoredSetupViewModel(repository)
          }
          7 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            model = IgnoredViewModel(repository)
          }
          8 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            val workManager = singletonCImpl.provideWorkManagerProvider.get() as WorkManager
            model = LibraryViewModel(repository, workManager)
          }
          9 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            val mediaHandleUseCase = singletonCImpl.provideMediaHandleUseCaseProvider.get() as MediaHandleUseCase
            val context: Context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            model = MediaViewModel(context, repository, mediaHandleUseCase)
          }
          10 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            model = PickerViewModel(repository)
          }
          11 -> {
            val context: Context = singletonCImpl.applicationContextModule.context
            Preconditions.checkNotNullFromProvides(context)
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            val mediaHandleUseCase = singletonCImpl.provideMediaHandleUseCaseProvider.get() as MediaHandleUseCase
            model = StandaloneViewModel(context, repository, mediaHandleUseCase)
          }
          12 -> {
            // StatisticsViewModel depends only on the database, so requesting it builds id 1 alone
            // and never the repository.
            val database = singletonCImpl.provideDatabaseProvider.get() as InternalDatabase
            model = StatisticsViewModel(database)
          }
          13 -> {
            val repository = singletonCImpl.provideMediaRepositoryProvider.get() as MediaRepository
            val workManager = singletonCImpl.provideWorkManagerProvider.get() as WorkManager
            model = VaultViewModel(repository, workManager)
          }
          else -> throw AssertionError(id)
        }
        return model
      }
    }
  }
}
