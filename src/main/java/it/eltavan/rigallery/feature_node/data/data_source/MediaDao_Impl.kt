package it.eltavan.rigallery.feature_node.data.data_source

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import it.eltavan.rigallery.feature_node.domain.model.Media.UriMedia

class MediaDao_Impl(
  __db: RoomDatabase,
) : MediaDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUriMedia: EntityInsertAdapter<UriMedia>
  init {
    this.__db = __db
    this.__insertAdapterOfUriMedia = object : EntityInsertAdapter<UriMedia>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `media` (`id`,`label`,`uri`,`path`,`relativePath`,`albumID`,`albumLabel`,`timestamp`,`expiryTimestamp`,`takenTimestamp`,`fullDate`,`mimeType`,`favorite`,`trashed`,`size`,`duration`,`ignored`,`height`,`width`,`orientation`,`analyzed`,`location`,`dominantColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UriMedia) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.label)
        statement.bindText(3, entity.uri.toString())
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
      }
    }
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun updateMedia(media: List<UriMedia>): Unit = performInTransactionSuspending(__db) {
    super@MediaDao_Impl.updateMedia(media)
  }

  public override suspend fun deleteAllMedia(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM media"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun addMediaList(media: List<UriMedia>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUriMedia.insert(_connection, media)
  }
}
