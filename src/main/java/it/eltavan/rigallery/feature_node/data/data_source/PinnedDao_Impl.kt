package it.eltavan.rigallery.feature_node.data.data_source

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum
import kotlinx.coroutines.flow.Flow

/**
 * Holds the statements for pinned_table, where rows are keyed by id; both delete and update
 * match on it.
 */
class PinnedDao_Impl(
    __db: RoomDatabase,
) : PinnedDao {
    val __db: RoomDatabase

    val __deleteAdapterOfPinnedAlbum: EntityDeleteOrUpdateAdapter<PinnedAlbum>

    val __upsertAdapterOfPinnedAlbum: EntityUpsertAdapter<PinnedAlbum>
    init {
        this.__db = __db
        this.__deleteAdapterOfPinnedAlbum = object : EntityDeleteOrUpdateAdapter<PinnedAlbum>() {
            override fun createQuery(): String = "DELETE FROM `pinned_table` WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: PinnedAlbum) {
                statement.bindLong(1, entity.id)
            }
        }
        // Room's upsert runs the INSERT first and falls back to the UPDATE only on a uniqueness
        // conflict, so a known id is updated in place.
        this.__upsertAdapterOfPinnedAlbum = EntityUpsertAdapter<PinnedAlbum>(
                object : EntityInsertAdapter<PinnedAlbum>() {
                    override fun createQuery(): String = "INSERT INTO `pinned_table` (`id`) VALUES (?)"

                    override fun bind(statement: SQLiteStatement, entity: PinnedAlbum) {
                        statement.bindLong(1, entity.id)
                    }
                },
                object : EntityDeleteOrUpdateAdapter<PinnedAlbum>() {
                    override fun createQuery(): String = "UPDATE `pinned_table` SET `id` = ? WHERE `id` = ?"

                    override fun bind(statement: SQLiteStatement, entity: PinnedAlbum) {
                        statement.bindLong(1, entity.id)
                        // Parameter 2 is the WHERE key. It equals the SET value, so an update
                        // never changes a row's id.
                        statement.bindLong(2, entity.id)
                    }
                },
            )
    }

    override suspend fun insertPinnedAlbum(pinnedAlbum: PinnedAlbum): Unit =
        performSuspending(__db, false, true, PinnedDaoConnectionAction(this, pinnedAlbum, 1))

    override suspend fun removePinnedAlbum(pinnedAlbum: PinnedAlbum): Unit =
        performSuspending(__db, false, true, PinnedDaoConnectionAction(this, pinnedAlbum, 0))

    override fun getPinnedAlbums(): Flow<List<PinnedAlbum>> = createFlow(__db, false, arrayOf("pinned_table")) { _connection ->
        val _sql: String = "SELECT * FROM pinned_table"
        _connection.prepare(_sql).use { _stmt ->
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _result: MutableList<PinnedAlbum> = mutableListOf<PinnedAlbum>()
            while (_stmt.step()) {
                _result.add(PinnedAlbum(_stmt.getLong(_columnIndexOfId)))
            }
            _result
        }
    }
}
