package ae

/** The handle half of a ServicePair; nothing in the app reads one yet. */
interface ServiceHandle
