package m5

/** The app's RouteResult under its minified name. */
typealias a_2<T> = app.util.RouteResult<T>
