/*
 * Gathers stateless helpers: bounds checks, string joining and class-name formatting, Compose
 * string lookups for content descriptions, plural forms and durations, flag-driven type lookups
 * against a type table, body observation into a log, and animator grouping. Each helper works only
 * on its arguments. The Compose helpers must run inside composition because they read composition
 * locals or string resources.
 */
package app.material

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ac.*
import cc.a
import com.dralador.tulatour.R
import d9.e
import io.ktor.http.content.OutgoingContent
import io.ktor.util.copyToBoth
import io.ktor.utils.io.writer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import nb.b
import o9.j

/**
 * Besides the static helpers, instances implement the single method of v8.d_2 by writing debug log
 * lines.
 */
public class ScaffoldUtils : v8.d_2 {

    public companion object {

        @JvmStatic
        public fun newObjectArray(capacity: Int): Array<Any?> {
            // A negative capacity throws IllegalArgumentException; zero gives an empty array.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        // Appends the short class name and identity hash, without a closing brace.
        @JvmStatic
        public fun appendShortClassName(owner: androidx.lifecycle.LifecycleOwner?, builder: StringBuilder) {
            if (owner == null) {
                builder.append("null")
            } else {
                var simpleName = owner.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the full name is cut after its
                // last dot; for example, "pkg.Outer$1" becomes "Outer$1".
                if (simpleName.length <= 0) {
                    simpleName = owner.javaClass.name
                    val lastIndexOf = simpleName.lastIndexOf('.')
                    // A name with no dot, or a dot only at index 0, is kept whole.
                    if (lastIndexOf > 0) {
                        simpleName = simpleName.substring(lastIndexOf + 1)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                builder.append(Integer.toHexString(System.identityHashCode(owner)))
            }
        }

        @JvmStatic
        public fun checkIndexInBounds(index: Int, size: Int) {
            // Valid indices run from 0 to size minus 1, so any index into an empty list throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        public fun checkPositionInBounds(index: Int, size: Int) {
            // Size itself is accepted here, which allows a position just past the last element.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        public fun checkRangeInBounds(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so from 3, to 7, size 5 reports an index error,
            // while from 3, to 2, size 5 throws IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // Joins the elements with commas; the prefix and postfix are empty.
        @JvmStatic
        public fun joinWithCommas(list: List<*>): String {
            val builder = StringBuilder()
            builder.append("")
            var count = 0
            for (index in 0 until list.size) {
                val element = list[index]
                // The comma goes before every element except the first; for example, [a, null, 3]
                // becomes "a,null,3".
                if (++count > 1) {
                    builder.append(",")
                }
                if (element == null || element is CharSequence) {
                    // A null element goes through the CharSequence overload, which appends the
                    // text "null".
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        @JvmStatic
        public fun findAnnotationByFqName(annotations: Array<Annotation>, fqName: kotlin.reflect.jvm.internal.impl.name.FqName): nb.e_2? {
            // Returns the first match only, so later annotations with the same name are ignored;
            // no match gives null.
            val annotation = annotations.firstOrNull { nb.d_2.a(it.annotationClass.java).b() == fqName }
            return if (annotation != null) nb.e_2(annotation) else null
        }

        @JvmStatic
        @ReadOnlyComposable
        @Composable
        public fun getContentDescription(type: Int): String {
            // The configuration is read but its value is unused.
            LocalConfiguration.current
            val resources = LocalContext.current.resources
            // Any type outside 0 to 6 gives an empty string.
            return when(type) {
                0 -> resources.getString(R.string.navigation_menu)
                1 -> resources.getString(R.string.close_drawer)
                2 -> resources.getString(R.string.close_sheet)
                3 -> resources.getString(R.string.default_error_message)
                4 -> resources.getString(R.string.dropdown_menu)
                5 -> resources.getString(R.string.range_start)
                6 -> resources.getString(R.string.range_end)
                else -> ""
            }
        }

        @JvmStatic
        public fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<nb.e_2> =
            annotations.mapTo(ArrayList(annotations.size)) { nb.e_2(it) }

        // Copies the body into the log channel and returns content that still yields the body.
        @JvmStatic
        public suspend fun observeContent(content: OutgoingContent, log: o9.a_2): OutgoingContent {
            when (content) {
                is OutgoingContent.ByteArrayContent -> {
                    // For a_2, the whole byte array is written into log and d7.a_2.d is called on
                    // it before the same content is returned.
                    val bytes = content.e()
                    log.j(bytes, bytes.size)
                    d7.a_2.d(log)
                    return content
                }
                is OutgoingContent.ReadChannelContent -> {
                    // For c_2 and d_2, a new channel receives data through copyToBoth along with
                    // log, and the content is returned wrapped with that channel.
                    val channel = o9.a_2(false)
                    content.e().copyToBoth(log, channel)
                    return v8.c_2(content, channel)
                }
                is OutgoingContent.WriteChannelContent -> {
                    val channel = o9.a_2(false)
                    GlobalScope.writer(Dispatchers.Unconfined, false) { content.e(this.channel) }.channel.copyToBoth(log, channel)
                    return v8.c_2(content, channel)
                }
                else -> {
                    // Any other variant only triggers d7.a_2.d on log and is returned unchanged.
                    d7.a_2.d(log)
                    return content
                }
            }
        }

        // Flag 0x100 holds the type inline, flag 0x200 refers to the type table.
        @JvmStatic
        public fun optionalLinkedType(type: ac.p_2, typeTable: cc.e_2): ac.p_2? {
            val flags = type.c
            // The inline bit is tested first, so it wins when both bits are set; neither bit gives
            // null.
            return if ((flags and 0x100) == 256) {
                type.m
            } else if ((flags and 0x200) == 512) {
                typeTable.a(type.n)
            } else {
                null
            }
        }

        // Puts first a no-op animator lasting as long as the latest start delay plus duration.
        @JvmStatic
        public fun playAllTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
            var totalDuration = 0L
            for (index in 0 until animators.size) {
                val animator = animators[index]
                // For example, one animator with a delay of 100 and a duration of 200 and another
                // with a delay of 0 and a duration of 250 give 300.
                totalDuration = maxOf(totalDuration, animator.startDelay + animator.duration)
            }
            val placeholder: Animator = ValueAnimator.ofInt(0, 0)
            placeholder.duration = totalDuration
            // The passed list is changed in place: the placeholder is inserted at index 0. An
            // empty list yields only a placeholder of duration 0.
            animators.add(0, placeholder)
            set.playTogether(animators)
        }

        // Flag 0x20 holds the type inline, flag 0x40 refers to the type table.
        @JvmStatic
        public fun optionalFunctionType(function: ac.h_2, typeTable: cc.e_2): ac.p_2? {
            val flags = function.c
            // As with linked types, the inline bit takes precedence over the table bit.
            return if ((flags and 0x20) == 32) {
                function.j
            } else if ((flags and 0x40) == 64) {
                typeTable.a(function.k)
            } else {
                null
            }
        }

        @JvmStatic
        public fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // The end index is exclusive and there is no bounds check here: an empty or reversed
            // range does nothing, and an index outside the array throws.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        public fun functionReturnType(function: ac.h_2, typeTable: cc.e_2): ac.p_2 {
            val flags = function.c
            // A return type is required, so when neither bit 8 nor bit 0x10 is set, check throws
            // IllegalStateException.
            return if ((flags and 8) == 8) {
                function.g
            } else {
                check((flags and 0x10) == 16) { "No returnType in ProtoBuf.Function" }
                typeTable.a(function.h)
            }
        }

        @JvmStatic
        public fun propertyReturnType(property: ac.m_2, typeTable: cc.e_2): ac.p_2 {
            val flags = property.c
            // The same bits, 8 and 0x10, are used as for functions, and a missing type fails the
            // same way.
            return if ((flags and 8) == 8) {
                property.g
            } else {
                check((flags and 0x10) == 16) { "No returnType in ProtoBuf.Property" }
                typeTable.a(property.h)
            }
        }

        @JvmStatic
        public fun valueParameterType(parameter: ac.t_2, typeTable: cc.e_2): ac.p_2 {
            val flags = parameter.c
            // Here bit 4 marks the inline type and bit 8 the table index, and neither one throws
            // IllegalStateException.
            return if ((flags and 4) == 4) {
                parameter.f
            } else {
                check((flags and 8) == 8) { "No type in ProtoBuf.ValueParameter" }
                typeTable.a(parameter.g)
            }
        }
    }

    override fun log(message: String) {
        // Messages go to the debug log under a fixed tag.
        Log.d("OrsClient", message)
    }
}
