/*
 * Maps vault rows and encrypted media rows between SQLite and Kotlin objects for a Room database.
 * The init block builds the statement adapters once. Each public method then hands one of them, or
 * a freshly prepared statement, a connection taken from the stored database, and the statement is
 * closed when its `use` block ends. UUIDs cross the boundary as text, written with toString and
 * parsed back with UUID.fromString, so every lookup by uuid compares text. Vault reads come back
 * as a Flow that re-runs when the vaults table changes, while media reads return a single list.
 */
package it.eltavan.rigallery.feature_node.data.data_source

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia2
import it.eltavan.rigallery.feature_node.domain.model.Vault
import kotlinx.coroutines.flow.Flow
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Data access for vaults and their encrypted media. Every write runs on a writable connection
 * inside a transaction; the reads use a read-only connection without one.
 */
@Suppress("KotlinRedundantDiagnosticSuppress")
class VaultDao_Impl(
  __db: RoomDatabase,
) : VaultDao {
  /**
   * Passed into every perform or flow call below; each call borrows a connection from it and none
   * is held between calls.
   */
  private val __db: RoomDatabase

  /**
   * Deletes match on uuid alone, so the name of the vault passed in plays no part in which row is
   * removed.
   */
  private val __deleteAdapterOfVault: EntityDeleteOrUpdateAdapter<Vault>
  private val __upsertAdapterOfVault: EntityUpsertAdapter<Vault>
  /**
   * Pairs an insert and an update that cover all 23 encrypted_media columns. The update matches
   * rows on id, not uuid, so the media's id alone decides which existing row gets replaced.
   */
  private val __upsertAdapterOfEncryptedMedia2: EntityUpsertAdapter<EncryptedMedia2>
  init {
    this.__db = __db
    this.__deleteAdapterOfVault = object : EntityDeleteOrUpdateAdapter<Vault>() {
      protected override fun createQuery(): String = "DELETE FROM `vaults` WHERE `uuid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Vault) {
        // Bound as UUID.toString text, which must equal the stored text exactly for the delete to
        // find the row.
        statement.bindText(1, entity.uuid.toString())
      }
    }
    // Upsert runs the INSERT first and falls back to the UPDATE below only when the insert hits a
    // key conflict. The update matches on uuid, so upserting a known vault under a changed name
    // renames it.
    this.__upsertAdapterOfVault = EntityUpsertAdapter<Vault>(object : EntityInsertAdapter<Vault>() {
      protected override fun createQuery(): String = "INSERT INTO `vaults` (`uuid`,`name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Vault) {
        // Parameter positions follow the column list in the query: 1 is uuid and 2 is name.
        statement.bindText(1, entity.uuid.toString())
        statement.bindText(2, entity.name)
      }
    }, object : EntityDeleteOrUpdateAdapter<Vault>() {
      // The uuid is bound twice, as the new value and in the WHERE clause, so this update only
      // rewrites the row it already matches.
      protected override fun createQuery(): String = "UPDATE `vaults` SET `uuid` = ?,`name` = ? WHERE `uuid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Vault) {
        statement.bindText(1, entity.uuid.toString())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.uuid.toString())
      }
    })
    this.__upsertAdapterOfEncryptedMedia2 = EntityUpsertAdapter<EncryptedMedia2>(object :
        EntityInsertAdapter<EncryptedMedia2>() {
      // The id is bound from the entity as given, so the caller chooses it, and reusing an
      // existing id is what sends the upsert down its update path.
      protected override fun createQuery(): String = "INSERT INTO `encrypted_media` (`id`,`label`,`uuid`,`path`,`relativePath`,`albumID`,`albumLabel`,`timestamp`,`expiryTimestamp`,`takenTimestamp`,`fullDate`,`mimeType`,`favorite`,`trashed`,`size`,`duration`,`ignored`,`height`,`width`,`orientation`,`analyzed`,`location`,`dominantColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EncryptedMedia2) {
        // Positions 1 to 23 must follow the column order in the INSERT text; binding a value at
        // the wrong position stores it in another column without any error.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.label)
        statement.bindText(3, entity.uuid.toString())
        statement.bindText(4, entity.path)
        statement.bindText(5, entity.relativePath)
        statement.bindLong(6, entity.albumID)
        statement.bindText(7, entity.albumLabel)
        statement.bindLong(8, entity.timestamp)
        // Nullable fields bind SQL NULL when absent. The ten such columns are expiryTimestamp,
        // takenTimestamp, duration, ignored, height, width, orientation, analyzed, location and
        // dominantColor; every other column is always bound a value.
        val _tmpExpiryTimestamp: Long? = entity.expiryTimestamp
        if (_tmpExpiryTimestamp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpExpiryTimestamp)
        }
        val _tmpTakenTimestamp: Long? = entity.takenTimestamp
        if (_tmpTakenTimestamp == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpTakenTimestamp)
        }
        statement.bindText(11, entity.fullDate)
        statement.bindText(12, entity.mimeType)
        // favorite and trashed are Int flags, widened to Long for SQLite's integer binding.
        statement.bindLong(13, entity.favorite.toLong())
        statement.bindLong(14, entity.trashed.toLong())
        statement.bindLong(15, entity.size)
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDuration)
        }
        val _tmpIgnored: Int? = entity.ignored
        if (_tmpIgnored == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpIgnored.toLong())
        }
        val _tmpHeight: Int? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpHeight.toLong())
        }
        val _tmpWidth: Int? = entity.width
        if (_tmpWidth == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpWidth.toLong())
        }
        val _tmpOrientation: Int? = entity.orientation
        if (_tmpOrientation == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpOrientation.toLong())
        }
        val _tmpAnalyzed: Int? = entity.analyzed
        if (_tmpAnalyzed == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpAnalyzed.toLong())
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLocation)
        }
        val _tmpDominantColor: Int? = entity.dominantColor
        if (_tmpDominantColor == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpDominantColor.toLong())
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<EncryptedMedia2>() {
      // Binds the same 23 values in the same order as the insert, then the id again as the 24th
      // parameter for the WHERE clause.
      protected override fun createQuery(): String = "UPDATE `encrypted_media` SET `id` = ?,`label` = ?,`uuid` = ?,`path` = ?,`relativePath` = ?,`albumID` = ?,`albumLabel` = ?,`timestamp` = ?,`expiryTimestamp` = ?,`takenTimestamp` = ?,`fullDate` = ?,`mimeType` = ?,`favorite` = ?,`trashed` = ?,`size` = ?,`duration` = ?,`ignored` = ?,`height` = ?,`width` = ?,`orientation` = ?,`analyzed` = ?,`location` = ?,`dominantColor` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EncryptedMedia2) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.label)
        statement.bindText(3, entity.uuid.toString())
        statement.bindText(4, entity.path)
        statement.bindText(5, entity.relativePath)
        statement.bindLong(6, entity.albumID)
        statement.bindText(7, entity.albumLabel)
        statement.bindLong(8, entity.timestamp)
        val _tmpExpiryTimestamp: Long? = entity.expiryTimestamp
        if (_tmpExpiryTimestamp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpExpiryTimestamp)
        }
        val _tmpTakenTimestamp: Long? = entity.takenTimestamp
        if (_tmpTakenTimestamp == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpTakenTimestamp)
        }
        statement.bindText(11, entity.fullDate)
        statement.bindText(12, entity.mimeType)
        statement.bindLong(13, entity.favorite.toLong())
        statement.bindLong(14, entity.trashed.toLong())
        statement.bindLong(15, entity.size)
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDuration)
        }
        val _tmpIgnored: Int? = entity.ignored
        if (_tmpIgnored == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpIgnored.toLong())
        }
        val _tmpHeight: Int? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpHeight.toLong())
        }
        val _tmpWidth: Int? = entity.width
        if (_tmpWidth == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpWidth.toLong())
        }
        val _tmpOrientation: Int? = entity.orientation
        if (_tmpOrientation == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpOrientation.toLong())
        }
        val _tmpAnalyzed: Int? = entity.analyzed
        if (_tmpAnalyzed == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpAnalyzed.toLong())
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLocation)
        }
        val _tmpDominantColor: Int? = entity.dominantColor
        if (_tmpDominantColor == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpDominantColor.toLong())
        }
        // Parameter 24 feeds WHERE id, and parameter 1 sets id to that same value, so the key
        // never changes.
        statement.bindLong(24, entity.id)
      }
    })
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun deleteVault(vault: Vault): Unit = performInTransactionSuspending(__db) {
    // Calls this DAO makes from the default implementation run on the connection of the
    // transaction opened here, so they commit together or all roll back if one throws.
    super@VaultDao_Impl.deleteVault(vault)
  }

  /**
   * Only rows whose uuid text matches are removed. The adapter's affected-row count is dropped, so
   * deleting a vault that isn't stored finishes without error.
   */
  public override suspend fun deleteVaultInfo(vault: Vault): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfVault.handle(_connection, vault)
  }

  /**
   * The insert attempt and any fallback update run on the same writable connection in one
   * transaction. A failure other than a key conflict reaches the caller.
   */
  public override suspend fun upsertVault(vault: Vault): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfVault.upsert(_connection, vault)
  }

  /**
   * Observes only the vaults table. The block runs when the flow is collected and again after each
   * committed change to that table, each time emitting a fresh list; an empty table gives an empty
   * list.
   */
  public override fun getVaults(): Flow<List<Vault>> = createFlow(__db, false, arrayOf("vaults")) { _connection ->
    val _sql: String = "SELECT * FROM vaults"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _result: MutableList<Vault> = mutableListOf<Vault>()
      while (_stmt.step()) {
        // UUID.fromString throws IllegalArgumentException on text that is not a valid UUID, which
        // ends the flow with that error.
        _result.add(Vault(UUID.fromString(_stmt.getText(_columnIndexOfUuid)), _stmt.getText(_columnIndexOfName)))
      }
      _result
    }
  }

  /**
   * Keyed on id: upserting media with an existing id rewrites every column of that row, including
   * uuid, which can move the row to another vault.
   */
  public override suspend fun upsertMediaInVault(media: EncryptedMedia2): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfEncryptedMedia2.upsert(_connection, media)
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun deleteMediaFromVault(media: EncryptedMedia2): Long = performInTransactionSuspending(__db) {
    // Its Long result is returned unchanged once the transaction commits.
    super@VaultDao_Impl.deleteMediaFromVault(media)
  }

  /**
   * Both conditions must hold, so an id stored under a different vault's uuid is left alone. The
   * result comes from getTotalChangedRows, the row count changed by this last statement; for
   * example, it returns 0 when nothing matched.
   */
  public override suspend fun deleteMediaFromVault(uuid: UUID, id: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM encrypted_media WHERE uuid = ? AND id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: String = uuid.toString()
      _stmt.bindText(_argIndex, _tmp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Removes every media row of the vault in a single statement. No count is returned, and a uuid
   * with no rows is not an error.
   */
  public override suspend fun deleteMediaFromVault(uuid: UUID): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM encrypted_media WHERE uuid = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: String = uuid.toString()
      _stmt.bindText(_argIndex, _tmp)
      _stmt.step()
    }
  }

  /**
   * Writes to the media table, not encrypted_media, and matches on id alone. The new path is bound
   * first and the id second, following the placeholder order.
   */
  public override suspend fun updateMediaPath(id: Long, newPath: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE media SET path = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, newPath)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * A null uuid binds SQL NULL, and because uuid = NULL is never true in SQL, that call returns an
   * empty list.
   */
  public override suspend fun getMediaFromVault(uuid: UUID?): List<EncryptedMedia2> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM encrypted_media WHERE uuid = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: String? = uuid?.toString()
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      // All 23 indexes are resolved by name once, so the SELECT * column order doesn't matter, but
      // a column missing from the table throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfRelativePath: Int = getColumnIndexOrThrow(_stmt, "relativePath")
      val _columnIndexOfAlbumID: Int = getColumnIndexOrThrow(_stmt, "albumID")
      val _columnIndexOfAlbumLabel: Int = getColumnIndexOrThrow(_stmt, "albumLabel")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfExpiryTimestamp: Int = getColumnIndexOrThrow(_stmt, "expiryTimestamp")
      val _columnIndexOfTakenTimestamp: Int = getColumnIndexOrThrow(_stmt, "takenTimestamp")
      val _columnIndexOfFullDate: Int = getColumnIndexOrThrow(_stmt, "fullDate")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
      val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfIgnored: Int = getColumnIndexOrThrow(_stmt, "ignored")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfOrientation: Int = getColumnIndexOrThrow(_stmt, "orientation")
      val _columnIndexOfAnalyzed: Int = getColumnIndexOrThrow(_stmt, "analyzed")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfDominantColor: Int = getColumnIndexOrThrow(_stmt, "dominantColor")
      val _result: MutableList<EncryptedMedia2> = mutableListOf<EncryptedMedia2>()
      while (_stmt.step()) {
        val _item: EncryptedMedia2
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpLabel: String
        _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        val _tmpUuid: UUID
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfUuid)
        // Parsing fails with IllegalArgumentException on a malformed stored uuid, which aborts the
        // whole read.
        _tmpUuid = UUID.fromString(_tmp_1)
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        val _tmpRelativePath: String
        _tmpRelativePath = _stmt.getText(_columnIndexOfRelativePath)
        val _tmpAlbumID: Long
        _tmpAlbumID = _stmt.getLong(_columnIndexOfAlbumID)
        val _tmpAlbumLabel: String
        _tmpAlbumLabel = _stmt.getText(_columnIndexOfAlbumLabel)
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        // Nullable columns are checked with isNull first, because SQLite's integer read returns 0
        // for NULL and would hide the absence.
        val _tmpExpiryTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfExpiryTimestamp)) {
          _tmpExpiryTimestamp = null
        } else {
          _tmpExpiryTimestamp = _stmt.getLong(_columnIndexOfExpiryTimestamp)
        }
        val _tmpTakenTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfTakenTimestamp)) {
          _tmpTakenTimestamp = null
        } else {
          _tmpTakenTimestamp = _stmt.getLong(_columnIndexOfTakenTimestamp)
        }
        val _tmpFullDate: String
        _tmpFullDate = _stmt.getText(_columnIndexOfFullDate)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
        val _tmpFavorite: Int
        // Read as a 64-bit integer and narrowed with toInt, which keeps only the low 32 bits, so a
        // stored 4294967297 reads back as 1.
        _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite).toInt()
        val _tmpTrashed: Int
        _tmpTrashed = _stmt.getLong(_columnIndexOfTrashed).toInt()
        val _tmpSize: Long
        _tmpSize = _stmt.getLong(_columnIndexOfSize)
        val _tmpDuration: String?
        if (_stmt.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
        }
        val _tmpIgnored: Int?
        if (_stmt.isNull(_columnIndexOfIgnored)) {
          _tmpIgnored = null
        } else {
          _tmpIgnored = _stmt.getLong(_columnIndexOfIgnored).toInt()
        }
        val _tmpHeight: Int?
        if (_stmt.isNull(_columnIndexOfHeight)) {
          _tmpHeight = null
        } else {
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
        }
        val _tmpWidth: Int?
        if (_stmt.isNull(_columnIndexOfWidth)) {
          _tmpWidth = null
        } else {
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
        }
        val _tmpOrientation: Int?
        if (_stmt.isNull(_columnIndexOfOrientation)) {
          _tmpOrientation = null
        } else {
          _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
        }
        val _tmpAnalyzed: Int?
        if (_stmt.isNull(_columnIndexOfAnalyzed)) {
          _tmpAnalyzed = null
        } else {
          _tmpAnalyzed = _stmt.getLong(_columnIndexOfAnalyzed).toInt()
        }
        val _tmpLocation: String?
        if (_stmt.isNull(_columnIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        }
        val _tmpDominantColor: Int?
        if (_stmt.isNull(_columnIndexOfDominantColor)) {
          _tmpDominantColor = null
        } else {
          _tmpDominantColor = _stmt.getLong(_columnIndexOfDominantColor).toInt()
        }
        // The 23 values are passed by position, so their order must follow the EncryptedMedia2
        // constructor; a mismatch between two same-typed neighbours would compile and swap them
        // silently.
        _item =
            EncryptedMedia2(_tmpId,_tmpLabel,_tmpUuid,_tmpPath,_tmpRelativePath,_tmpAlbumID,_tmpAlbumLabel,_tmpTimestamp,_tmpExpiryTimestamp,_tmpTakenTimestamp,_tmpFullDate,_tmpMimeType,_tmpFavorite,_tmpTrashed,_tmpSize,_tmpDuration,_tmpIgnored,_tmpHeight,_tmpWidth,_tmpOrientation,_tmpAnalyzed,_tmpLocation,_tmpDominantColor)
        _result.add(_item)
      }
      // With no matching rows the loop never runs and an empty list is returned.
      _result
    }
  }

  public companion object {
    /**
     * No type converters are needed, because UUIDs and the Int flags are converted inline in the
     * statements above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
