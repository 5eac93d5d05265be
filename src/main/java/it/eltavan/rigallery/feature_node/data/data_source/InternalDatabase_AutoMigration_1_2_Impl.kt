/*
 * Applies one of a numbered set of SQLite schema changes to an open connection when a Room
 * database moves between two versions. The constructor takes the version pair that it passes to
 * Room's Migration, plus a migrationId. migrate branches on that id alone, so the version numbers
 * never change which statements run. Each branch runs its statements in order on the same
 * connection. Several branches alter or rebuild tables that other branches create, so a branch can
 * only succeed once the tables it touches already exist.
 */
package it.eltavan.rigallery.feature_node.data.data_source

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * startVersion and endVersion go only to the Migration superclass, while migrationId is kept as a
 * public property and read by migrate.
 */
internal class InternalDatabase_AutoMigration_1_2_Impl(
    startVersion: Int,
    endVersion: Int,
    val migrationId: Int,
) : Migration(startVersion, endVersion) {
    /**
     * No transaction is opened here. A failing statement throws out of migrate, and the remaining
     * statements of that branch do not run.
     */
    override fun migrate(db: SQLiteConnection) {
        // Each migrationId selects the schema change this instance applies.
        when (migrationId) {
            0 -> {
                // IF NOT EXISTS makes this do nothing when blacklist already exists, even if its
                // columns differ from these.
                db.execSQL("CREATE TABLE IF NOT EXISTS `blacklist` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
            1 -> {
                // Existing rows get NULL for the new column. Each of these ALTERs fails if its
                // table is missing or already has dominantColor.
                db.execSQL("ALTER TABLE `media` ADD COLUMN `dominantColor` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `classified_media` ADD COLUMN `dominantColor` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `encrypted_media` ADD COLUMN `dominantColor` INTEGER DEFAULT NULL")
            }
            2 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `events_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
            }
            3 -> {
                // SQLite cannot change a column's constraints in place, so the table is rebuilt by
                // creating a new definition, copying rows, dropping the old table and renaming.
                // Compared with the table branch 2 creates, this definition drops NOT NULL from
                // id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_new_events_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mediaId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
                // The copy must come before the drop, or the rows are lost. Explicit column lists
                // keep values aligned even if the column order differs.
                db.execSQL("INSERT INTO `_new_events_table` (`id`,`mediaId`,`timestamp`) SELECT `id`,`mediaId`,`timestamp` FROM `events_table`")
                db.execSQL("DROP TABLE `events_table`")
                // The rename can only follow the drop, because the name events_table is taken
                // until then.
                db.execSQL("ALTER TABLE `_new_events_table` RENAME TO `events_table`")
            }
            4 -> {
                // This is the same rebuild as branch 3, but id is declared NOT NULL again,
                // matching the definition from branch 2.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_new_events_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
                db.execSQL("INSERT INTO `_new_events_table` (`id`,`mediaId`,`timestamp`) SELECT `id`,`mediaId`,`timestamp` FROM `events_table`")
                db.execSQL("DROP TABLE `events_table`")
                db.execSQL("ALTER TABLE `_new_events_table` RENAME TO `events_table`")
            }
            5 -> {
                db.execSQL("ALTER TABLE `blacklist` ADD COLUMN `wildcard` TEXT DEFAULT NULL")
                // SQLite requires a non-null default when a NOT NULL column is added, so every
                // existing row gets location 0 and matchedAlbums '[]'.
                db.execSQL("ALTER TABLE `blacklist` ADD COLUMN `location` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE `blacklist` ADD COLUMN `matchedAlbums` TEXT NOT NULL DEFAULT '[]'")
            }
            6 -> {
                // Both tables use IF NOT EXISTS, so an existing media table keeps its current
                // columns. Other branches add dominantColor, ignored, height, width, orientation,
                // analyzed and location to it with ALTER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `uri` TEXT NOT NULL, `path` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `albumID` INTEGER NOT NULL, `albumLabel` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `expiryTimestamp` INTEGER, `takenTimestamp` INTEGER, `fullDate` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `media_version` (`version` TEXT NOT NULL, PRIMARY KEY(`version`))")
            }
            7 -> {
                // Both flags default to 0 and both order columns default to the same JSON text, so
                // a row inserted with only id set gets identical timeline and album ordering.
                db.execSQL("CREATE TABLE IF NOT EXISTS `timeline_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupTimelineByMonth` INTEGER NOT NULL DEFAULT 0, `groupTimelineInAlbums` INTEGER NOT NULL DEFAULT 0, `timelineMediaOrder` TEXT NOT NULL DEFAULT '{\"orderType\":{\"type\":\"com.dot.gallery.feature_node.domain.util.OrderType.Descending\"},\"orderType_date\":{\"type\":\"com.dot.gallery.feature_node.domain.util.OrderType.Descending\"}}', `albumMediaOrder` TEXT NOT NULL DEFAULT '{\"orderType\":{\"type\":\"com.dot.gallery.feature_node.domain.util.OrderType.Descending\"},\"orderType_date\":{\"type\":\"com.dot.gallery.feature_node.domain.util.OrderType.Descending\"}}')")
            }
            8 -> {
                // This table has the columns of media plus a nullable category and a non-null
                // score.
                db.execSQL("CREATE TABLE IF NOT EXISTS `classified_media` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `uri` TEXT NOT NULL, `path` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `albumID` INTEGER NOT NULL, `albumLabel` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `expiryTimestamp` INTEGER, `takenTimestamp` INTEGER, `fullDate` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` TEXT, `category` TEXT, `score` REAL NOT NULL, PRIMARY KEY(`id`))")
            }
            9 -> {
                // This table mirrors the media columns, with uuid in place of uri.
                db.execSQL("CREATE TABLE IF NOT EXISTS `encrypted_media` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `uuid` TEXT NOT NULL, `path` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `albumID` INTEGER NOT NULL, `albumLabel` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `expiryTimestamp` INTEGER, `takenTimestamp` INTEGER, `fullDate` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `vaults` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
                // The new table differs from timeline_settings only in its JSON default text.
                // Defaults apply only to rows inserted later, so rows copied by the next statement
                // keep their stored order values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_new_timeline_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupTimelineByMonth` INTEGER NOT NULL DEFAULT 0, `groupTimelineInAlbums` INTEGER NOT NULL DEFAULT 0, `timelineMediaOrder` TEXT NOT NULL DEFAULT '{\"orderType\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"},\"orderType_date\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"}}', `albumMediaOrder` TEXT NOT NULL DEFAULT '{\"orderType\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"},\"orderType_date\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"}}')")
                db.execSQL("INSERT INTO `_new_timeline_settings` (`id`,`groupTimelineByMonth`,`groupTimelineInAlbums`,`timelineMediaOrder`,`albumMediaOrder`) SELECT `id`,`groupTimelineByMonth`,`groupTimelineInAlbums`,`timelineMediaOrder`,`albumMediaOrder` FROM `timeline_settings`")
                db.execSQL("DROP TABLE `timeline_settings`")
                db.execSQL("ALTER TABLE `_new_timeline_settings` RENAME TO `timeline_settings`")
            }
            10 -> {
                // ignored goes onto all three media tables so that they keep matching column sets.
                db.execSQL("ALTER TABLE `media` ADD COLUMN `ignored` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `classified_media` ADD COLUMN `ignored` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `encrypted_media` ADD COLUMN `ignored` INTEGER DEFAULT NULL")
            }
            11 -> {
                // Each column needs its own statement, because ADD COLUMN adds one column at a
                // time. All are nullable, so existing rows read NULL for height, width and
                // orientation.
                db.execSQL("ALTER TABLE `media` ADD COLUMN `height` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `media` ADD COLUMN `width` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `media` ADD COLUMN `orientation` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `classified_media` ADD COLUMN `height` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `classified_media` ADD COLUMN `width` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `classified_media` ADD COLUMN `orientation` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `encrypted_media` ADD COLUMN `height` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `encrypted_media` ADD COLUMN `width` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `encrypted_media` ADD COLUMN `orientation` INTEGER DEFAULT NULL")
            }
            else -> {
                // Any id outside 0 to 11, negative ones included, lands here. A second run on the
                // same database fails on the duplicate column.
                db.execSQL("ALTER TABLE `media` ADD COLUMN `analyzed` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `media` ADD COLUMN `location` TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE `classified_media` ADD COLUMN `analyzed` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `classified_media` ADD COLUMN `location` TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE `encrypted_media` ADD COLUMN `analyzed` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `encrypted_media` ADD COLUMN `location` TEXT DEFAULT NULL")
            }
        }
    }
}
