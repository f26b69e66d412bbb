package com.dralador.tulatour.service.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dralador.tulatour.service.database.dao.PoiDao
import com.dralador.tulatour.service.database.dao.RouteDao
import entity.PoiEntity
import entity.RouteEntity
import serviceprovider.ServiceProvider

/**
 * The app's Room database. Room.databaseBuilder finds its open helper, Db_Impl, beside it.
 */
@Database(entities = [PoiEntity::class, RouteEntity::class], version = 1, exportSchema = false)
abstract class Db : RoomDatabase() {
    abstract fun poiDao(): PoiDao
    abstract fun routeDao(): RouteDao

    companion object {
        /** The factory MainActivity and DbSyncWorker register for Db: the database file "db". */
        val factory: (ServiceProvider) -> Db = { Room.databaseBuilder(it[Context::class], Db::class.java, "db").build() }
    }
}
