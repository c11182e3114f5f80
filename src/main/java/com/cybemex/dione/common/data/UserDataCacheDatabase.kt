/*
 * Declares a Room database at schema version 1 that holds user cache entities, converts JSON
 * through JsonConverter, and exposes one DAO.
 */
package com.cybemex.dione.common.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [UserDataCacheEntity::class], version = 1, exportSchema = false
)
@TypeConverters(JsonConverter::class)
abstract class UserDataCacheDatabase: RoomDatabase() {
    abstract val userCacheDao: UserDataCacheDao
}
