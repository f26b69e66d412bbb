package semantics

import kotlin.reflect.KProperty
import semantics.y_2

/**
 * A key for a semantics property, with the policy used to merge parent and child values.
 */
class SemanticsPropertyKey<T>(
    /**
     * The name used for debugging purposes.
     */
    val name: String,
    /**
     * This is the function that gets used to merge parent and children values. [parentValue] would
     * be what the parent is trying to set the property to and [childValue] is what the child is
     * using.
     */
    val mergePolicy: (parentValue: T, childValue: T) -> T,
) {
    /**
     * This is a convenience method to set this key to the given value on [thisRef].
     */
    operator fun setValue(
        thisRef: y_2,
        property: KProperty<*>,
        value: T,
    ) {
        // Lets a delegated property on y_2 assign through this key; only a setter is defined, so
        // reads need another path.
        thisRef.b(this, value)
    }

    override fun toString() = "SemanticsPropertyKey: $name"
}
