// Stand-in for Sentry's Compose navigation helper (io.sentry.compose), which no registry here serves: the
// DisposableEffect body that withSentryObservableEffect runs. While the lifecycle is resumed it records each
// navigation of the controller as a Sentry breadcrumb, handing on to Sentry core.
package io.sentry.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import io.sentry.Breadcrumb
import io.sentry.Sentry

class b_2(
    private val navController: NavController,
    private val lifecycle: Lifecycle,
    private val enableBreadcrumbs: State<Boolean>,
    private val enableTracing: State<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (enableBreadcrumbs.value) {
                Sentry.addBreadcrumb(Breadcrumb.navigation("", destination.route ?: ""))
            }
        }
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> navController.addOnDestinationChangedListener(listener)
                Lifecycle.Event.ON_PAUSE -> navController.removeOnDestinationChangedListener(listener)
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                navController.removeOnDestinationChangedListener(listener)
                lifecycle.removeObserver(observer)
            }
        }
    }
}
