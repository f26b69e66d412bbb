package ac

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * kotlin-reflect's metadata messages under their minified names. c is the message's presence bits
 * (the same bits its has* methods test), the other letters its fields.
 */
typealias p_2 = ProtoBuf.Type
typealias h_2 = ProtoBuf.Function
typealias m_2 = ProtoBuf.Property
typealias t_2 = ProtoBuf.ValueParameter

private fun bits(vararg set: Pair<Boolean, Int>) = set.sumOf { if (it.first) it.second else 0 }

val p_2.c get() = bits(hasOuterType() to 0x100, hasOuterTypeId() to 0x200)
val p_2.m: p_2 get() = outerType
val p_2.n get() = outerTypeId

val h_2.c get() = bits(hasReturnType() to 8, hasReturnTypeId() to 0x10, hasReceiverType() to 0x20, hasReceiverTypeId() to 0x40)
val h_2.g: p_2 get() = returnType
val h_2.h get() = returnTypeId
val h_2.j: p_2 get() = receiverType
val h_2.k get() = receiverTypeId

val m_2.c get() = bits(hasReturnType() to 8, hasReturnTypeId() to 0x10)
val m_2.g: p_2 get() = returnType
val m_2.h get() = returnTypeId

val t_2.c get() = bits(hasType() to 4, hasTypeId() to 8)
val t_2.f: p_2 get() = type
val t_2.g get() = typeId
