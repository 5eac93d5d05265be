package it.eltavan.rigallery.feature_node.data.data_source

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

/**
 * Data access for blacklist, keyed by id. matchedAlbums is written as a JSON array and parsed back
 * inline, so no type converter is needed.
 */
class BlacklistDao_Impl(
  __db: RoomDatabase,
) : BlacklistDao {
  private val __db: RoomDatabase

  private val __deleteAdapterOfIgnoredAlbum: EntityDeleteOrUpdateAdapter<IgnoredAlbum>
  private val __upsertAdapterOfIgnoredAlbum: EntityUpsertAdapter<IgnoredAlbum>
  init {
    this.__db = __db
    this.__deleteAdapterOfIgnoredAlbum = object : EntityDeleteOrUpdateAdapter<IgnoredAlbum>() {
      protected override fun createQuery(): String = "DELETE FROM `blacklist` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: IgnoredAlbum) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__upsertAdapterOfIgnoredAlbum = EntityUpsertAdapter<IgnoredAlbum>(object : EntityInsertAdapter<IgnoredAlbum>() {
      protected override fun createQuery(): String = "INSERT INTO `blacklist` (`id`,`label`,`wildcard`,`location`,`matchedAlbums`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IgnoredAlbum) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.label)
        val _tmpWildcard: String? = entity.wildcard
        if (_tmpWildcard == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpWildcard)
        }
        statement.bindLong(4, entity.location.toLong())
        statement.bindText(5, Json.encodeToString(entity.matchedAlbums))
      }
    }, object : EntityDeleteOrUpdateAdapter<IgnoredAlbum>() {
      protected override fun createQuery(): String = "UPDATE `blacklist` SET `id` = ?,`label` = ?,`wildcard` = ?,`location` = ?,`matchedAlbums` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: IgnoredAlbum) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.label)
        val _tmpWildcard: String? = entity.wildcard
        if (_tmpWildcard == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpWildcard)
        }
        statement.bindLong(4, entity.location.toLong())
        statement.bindText(5, Json.encodeToString(entity.matchedAlbums))
        statement.bindLong(6, entity.id)
      }
    })
  }

  public override suspend fun addBlacklistedAlbum(ignoredAlbum: IgnoredAlbum): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfIgnoredAlbum.upsert(_connection, ignoredAlbum)
  }

  public override suspend fun removeBlacklistedAlbum(ignoredAlbum: IgnoredAlbum): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfIgnoredAlbum.handle(_connection, ignoredAlbum)
  }

  public override fun getBlacklistedAlbums(): Flow<List<IgnoredAlbum>> = createFlow(__db, false, arrayOf("blacklist")) { _connection ->
    val _sql: String = "SELECT * FROM blacklist"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfWildcard: Int = getColumnIndexOrThrow(_stmt, "wildcard")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfMatchedAlbums: Int = getColumnIndexOrThrow(_stmt, "matchedAlbums")
      val _result: MutableList<IgnoredAlbum> = mutableListOf<IgnoredAlbum>()
      while (_stmt.step()) {
        val _tmpWildcard: String?
        if (_stmt.isNull(_columnIndexOfWildcard)) {
          _tmpWildcard = null
        } else {
          _tmpWildcard = _stmt.getText(_columnIndexOfWildcard)
        }
        val _tmpMatchedAlbums: List<String> = Json.decodeFromString(_stmt.getText(_columnIndexOfMatchedAlbums))
        _result.add(IgnoredAlbum(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfLabel), _tmpWildcard,
            _stmt.getLong(_columnIndexOfLocation).toInt(), _tmpMatchedAlbums))
      }
      _result
    }
  }
}
