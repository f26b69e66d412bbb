package com.dralador.tulatour.service.database.dao

import entity.PoiEntity

/**
 * The PoiEntity table; app.database.dao.PoiDaoImpl holds the SQL. findByName takes a LIKE pattern
 * as given, so callers add the % themselves.
 */
interface PoiDao {
    suspend fun getAll(): List<PoiEntity>
    suspend fun getById(rowid: Int): PoiEntity?
    suspend fun findByName(name: String): List<PoiEntity>
    suspend fun findByRouteId(routeId: String): List<PoiEntity>
    suspend fun insert(poi: PoiEntity)
    suspend fun delete(pois: Collection<PoiEntity>)
    suspend fun update(poi: PoiEntity)
}
