/*
 * Merge policy: the parent value unless null, otherwise the child's.
 */
package semantics

object FirstNonNullMerge : (Any?, Any?) -> Any? {
    override fun invoke(
        parentValue: Any?,
        childValue: Any?,
    ): Any? = parentValue ?: childValue
}
