package l9

import io.ktor.util.date.GMTDate

/** ktor-utils' [GMTDate] under its minified name. */
typealias b_2 = GMTDate
