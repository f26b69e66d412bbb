/*
 * Merge policy that keeps the parent's Boolean and ignores the child's.
 */
package semantics

object BooleanFirstMerge : (Boolean, Boolean) -> Boolean {
    override fun invoke(
        parentValue: Boolean,
        childValue: Boolean,
    ) = parentValue
}
