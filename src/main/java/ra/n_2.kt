package ra

/** kotlin.jvm.internal.Lambda under its minified name: the base of compiled lambdas, knowing their arity. */
abstract class n_2(val arity: Int)
