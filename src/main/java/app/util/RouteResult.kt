package app.util

import kotlinx.coroutines.Job

/**
 * The state of a piece of work run in a coroutine: not started, running (with its job), done with
 * data, or failed.
 */
sealed class RouteResult<T>(val job: Job? = null) {
    class Idle<T> : RouteResult<T>()
    class Loading<T>(job: Job? = null) : RouteResult<T>(job)
    class Success<T>(val data: T) : RouteResult<T>()
    class Error<T>(val exception: Exception) : RouteResult<T>()
}
