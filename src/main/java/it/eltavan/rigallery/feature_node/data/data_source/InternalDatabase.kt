package it.eltavan.rigallery.feature_node.data.data_source

import androidx.room.RoomDatabase

/**
 * The app's Room database, file internal_db, schema version 14. No annotation processing runs:
 * InternalDatabase_Impl is the generated code and Room.databaseBuilder finds it by name.
 */
abstract class InternalDatabase : RoomDatabase() {
    abstract val pinnedDao: PinnedDao

    abstract val blacklistDao: BlacklistDao

    abstract val classifierDao: ClassifierDao

    abstract val eventDao: EventDao

    abstract val mediaDao: MediaDao

    abstract val vaultDao: VaultDao
}
