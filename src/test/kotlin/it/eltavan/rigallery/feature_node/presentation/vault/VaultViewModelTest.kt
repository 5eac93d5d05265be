package it.eltavan.rigallery.feature_node.presentation.vault

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import it.eltavan.rigallery.`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`
import it.eltavan.rigallery.feature_node.data.data_source.KeychainHolder
import it.eltavan.rigallery.feature_node.presentation.main.MainActivity
import kotlinx.coroutines.Job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.keystore.AndroidKeyStoreStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VaultViewModelTest {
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
    viewModel.createVault("Old").await()
    val old = viewModel.currentVault.value!!
    viewModel.createVault("Private").await()
    val vault = viewModel.currentVault.value!!
    val pictures = (1..2).map { File(activity.cacheDir, "$it.png").apply { writeBytes(ByteArray(64) { i -> (i * it).toByte() }) } }
    viewModel.addMedia(pictures.map(Uri::fromFile)).await()
    ShadowLooper.idleMainLooper()
    assertEquals(listOf("Old", "Private"), viewModel.vaults.value.map { it.name }.sorted())
    val media = viewModel.mediaState.value
    assertEquals(listOf("1.png", "2.png"), media.map { it.label }.sorted())
    // Stored encrypted, and the key gives the bytes back.
    val stored = File(media.first { it.label == "1.png" }.path).readBytes()
    assertFalse(stored.copyOfRange(12, stored.size).contentEquals(pictures[0].readBytes()))
    assertArrayEquals(pictures[0].readBytes(), keychain.decrypt(stored))

    viewModel.deleteMedia(media.first { it.label == "1.png" }).await()
    assertEquals(listOf("2.png"), viewModel.mediaState.value.map { it.label })
    viewModel.deleteVault(vault).await()
    ShadowLooper.idleMainLooper()
    assertEquals(listOf(old), viewModel.vaults.value)
    assertEquals(old, viewModel.currentVault.value)
    assertTrue(viewModel.mediaState.value.isEmpty())
    assertFalse(keychain.vaultFolder(vault).exists())
  }
}
