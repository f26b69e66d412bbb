/*
 * Builds an a_2 taking a and b from the parent when non-null, else from the child.
 */
package semantics

import semantics.a_2

object LabeledValueMerge : (a_2<*>?, a_2<*>) -> a_2<*> {
    override fun invoke(
        parentValue: a_2<*>?,
        childValue: a_2<*>,
    ): a_2<*> = a_2(parentValue?.a ?: childValue.a, parentValue?.b ?: childValue.b)
}
