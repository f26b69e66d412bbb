package nb

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

/** kotlin-reflect's runtime structure classes under their minified names. */
typealias e_2 = ReflectJavaAnnotation

/** ReflectClassUtilKt: a is Class.classId. */
object d_2 {
    @JvmStatic
    fun a(klass: Class<*>): ClassId = ReflectClassUtilKt.getClassId(klass)
}

fun ClassId.b(): FqName = asSingleFqName()
