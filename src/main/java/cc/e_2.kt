package cc

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable

/** kotlin-reflect's [TypeTable] under its minified name: a is get. */
typealias e_2 = TypeTable

fun e_2.a(index: Int) = get(index)
