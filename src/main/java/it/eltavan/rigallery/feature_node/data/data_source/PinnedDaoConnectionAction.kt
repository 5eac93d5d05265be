package it.eltavan.rigallery.feature_node.data.data_source

import androidx.sqlite.SQLiteConnection

import it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum

// action 0 deletes the album, any other value upserts it.
class PinnedDaoConnectionAction(
    private val dao: PinnedDao_Impl,
    private val album: PinnedAlbum,
    private val action: Int
) : (SQLiteConnection) -> Unit {
    /**
     * Negative and every other nonzero action upsert; deleting an id that has no row changes
     * nothing.
     */
    override fun invoke(db: SQLiteConnection) {
        when (action) {
            0 -> dao.__deleteAdapterOfPinnedAlbum.handle(db, album)
            else -> dao.__upsertAdapterOfPinnedAlbum.upsert(db, album)
        }
    }
}
