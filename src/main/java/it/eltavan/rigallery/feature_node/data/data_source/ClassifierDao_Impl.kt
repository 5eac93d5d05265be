package it.eltavan.rigallery.feature_node.data.data_source

import androidx.room.RoomDatabase

class ClassifierDao_Impl(
    __db: RoomDatabase,
) : ClassifierDao {
    private val __db: RoomDatabase = __db
}
