/*
 * Holds the vault screen's state as read-only StateFlows: the stored vault list, the chosen vault
 * and that vault's encrypted media. Every change is written through the repository first. setVault
 * is then called to store the chosen vault and read its media again, so the media list always
 * comes fresh from storage and is never edited in place. Each mutating method returns its launched
 * Job and joins that reload, so a caller that joins sees the refreshed state.
 */
package it.eltavan.rigallery.feature_node.presentation.vault

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia2
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID

class VaultViewModel(private val repository: MediaRepository, private val workManager: WorkManager) : ViewModel() {
  /**
   * Collected eagerly in the view-model scope, so it starts as an empty list and then follows the
   * repository's stream; just after a change it may still hold the previous list.
   */
  val vaults: StateFlow<List<Vault>> = repository.getVaults().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  private val _currentVault = MutableStateFlow<Vault?>(null)
  val currentVault: StateFlow<Vault?> = _currentVault.asStateFlow()

  /** The current vault's media. */
  private val _mediaState = MutableStateFlow<List<EncryptedMedia2>>(emptyList())
  val mediaState: StateFlow<List<EncryptedMedia2>> = _mediaState.asStateFlow()

  /**
   * A null vault clears the selection, and orEmpty turns the skipped read into an empty media
   * list.
   */
  fun setVault(vault: Vault?): Job = viewModelScope.launch {
    _currentVault.value = vault
    _mediaState.value = vault?.let { repository.getEncryptedMedia(it) }.orEmpty()
  }

  /** Creates the vault and makes it the current one. */
  fun createVault(name: String): Job = viewModelScope.launch {
    val vault = Vault(UUID.randomUUID(), name)
    repository.createVault(vault)
    // Joining makes this Job end only after the new vault's media have been read.
    setVault(vault).join()
  }

  fun addMedia(media: List<Uri>): Job = viewModelScope.launch {
    // With no vault chosen, the Uris are dropped and nothing is written.
    val vault = currentVault.value ?: return@launch
    repository.addMediaToVault(vault, media)
    setVault(vault).join()
  }

  fun deleteMedia(media: EncryptedMedia2): Job = viewModelScope.launch {
    repository.deleteEncryptedMedia(media)
    // Reloads whichever vault is current at this point; with none, the media list becomes empty.
    setVault(currentVault.value).join()
  }

  /** The stored vaults once read, for the loading route to choose setup or display. */
  suspend fun loadVaults(): List<Vault> = repository.getVaults().first()

  /** Decrypts the vault's media back into the gallery. */
  fun restoreVault(vault: Vault): Job = viewModelScope.launch {
    repository.restoreVault(vault)
    // Reloads the current vault, not the restored one, so the shown list is reread whichever vault
    // was restored.
    setVault(currentVault.value).join()
  }

  /** Deletes the vault with its media; the current vault becomes another one, if any is left. */
  fun deleteVault(vault: Vault): Job = viewModelScope.launch {
    repository.deleteVault(vault)
    // vaults may still list the deleted vault because the flow updates asynchronously, so it is
    // skipped by equality; with no other vault left the selection becomes null. Deleting a vault
    // that is not current leaves the selection alone.
    if (currentVault.value == vault) setVault(vaults.value.firstOrNull { it != vault }).join()
  }
}
