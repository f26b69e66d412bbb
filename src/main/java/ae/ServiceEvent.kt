package ae

/** The event half of a ServicePair; nothing in the app reads one yet. */
interface ServiceEvent
