package fc

/** kotlin-reflect's [kotlin.reflect.jvm.internal.impl.name.FqName] under its minified name. */
typealias c_2 = kotlin.reflect.jvm.internal.impl.name.FqName
