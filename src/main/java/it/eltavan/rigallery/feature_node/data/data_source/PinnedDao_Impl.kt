package it.eltavan.rigallery.feature_node.data.data_source

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum

/**
 * Holds the statements for pinned_album, where rows are keyed by uuid; both delete and update
 * match on it.
 */
class PinnedDao_Impl(
    __db: RoomDatabase,
) {
    val __db: RoomDatabase

    val __deleteAdapterOfPinnedAlbum: EntityDeleteOrUpdateAdapter<PinnedAlbum>

    val __upsertAdapterOfPinnedAlbum: EntityUpsertAdapter<PinnedAlbum>
    init {
        this.__db = __db
        this.__deleteAdapterOfPinnedAlbum = object : EntityDeleteOrUpdateAdapter<PinnedAlbum>() {
            override fun createQuery(): String = "DELETE FROM `pinned_album` WHERE `uuid` = ?"

            override fun bind(statement: SQLiteStatement, entity: PinnedAlbum) {
                statement.bindText(1, entity.uuid)
            }
        }
        // Room's upsert runs the INSERT first and falls back to the UPDATE only on a uniqueness
        // conflict, so a known uuid is updated in place.
        this.__upsertAdapterOfPinnedAlbum = EntityUpsertAdapter<PinnedAlbum>(
                object : EntityInsertAdapter<PinnedAlbum>() {
                    override fun createQuery(): String = "INSERT INTO `pinned_album` (`uuid`,`id`,`label`) VALUES (?,?,?)"

                    override fun bind(statement: SQLiteStatement, entity: PinnedAlbum) {
                        statement.bindText(1, entity.uuid)
                        statement.bindLong(2, entity.id)
                        statement.bindText(3, entity.label)
                    }
                },
                object : EntityDeleteOrUpdateAdapter<PinnedAlbum>() {
                    override fun createQuery(): String = "UPDATE `pinned_album` SET `uuid` = ?,`id` = ?,`label` = ? WHERE `uuid` = ?"

                    override fun bind(statement: SQLiteStatement, entity: PinnedAlbum) {
                        statement.bindText(1, entity.uuid)
                        statement.bindLong(2, entity.id)
                        statement.bindText(3, entity.label)
                        // Parameter 4 is the WHERE key. It equals the SET value, so an update
                        // never changes a row's uuid.
                        statement.bindText(4, entity.uuid)
                    }
                },
            )
    }
}
