package com.dralador.tulatour.service.database

import androidx.room.Database
import com.dralador.tulatour.service.database.dao.PoiDao
import com.dralador.tulatour.service.database.dao.RouteDao
import entity.PoiEntity
import entity.RouteEntity

/**
 * The app's Room database. Room.databaseBuilder finds its open helper, Db_Impl, beside it.
 */
@Database(entities = [PoiEntity::class, RouteEntity::class], version = 1, exportSchema = false)
abstract class Db : v3.n_2() {
    abstract fun poiDao(): PoiDao
    abstract fun routeDao(): RouteDao
}
