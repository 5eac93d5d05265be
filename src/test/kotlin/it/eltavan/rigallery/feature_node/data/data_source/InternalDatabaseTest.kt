/*
 * Tests InternalDatabase under Room, using an in-memory instance for DAO behaviour and an on-disk
 * file named internal_db for migrations. version1 writes a raw SQLite file at version 1 holding
 * one pinned row. The file-backed builder then migrates that file to 14 and validates it against
 * the schema. The DAO cases cover upserts by key, deletes that return row counts, the top-media
 * query and the replacement of the whole media list. The in-memory database is closed after each
 * test; file-backed instances are closed where they are opened.
 */
package it.eltavan.rigallery.feature_node.data.data_source

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import it.eltavan.rigallery.feature_node.domain.model.Event
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia2
import it.eltavan.rigallery.feature_node.domain.model.Media.UriMedia
import it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum
import it.eltavan.rigallery.feature_node.domain.model.Vault
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class InternalDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets the blocking DAO calls and raw queries run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, InternalDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Each call opens a new Room instance on the same file, so a later call sees what an earlier
     * one wrote or migrated.
     */
    private fun file() = Room.databaseBuilder(context, InternalDatabase::class.java, "internal_db").allowMainThreadQueries().build()

    /**
     * Turns each row into its columns joined by "|", for example id 2 with path /b gives "2|/b".
     */
    private fun rows(sql: String): List<String> = db.openHelper.readableDatabase.query(sql).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) } else null }.toList()
    }

    /**
     * Only the id-derived strings and the vault differ between calls; all other fields are fixed.
     */
    private fun encrypted(id: Long, vault: UUID) = EncryptedMedia2(id, "m$id", vault, "/v/$id", "v/", 1L, "A", 10L, null, 5L,
        "d", "image/jpeg", 0, 0, 100L, null, 0, 4, 3, null, 0, null, null)

    private fun media(id: Long, path: String) = UriMedia(id = id, label = "m$id", uri = Uri.parse("content://media/$id"), path = path,
        relativePath = "p/", albumID = 1L, albumLabel = "A", timestamp = 10L, fullDate = "d", mimeType = "image/png",
        favorite = 0, trashed = 0, size = 1L)

    private fun version1(pinnedTable: String) {
        // Deleting first means every migration starts from exactly this one-table, one-row state;
        // taking the CREATE statement as a parameter lets a test build a table that differs from
        // the schema.
        context.deleteDatabase("internal_db")
        // Version 1 held only pinned_table: every other table is created by a migration step.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("internal_db"), null).use {
            it.execSQL(pinnedTable)
            it.execSQL("INSERT INTO pinned_table (id) VALUES (7)")
            // Setting user_version to 1 makes Room treat the file as version 1 and run every
            // migration step up to 14.
            it.version = 1
        }
    }

    @Test
    fun opensAtVersion14AndUpgradesAVersion1File() = runBlocking<Unit> {
        version1("CREATE TABLE `pinned_table` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        file().apply {
            assertEquals(listOf(PinnedAlbum(7)), pinnedDao.getPinnedAlbums().first())
            assertEquals(14, openHelper.readableDatabase.version)
            close()
        }
        // Reopened at 14, the file validates without migrating.
        file().apply { assertEquals(listOf(PinnedAlbum(7)), pinnedDao.getPinnedAlbums().first()); close() }
        // Once the file is gone, a new build creates the database at the current schema with no
        // vaults.
        context.deleteDatabase("internal_db")
        file().apply { assertEquals(emptyList<Vault>(), vaultDao.getVaults().first()); close() }
    }

    @Test
    fun upgradedFileThatDiffersFromTheSchemaFailsValidation() {
        version1("CREATE TABLE `pinned_table` (`id` INTEGER NOT NULL, `label` TEXT, PRIMARY KEY(`id`))")
        val db = file()
        // Opening the writable database runs the migrations and then validation; the extra label
        // column leaves pinned_table unlike the expected table, so Room throws an
        // IllegalStateException naming that table.
        val e = assertThrows(IllegalStateException::class.java) { db.openHelper.writableDatabase }
        assertTrue(e.message!!.contains("pinned_table(it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum)"))
        db.close()
    }

    @Test
    fun vaultLifecycle() = runBlocking<Unit> {
        val dao = db.vaultDao
        val vault = Vault(UUID.randomUUID(), "Private")
        val other = Vault(UUID.randomUUID(), "Other")
        dao.upsertVault(vault)
        dao.upsertVault(other)
        dao.upsertVault(vault.copy(name = "Renamed")) // same uuid: updated, not added
        assertEquals(setOf(vault.copy(name = "Renamed"), other), dao.getVaults().first().toSet())
        val (m1, m2, m3) = listOf(encrypted(1, vault.uuid), encrypted(2, vault.uuid), encrypted(3, other.uuid))
        listOf(m1, m2, m3).forEach { dao.upsertMediaInVault(it) }
        dao.upsertMediaInVault(m2.copy(label = "new"))
        // m3 belongs to the other vault, so only m1 and the relabelled m2 come back, in that
        // order.
        assertEquals(listOf(m1, m2.copy(label = "new")), dao.getMediaFromVault(vault.uuid))
        // The delete returns how many rows it removed: 1 the first time and 0 once m1 is gone.
        assertEquals(1L, dao.deleteMediaFromVault(m1))
        assertEquals(0L, dao.deleteMediaFromVault(m1))
        assertEquals(0, dao.deleteMediaFromVault(other.uuid, 2L)) // id 2 is not in that vault
        assertEquals(listOf(m2.copy(label = "new")), dao.getMediaFromVault(vault.uuid))
        // Deleting the vault also removes its media, as the empty read below shows, while the
        // other vault keeps m3.
        dao.deleteVault(vault)
        assertEquals(listOf(other), dao.getVaults().first())
        assertEquals(emptyList<EncryptedMedia2>(), dao.getMediaFromVault(vault.uuid))
        assertEquals(listOf(m3), dao.getMediaFromVault(other.uuid))
        // A null vault id matches no row and gives an empty list instead of failing.
        assertEquals(emptyList<EncryptedMedia2>(), dao.getMediaFromVault(null))
    }

    @Test
    fun pinAndUnpinThroughTheConnectionAction() = runBlocking<Unit> {
        // Cast to the implementation because PinnedDaoConnectionAction takes PinnedDao_Impl.
        val dao = db.pinnedDao as PinnedDao_Impl
        dao.insertPinnedAlbum(PinnedAlbum(1))
        dao.insertPinnedAlbum(PinnedAlbum(1)) // known album: upsert updates, no second row
        performSuspending(db, false, true, PinnedDaoConnectionAction(dao, PinnedAlbum(2), -1)) // nonzero upserts
        assertEquals(listOf(PinnedAlbum(1), PinnedAlbum(2)), dao.getPinnedAlbums().first())
        // A zero third argument removes the album, so pinned album 1 is gone afterwards.
        performSuspending(db, false, true, PinnedDaoConnectionAction(dao, PinnedAlbum(1), 0))
        dao.removePinnedAlbum(PinnedAlbum(9)) // no such row: nothing changes
        assertEquals(listOf(PinnedAlbum(2)), dao.getPinnedAlbums().first())
    }

    @Test
    fun blacklistEventsAndMediaRules() = runBlocking<Unit> {
        val album = IgnoredAlbum(3, "Screenshots", "Scr.*", 1, listOf("Screenshots", "Shots"))
        db.blacklistDao.addBlacklistedAlbum(IgnoredAlbum(3, "old"))
        // The second add with id 3 replaces the first row, so the list holds the full album once,
        // followed by id 4.
        db.blacklistDao.addBlacklistedAlbum(album)
        db.blacklistDao.addBlacklistedAlbum(IgnoredAlbum(4, "Other"))
        assertEquals(listOf(album, IgnoredAlbum(4, "Other")), db.blacklistDao.getBlacklistedAlbums().first())
        db.blacklistDao.removeBlacklistedAlbum(album)
        assertEquals(listOf(IgnoredAlbum(4, "Other")), db.blacklistDao.getBlacklistedAlbums().first())

        (1L..12L).forEach { db.eventDao.addEvent(Event(mediaId = it, timestamp = it)) }
        // Adds three events to media 5, which then has four in all; the next line gives media 9
        // three in all, while every other id keeps one.
        repeat(3) { db.eventDao.addEvent(Event(mediaId = 5, timestamp = 0)) }
        repeat(2) { db.eventDao.addEvent(Event(mediaId = 9, timestamp = 0)) }
        val top = db.eventDao.getTopMediaIds().first()
        // Media 5 and 9 rank first and second by event count, and twelve distinct ids come back as
        // ten, so the list is cut at ten.
        assertEquals(listOf(5L, 9L), top.take(2))
        assertEquals(10, top.size)

        db.mediaDao.updateMedia(listOf(media(1, "/a"), media(2, "/b")))
        db.mediaDao.updateMedia(listOf(media(2, "/b"), media(3, "/c"))) // replaces the whole list
        // Although called on vaultDao, this changes the path in the media table, so the raw read
        // below shows /moved for id 3.
        db.vaultDao.updateMediaPath(3, "/moved")
        assertEquals(listOf("2|/b", "3|/moved"), rows("SELECT id, path FROM media ORDER BY id"))
    }
}
