package it.eltavan.rigallery.feature_node.presentation.vault

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import it.eltavan.rigallery.`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`
import it.eltavan.rigallery.feature_node.data.data_source.KeychainHolder
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.presentation.main.MainActivity
import it.eltavan.rigallery.stubs.MediaStoreStandIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.keystore.AndroidKeyStoreStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VaultViewModelTest {
  @get:Rule val folder = TemporaryFolder()

  /**
   * There is no timeout: a job that never completes hangs the test.
   */
  private fun Job.await() {
    while (!isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
  }

  @Test
  fun vaultsHoldEncryptedMediaUntilDeleted() {
    AndroidKeyStoreStandIn.install()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val viewModel = ViewModelProvider(activity)[VaultViewModel::class.java]
    val keychain = (activity.application as it.eltavan.rigallery.GalleryApp).generatedComponent()
      .let { it as `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl` }.provideKeychainHolderProvider.get() as KeychainHolder
    // After createVault, currentVault is the new vault; the test keeps it to check the switch back
    // later.
    viewModel.createVault("Old").await()
    val old = viewModel.currentVault.value!!
    viewModel.createVault("Private").await()
    val vault = viewModel.currentVault.value!!
    // Byte i of file n is i*n, so file 1 holds 0 to 63, file 2 holds even values, and the two
    // contents differ.
    val pictures = (1..2).map { File(activity.cacheDir, "$it.png").apply { writeBytes(ByteArray(64) { i -> (i * it).toByte() }) } }
    viewModel.addMedia(pictures.map(Uri::fromFile)).await()
    // One more idle lets the vaults and mediaState flows deliver their latest values.
    ShadowLooper.idleMainLooper()
    assertEquals(listOf("Old", "Private"), viewModel.vaults.value.map { it.name }.sorted())
    val media = viewModel.mediaState.value
    assertEquals(listOf("1.png", "2.png"), media.map { it.label }.sorted())
    // Stored encrypted, and the key gives the bytes back.
    val stored = File(media.first { it.label == "1.png" }.path).readBytes()
    // The stored file without its first 12 bytes still differs from the plaintext, so the content
    // is not kept as plain bytes after a 12-byte header.
    assertFalse(stored.copyOfRange(12, stored.size).contentEquals(pictures[0].readBytes()))
    assertArrayEquals(pictures[0].readBytes(), keychain.decrypt(stored))

    // Deleting one item leaves only the other in mediaState.
    viewModel.deleteMedia(media.first { it.label == "1.png" }).await()
    assertEquals(listOf("2.png"), viewModel.mediaState.value.map { it.label })
    // Deleting the current vault makes the remaining vault current, empties mediaState and removes
    // the vault's folder.
    viewModel.deleteVault(vault).await()
    ShadowLooper.idleMainLooper()
    assertEquals(listOf(old), viewModel.vaults.value)
    assertEquals(old, viewModel.currentVault.value)
    assertTrue(viewModel.mediaState.value.isEmpty())
    assertFalse(keychain.vaultFolder(vault).exists())
  }

  @Test
  fun restorePutsTheDecryptedPicturesInAnAlbumOfTheVaultsName() {
    AndroidKeyStoreStandIn.install()
    // Registered before the activity is built, with its root at folder/media.
    MediaStoreStandIn(folder.newFolder("media")).register(ApplicationProvider.getApplicationContext())
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val viewModel = ViewModelProvider(activity)[VaultViewModel::class.java]
    viewModel.createVault("Private").await()
    val pictures = listOf("cat.png", "fish.png").map { File(folder.root, it).apply { writeText(it) } }
    viewModel.addMedia(pictures.map(Uri::fromFile)).await()
    // Restoring empties the vault's media list.
    viewModel.restoreVault(viewModel.currentVault.value!!).await()
    assertTrue(viewModel.mediaState.value.isEmpty())
    val repository = (activity.application as it.eltavan.rigallery.GalleryApp).generatedComponent()
      .let { it as `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl` }.provideMediaRepositoryProvider.get() as MediaRepository
    val album = runBlocking { repository.getAlbums().first() }.single()
    assertEquals("Private" to 2L, album.label to album.count)
    // The restored file lands under the relative path Pictures/Private with its original text.
    assertEquals("fish.png", File(folder.root, "media/Pictures/Private/fish.png").readText())
  }
}
