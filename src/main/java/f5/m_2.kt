package f5

import android.content.Context
import coil.request.Options

/** Coil's [Options] under its minified name; `a` is its context. */
typealias m_2 = Options

val m_2.a: Context get() = context
