/*
 * Implements InternalDatabase on Room: it declares nine tables, creates or drops them on a
 * connection, checks an opened file against the expected columns, and hands out one DAO object per
 * area. Room drives the delegate from createOpenDelegate when it opens the file. A new file goes
 * through createAllTables. An older file goes through onPreMigrate, then the chain from
 * createAutoMigrations, then the schema check in onValidateSchema. Every open reaches onOpen,
 * which starts change tracking. Each method names the tables on its own, so the CREATE statements,
 * dropAllTables, clearAllTables, the invalidation tracker and the validator must all list the same
 * nine tables.
 */
package it.eltavan.rigallery.feature_node.data.data_source

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Concrete database behind InternalDatabase; each overridden DAO property returns one of the
 * *_Impl classes below, and the open, migrate and validate hooks live in the object returned by
 * createOpenDelegate.
 */
class InternalDatabase_Impl : InternalDatabase() {

    /**
     * Each DAO is built only on the first read of its getter and gets this database, so its
     * queries run against this instance; Kotlin's default lazy is synchronized, so concurrent
     * first reads still produce a single object.
     */
    private val _pinnedDao by lazy { PinnedDao_Impl(this) }

    private val _blacklistDao by lazy { BlacklistDao_Impl(this) }

    private val _mediaDao by lazy { MediaDao_Impl(this) }

    private val _classifierDao by lazy { ClassifierDao_Impl(this) }

    private val _vaultDao by lazy { VaultDao_Impl(this) }

    /**
     * Same lazy pattern as the fields above; the events DAO is not built until eventDao is first
     * read.
     */
    private val _eventDao by lazy { EventDao_Impl(this) }

    /**
     * Returns the ordered chain Room walks to bring an older file up to the current version; the
     * spec map is never read, which fits getRequiredAutoMigrationSpecClasses asking for no specs.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        val migrations = mutableListOf<Migration>()
        // The first two arguments rise by one per entry, from 1,2 up to 13,14, so each start value
        // from 1 to 13 appears once and the last pair ends at 14, the version handed to
        // RoomOpenDelegate below; the third argument is passed through as written.
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(1, 2, 0))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(2, 3, 5))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(3, 4, 6))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(4, 5, 7))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(5, 6, 8))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(6, 7, 9))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(7, 8, 10))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(8, 9, 11))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(9, 10, 12))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(10, 11, 1))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(11, 12, 2))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(12, 13, 3))
        migrations.add(InternalDatabase_AutoMigration_1_2_Impl(13, 14, 4))
        // Entries keep their insertion order, so a new step for a version after 14 belongs at the
        // end, together with a higher version number in createOpenDelegate.
        return migrations
    }

    /**
     * Lists the nine tables whose writes Room watches, so observable queries over them run again
     * after a change; a table left out here could still be written, but its observers would not be
     * told.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // This schema has no FTS shadow tables and no views, so both maps stay empty.
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "pinned_table",
            "blacklist",
            "media",
            "media_version",
            "timeline_settings",
            "classified_media",
            "encrypted_media",
            "vaults",
            "events_table",
        )
    }

    /**
     * Pairs schema version 14 with a hash string. The second argument is the same text that
     * createAllTables writes into room_master_table, so changing one without the other makes Room
     * reject a newly created file the next time it is opened.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object :
        RoomOpenDelegate(14, "9047c4d43044d1b5cc69d251b7b446c9", "cb604c386b580c2c70586cb46cdd9c27") {
        // Builds every table for a new file; IF NOT EXISTS makes a repeated call leave existing
        // tables and their rows alone. Column types, NOT NULL flags and DEFAULT texts here must
        // match the TableInfo entries in onValidateSchema, or files built by these statements fail
        // that check.
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `pinned_table` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            )
            // location defaults to 0 and matchedAlbums to the text '[]', so an insert that omits
            // them still satisfies NOT NULL; wildcard is the only column that may be null.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `blacklist` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `wildcard` TEXT, `location` INTEGER NOT NULL DEFAULT 0, `matchedAlbums` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`id`))"
            )
            // The NOT NULL columns here have no DEFAULT, so every insert must supply them;
            // nullable ones such as takenTimestamp, height, width and location may stay empty per
            // row.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `uri` TEXT NOT NULL, `path` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `albumID` INTEGER NOT NULL, `albumLabel` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `expiryTimestamp` INTEGER, `takenTimestamp` INTEGER, `fullDate` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` TEXT, `ignored` INTEGER, `height` INTEGER, `width` INTEGER, `orientation` INTEGER, `analyzed` INTEGER, `location` TEXT, `dominantColor` INTEGER, PRIMARY KEY(`id`))"
            )
            // The only column is also the primary key, so each version string can be stored at
            // most once.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `media_version` (`version` TEXT NOT NULL, PRIMARY KEY(`version`))"
            )
            // AUTOINCREMENT makes SQLite pick the id and never reuse one from a deleted row. Both
            // order columns default to the same JSON text, with Descending under orderType and
            // orderType_date, so a row inserted with only the grouping flags still holds a full
            // order value.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `timeline_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupTimelineByMonth` INTEGER NOT NULL DEFAULT 0, `groupTimelineInAlbums` INTEGER NOT NULL DEFAULT 0, `timelineMediaOrder` TEXT NOT NULL DEFAULT '{\"orderType\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"},\"orderType_date\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"}}', `albumMediaOrder` TEXT NOT NULL DEFAULT '{\"orderType\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"},\"orderType_date\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"}}')"
            )
            // Same columns as media plus category (nullable TEXT) and score (REAL NOT NULL with no
            // default), so every insert here needs a score.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `classified_media` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `uri` TEXT NOT NULL, `path` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `albumID` INTEGER NOT NULL, `albumLabel` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `expiryTimestamp` INTEGER, `takenTimestamp` INTEGER, `fullDate` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` TEXT, `category` TEXT, `score` REAL NOT NULL, `ignored` INTEGER, `height` INTEGER, `width` INTEGER, `orientation` INTEGER, `analyzed` INTEGER, `location` TEXT, `dominantColor` INTEGER, PRIMARY KEY(`id`))"
            )
            // Mirrors media, except that a uuid TEXT column stands where media has uri.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `encrypted_media` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `uuid` TEXT NOT NULL, `path` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `albumID` INTEGER NOT NULL, `albumLabel` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `expiryTimestamp` INTEGER, `takenTimestamp` INTEGER, `fullDate` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` TEXT, `ignored` INTEGER, `height` INTEGER, `width` INTEGER, `orientation` INTEGER, `analyzed` INTEGER, `location` TEXT, `dominantColor` INTEGER, PRIMARY KEY(`id`))"
            )
            // Keyed by the uuid text, so two vaults may share a name but not a uuid.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `vaults` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`uuid`))"
            )
            // No foreign key ties mediaId to the media table, so deleting a media row leaves its
            // events in place.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `events_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)"
            )
            // Room's own bookkeeping table; it is not an entity, so dropAllTables, clearAllTables
            // and the invalidation tracker all leave it out.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
            )
            // The fixed id 42 with INSERT OR REPLACE keeps this table at one row however often
            // creation runs; the hash text must equal the second argument of RoomOpenDelegate
            // above.
            connection.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9047c4d43044d1b5cc69d251b7b446c9')"
            )
        }

        // Drops the nine entity tables but keeps room_master_table. IF EXISTS lets it run on a
        // file that lacks some of them. A table added to createAllTables has to be added here too,
        // or a destructive reset would leave it behind.
        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `pinned_table`")
            connection.execSQL("DROP TABLE IF EXISTS `blacklist`")
            connection.execSQL("DROP TABLE IF EXISTS `media`")
            connection.execSQL("DROP TABLE IF EXISTS `media_version`")
            connection.execSQL("DROP TABLE IF EXISTS `timeline_settings`")
            connection.execSQL("DROP TABLE IF EXISTS `classified_media`")
            connection.execSQL("DROP TABLE IF EXISTS `encrypted_media`")
            connection.execSQL("DROP TABLE IF EXISTS `vaults`")
            connection.execSQL("DROP TABLE IF EXISTS `events_table`")
        }

        // No seed rows are written after creation, so every table, timeline_settings included,
        // starts empty.
        override fun onCreate(connection: SQLiteConnection) {}

        // Starts change tracking on the opened connection; without it, writes to the tables named
        // in createInvalidationTracker would not reach observers.
        override fun onOpen(connection: SQLiteConnection) {
            internalInitInvalidationTracker(connection)
        }

        // Runs before the migration chain, so Room's FTS sync triggers are removed before any
        // table is altered.
        override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        // Nothing runs after migration; the schema check itself is in onValidateSchema.
        override fun onPostMigrate(connection: SQLiteConnection) {}

        // Checks the tables one at a time in a fixed order and returns at the first mismatch, so a
        // file with two wrong tables reports only the earlier one. For each table it builds the
        // expected TableInfo, reads the real one from the connection with read, and compares the
        // two with equals.
        override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            val _columnsPinnedTable = mutableMapOf<String, TableInfo.Column>()
            // Column arguments are name, declared type, NOT NULL flag, position in the primary key
            // (1 for the first key column, 0 when not in the key), DEFAULT text as written in SQL
            // or null, and where the expectation came from.
            _columnsPinnedTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            // Both sets stay empty, meaning the table is expected to carry no foreign keys and no
            // indices.
            val _foreignKeysPinnedTable = mutableSetOf<TableInfo.ForeignKey>()
            val _indicesPinnedTable = mutableSetOf<TableInfo.Index>()
            val _infoPinnedTable = TableInfo("pinned_table", _columnsPinnedTable, _foreignKeysPinnedTable, _indicesPinnedTable)
            val _existingPinnedTable = read(connection, "pinned_table")
            // On mismatch the message prints the expected TableInfo and the found one one after
            // the other, so the differing column can be spotted; the class name inside the message
            // is text only.
            if (!_infoPinnedTable.equals(_existingPinnedTable)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |pinned_table(it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum).
                    | Expected:
                    |""".trimMargin() + _infoPinnedTable + """
                    |
                    | Found:
                    |""".trimMargin() + _existingPinnedTable)
            }
            val _columnsBlacklist = mutableMapOf<String, TableInfo.Column>()
            _columnsBlacklist.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBlacklist.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsBlacklist.put("wildcard", TableInfo.Column("wildcard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // Defaults are compared as SQL text: "0" here and "'[]'" on the next line copy the
            // DEFAULT clauses in createAllTables, with the quotes kept.
            _columnsBlacklist.put("location", TableInfo.Column("location", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
            _columnsBlacklist.put("matchedAlbums", TableInfo.Column("matchedAlbums", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysBlacklist = mutableSetOf<TableInfo.ForeignKey>()
            val _indicesBlacklist = mutableSetOf<TableInfo.Index>()
            val _infoBlacklist = TableInfo("blacklist", _columnsBlacklist, _foreignKeysBlacklist, _indicesBlacklist)
            val _existingBlacklist = read(connection, "blacklist")
            if (!_infoBlacklist.equals(_existingBlacklist)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |blacklist(it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum).
                    | Expected:
                    |""".trimMargin() + _infoBlacklist + """
                    |
                    | Found:
                    |""".trimMargin() + _existingBlacklist)
            }
            // Twenty-three columns, matching the media CREATE statement one for one; the nullable
            // columns carry false as the third argument.
            val _columnsMedia = mutableMapOf<String, TableInfo.Column>()
            _columnsMedia.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("uri", TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("relativePath", TableInfo.Column("relativePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("albumID", TableInfo.Column("albumID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("albumLabel", TableInfo.Column("albumLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("expiryTimestamp", TableInfo.Column("expiryTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("takenTimestamp", TableInfo.Column("takenTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("fullDate", TableInfo.Column("fullDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("trashed", TableInfo.Column("trashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("duration", TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("ignored", TableInfo.Column("ignored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("orientation", TableInfo.Column("orientation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("analyzed", TableInfo.Column("analyzed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsMedia.put("dominantColor", TableInfo.Column("dominantColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysMedia = mutableSetOf<TableInfo.ForeignKey>()
            val _indicesMedia = mutableSetOf<TableInfo.Index>()
            val _infoMedia = TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia)
            val _existingMedia = read(connection, "media")
            if (!_infoMedia.equals(_existingMedia)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |media(it.eltavan.rigallery.feature_node.domain.model.Media.UriMedia).
                    | Expected:
                    |""".trimMargin() + _infoMedia + """
                    |
                    | Found:
                    |""".trimMargin() + _existingMedia)
            }
            // version is both the only column and the whole primary key, hence key position 1.
            val _columnsMediaVersion = mutableMapOf<String, TableInfo.Column>()
            _columnsMediaVersion.put("version", TableInfo.Column("version", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysMediaVersion = mutableSetOf<TableInfo.ForeignKey>()
            val _indicesMediaVersion = mutableSetOf<TableInfo.Index>()
            val _infoMediaVersion = TableInfo("media_version", _columnsMediaVersion, _foreignKeysMediaVersion, _indicesMediaVersion)
            val _existingMediaVersion = read(connection, "media_version")
            if (!_infoMediaVersion.equals(_existingMediaVersion)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |media_version(it.eltavan.rigallery.feature_node.domain.model.MediaVersion).
                    | Expected:
                    |""".trimMargin() + _infoMediaVersion + """
                    |
                    | Found:
                    |""".trimMargin() + _existingMediaVersion)
            }
            val _columnsTimelineSettings = mutableMapOf<String, TableInfo.Column>()
            // TableInfo.Column has no field for AUTOINCREMENT, so this id is checked only as a NOT
            // NULL INTEGER at key position 1.
            _columnsTimelineSettings.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineSettings.put("groupTimelineByMonth", TableInfo.Column("groupTimelineByMonth", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineSettings.put("groupTimelineInAlbums", TableInfo.Column("groupTimelineInAlbums", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
            // The expected default repeats the JSON from createAllTables inside single quotes;
            // editing one copy without the other makes new files fail this check.
            _columnsTimelineSettings.put("timelineMediaOrder", TableInfo.Column("timelineMediaOrder", "TEXT", true, 0, "'{\"orderType\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"},\"orderType_date\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"}}'", TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineSettings.put("albumMediaOrder", TableInfo.Column("albumMediaOrder", "TEXT", true, 0, "'{\"orderType\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"},\"orderType_date\":{\"type\":\"it.eltavan.rigallery.feature_node.domain.util.OrderType.Descending\"}}'", TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysTimelineSettings = mutableSetOf<TableInfo.ForeignKey>()
            val _indicesTimelineSettings = mutableSetOf<TableInfo.Index>()
            val _infoTimelineSettings = TableInfo("timeline_settings", _columnsTimelineSettings, _foreignKeysTimelineSettings, _indicesTimelineSettings)
            val _existingTimelineSettings = read(connection, "timeline_settings")
            if (!_infoTimelineSettings.equals(_existingTimelineSettings)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |timeline_settings(it.eltavan.rigallery.feature_node.domain.model.TimelineSettings).
                    | Expected:
                    |""".trimMargin() + _infoTimelineSettings + """
                    |
                    | Found:
                    |""".trimMargin() + _existingTimelineSettings)
            }
            // Twenty-five columns: the media set plus category and score.
            val _columnsClassifiedMedia = mutableMapOf<String, TableInfo.Column>()
            _columnsClassifiedMedia.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("uri", TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("relativePath", TableInfo.Column("relativePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("albumID", TableInfo.Column("albumID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("albumLabel", TableInfo.Column("albumLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("expiryTimestamp", TableInfo.Column("expiryTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("takenTimestamp", TableInfo.Column("takenTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("fullDate", TableInfo.Column("fullDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("trashed", TableInfo.Column("trashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("duration", TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // score is the only REAL column in the schema and is NOT NULL with no default.
            _columnsClassifiedMedia.put("score", TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("ignored", TableInfo.Column("ignored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("orientation", TableInfo.Column("orientation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("analyzed", TableInfo.Column("analyzed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsClassifiedMedia.put("dominantColor", TableInfo.Column("dominantColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysClassifiedMedia = mutableSetOf<TableInfo.ForeignKey>()
            val _indicesClassifiedMedia = mutableSetOf<TableInfo.Index>()
            val _infoClassifiedMedia = TableInfo("classified_media", _columnsClassifiedMedia, _foreignKeysClassifiedMedia, _indicesClassifiedMedia)
            val _existingClassifiedMedia = read(connection, "classified_media")
            if (!_infoClassifiedMedia.equals(_existingClassifiedMedia)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |classified_media(it.eltavan.rigallery.feature_node.domain.model.Media.ClassifiedMedia).
                    | Expected:
                    |""".trimMargin() + _infoClassifiedMedia + """
                    |
                    | Found:
                    |""".trimMargin() + _existingClassifiedMedia)
            }
            // Twenty-three columns, with uuid in the place media gives to uri.
            val _columnsEncryptedMedia = mutableMapOf<String, TableInfo.Column>()
            _columnsEncryptedMedia.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("relativePath", TableInfo.Column("relativePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("albumID", TableInfo.Column("albumID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("albumLabel", TableInfo.Column("albumLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("expiryTimestamp", TableInfo.Column("expiryTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("takenTimestamp", TableInfo.Column("takenTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("fullDate", TableInfo.Column("fullDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("trashed", TableInfo.Column("trashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("duration", TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("ignored", TableInfo.Column("ignored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("orientation", TableInfo.Column("orientation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("analyzed", TableInfo.Column("analyzed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEncryptedMedia.put("dominantColor", TableInfo.Column("dominantColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysEncryptedMedia = mutableSetOf<TableInfo.ForeignKey>()
            val _indicesEncryptedMedia = mutableSetOf<TableInfo.Index>()
            val _infoEncryptedMedia = TableInfo("encrypted_media", _columnsEncryptedMedia, _foreignKeysEncryptedMedia, _indicesEncryptedMedia)
            val _existingEncryptedMedia = read(connection, "encrypted_media")
            if (!_infoEncryptedMedia.equals(_existingEncryptedMedia)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |encrypted_media(it.eltavan.rigallery.feature_node.domain.model.Media.EncryptedMedia2).
                    | Expected:
                    |""".trimMargin() + _infoEncryptedMedia + """
                    |
                    | Found:
                    |""".trimMargin() + _existingEncryptedMedia)
            }
            // Vaults are keyed by the TEXT uuid at key position 1 rather than by an integer id.
            val _columnsVaults = mutableMapOf<String, TableInfo.Column>()
            _columnsVaults.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsVaults.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysVaults = mutableSetOf<TableInfo.ForeignKey>()
            val _indicesVaults = mutableSetOf<TableInfo.Index>()
            val _infoVaults = TableInfo("vaults", _columnsVaults, _foreignKeysVaults, _indicesVaults)
            val _existingVaults = read(connection, "vaults")
            if (!_infoVaults.equals(_existingVaults)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |vaults(it.eltavan.rigallery.feature_node.domain.model.Vault).
                    | Expected:
                    |""".trimMargin() + _infoVaults + """
                    |
                    | Found:
                    |""".trimMargin() + _existingVaults)
            }
            // events_table is checked last, after all eight other tables have matched.
            val _columnsEventsTable = mutableMapOf<String, TableInfo.Column>()
            _columnsEventsTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEventsTable.put("mediaId", TableInfo.Column("mediaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEventsTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysEventsTable = mutableSetOf<TableInfo.ForeignKey>()
            val _indicesEventsTable = mutableSetOf<TableInfo.Index>()
            val _infoEventsTable = TableInfo("events_table", _columnsEventsTable, _foreignKeysEventsTable, _indicesEventsTable)
            val _existingEventsTable = read(connection, "events_table")
            if (!_infoEventsTable.equals(_existingEventsTable)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |events_table(it.eltavan.rigallery.feature_node.domain.model.Event).
                    | Expected:
                    |""".trimMargin() + _infoEventsTable + """
                    |
                    | Found:
                    |""".trimMargin() + _existingEventsTable)
            }
            // Reached only when all nine comparisons matched; the null message goes with a passing
            // result.
            return RoomOpenDelegate.ValidationResult(true, null)
        }
    }

    // Empties every table of the schema; room_master_table keeps its row.
    override fun clearAllTables() {
        // false tells performClear that the schema has no foreign keys, which fits every table
        // above expecting an empty foreign key set; the list must name the same nine tables as
        // dropAllTables.
        super.performClear(false, "pinned_table", "blacklist", "media", "media_version", "timeline_settings", "classified_media", "encrypted_media", "vaults", "events_table")
    }

    /**
     * Each DAO getter returns the lazy field, building it on the first call and returning the same
     * object after that.
     */
    override val pinnedDao: PinnedDao_Impl get() = _pinnedDao

    override val blacklistDao: BlacklistDao_Impl get() = _blacklistDao

    override val classifierDao: ClassifierDao_Impl get() = _classifierDao

    override val eventDao: EventDao_Impl get() = _eventDao

    override val mediaDao: MediaDao_Impl get() = _mediaDao

    override val vaultDao: VaultDao_Impl get() = _vaultDao

    /**
     * No auto-migration specs are required, which matches createAutoMigrations never reading its
     * spec map.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Maps each of the six DAO classes to an empty list, so Room expects no type converter for any
     * of them; LinkedHashMap keeps the DAOs in insertion order.
     */
    override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _result = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _result.put(PinnedDao_Impl::class, listOf())
        _result.put(BlacklistDao_Impl::class, listOf())
        _result.put(MediaDao_Impl::class, listOf())
        _result.put(ClassifierDao_Impl::class, listOf())
        _result.put(VaultDao_Impl::class, listOf())
        _result.put(EventDao_Impl::class, listOf())
        return _result
    }
}
