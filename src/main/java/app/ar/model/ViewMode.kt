/*
 * Enumerates two view modes, AR and THREE_D, with no further data.
 */
package app.ar.model

enum class ViewMode {
    AR,
    THREE_D
}
