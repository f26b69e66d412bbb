package androidx.lifecycle

/** lifecycle's [LifecycleOwner] under its minified name. */
typealias n_2 = LifecycleOwner
