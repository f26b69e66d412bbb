package app.util

import kotlinx.coroutines.Job

/**
 * The state of a result that a coroutine loads: Idle before any request, Loading while [job] runs, then
 * Success with its value or Error with its exception.
 */
sealed class RouteResult<T>(val job: Job? = null) {
    class Idle<T> : RouteResult<T>()
    class Loading<T>(job: Job? = null) : RouteResult<T>(job)
    class Success<T>(val value: T) : RouteResult<T>()
    class Error<T>(val exception: Exception) : RouteResult<T>()
}
