package ea

/** kotlin.Unit under its minified name; `a` is its instance. */
typealias z_2 = Unit

val z_2.a: Unit get() = Unit
