/*
 * Suspending queries and writes for stored routes; getById returns a nullable RouteEntity, and
 * insert, update and deleteAll take whole entities.
 */
package com.dralador.tulatour.service.database.dao

import entity.RouteEntity

/**
 * The RouteEntity table; app.database.dao.RouteDaoImpl holds the SQL.
 */
interface RouteDao {
    suspend fun getAll(): List<RouteEntity>
    suspend fun getById(id: Int): RouteEntity?
    suspend fun findByName(name: String): List<RouteEntity>
    suspend fun insert(route: RouteEntity)
    suspend fun deleteAll(routes: Collection<RouteEntity>)
    suspend fun update(route: RouteEntity)
}
