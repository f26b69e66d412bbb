package ra

/** kotlin.jvm.internal.FunctionReferenceImpl under its minified name; b is the bound receiver. */
abstract class i_2(arity: Int, val b: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : n_2(arity)
