/*
 * Names two modes, OVERRIDE and MY_POSITION, and attaches no behaviour to them.
 */
package app.map

enum class LocationMode {
    OVERRIDE,
    MY_POSITION
}
