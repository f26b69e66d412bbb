package time

/**
 * A backend date and time, as the DTOs carry it ("yyyy-MM-dd HH:mm:ss").
 */
typealias Timestamp = java.sql.Timestamp
