package it.eltavan.rigallery.feature_node.data.data_source

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import it.eltavan.rigallery.feature_node.domain.model.Event
import kotlinx.coroutines.flow.Flow

class EventDao_Impl(
  __db: RoomDatabase,
) : EventDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEvent: EntityInsertAdapter<Event>
  init {
    this.__db = __db
    this.__insertAdapterOfEvent = object : EntityInsertAdapter<Event>() {
      // nullif turns an id of 0 into NULL, so the database assigns the next id.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `events_table` (`id`,`mediaId`,`timestamp`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Event) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mediaId)
        statement.bindLong(3, entity.timestamp)
      }
    }
  }

  public override suspend fun addEvent(event: Event): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEvent.insert(_connection, event)
  }

  public override fun getTopMediaIds(): Flow<List<Long>> = createFlow(__db, false, arrayOf("events_table")) { _connection ->
    val _sql: String = "SELECT mediaId FROM events_table GROUP BY mediaId ORDER BY COUNT(*) DESC LIMIT 10"
    _connection.prepare(_sql).use { _stmt ->
      val _result: MutableList<Long> = mutableListOf<Long>()
      while (_stmt.step()) {
        _result.add(_stmt.getLong(0))
      }
      _result
    }
  }
}
