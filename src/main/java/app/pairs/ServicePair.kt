/*
 * Holds a service handle and its event together as one immutable value.
 */
package app.pairs

import ae.ServiceEvent
import ae.ServiceHandle

class ServicePair (val handle: ServiceHandle, val event: ServiceEvent)
