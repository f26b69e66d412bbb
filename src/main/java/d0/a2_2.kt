/*
 * Holds two immutable integers, a and b, set at construction.
 */
package d0

public class a2_2(public val a: Int, public val b: Int)
