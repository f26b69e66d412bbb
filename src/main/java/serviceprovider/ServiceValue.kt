package serviceprovider

/**
 * A registered service, read through [value]
 */
interface ServiceValue<out T> {
    val value: T
}
