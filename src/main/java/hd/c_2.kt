package hd

/** kotlin.time.DurationUnit under its minified name. */
typealias c_2 = kotlin.time.DurationUnit
