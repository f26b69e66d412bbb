/*
 * Contract pairing an untyped value with a title string.
 */
package business.map.model

interface LabeledValue {
    val value: Any
    val title: String
}
