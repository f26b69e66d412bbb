/*
 * Feeds AsyncStateContent one RouteResult after another through a single state, in one
 * composition, and reads back the texts shown. A success shows only what the content slot renders.
 * Every error shows the common_error_happened heading plus one line: the network string for
 * UnknownHostException, otherwise the exception's message, or the unknown-error string when there
 * is no message.
 */
package app.ui.status

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import app.util.RouteResult
import com.dralador.tulatour.R
import compose.idleFrames
import compose.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import y6.AppTheme
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class AsyncStateContentTest {
    @Test
    fun errorsNameTheNetworkTheirMessageOrAnUnknownError() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = mutableStateOf<RouteResult<String>>(RouteResult.Success("loaded"))
        activity.setContent { AppTheme { Column { AsyncStateContent(state.value) { androidx.compose.material.Text(it) } } } }
        // Sets the state, lets it recompose and returns the screen's texts, so the four cases run
        // in order on the same screen.
        fun shown(result: RouteResult<String>): List<String> {
            state.value = result
            idleFrames()
            return activity.texts()
        }
        val happened = activity.getString(R.string.common_error_happened)
        assertEquals(listOf("loaded"), shown(RouteResult.Success("loaded")))
        // The exception carries a host name as its message, yet the network string is shown in its
        // place.
        assertEquals(listOf(happened, activity.getString(R.string.common_error_network)), shown(RouteResult.Error(UnknownHostException("api.city-tours.example"))))
        assertEquals(listOf(happened, "HTTP 500"), shown(RouteResult.Error(Exception("HTTP 500"))))
        // Exception() has a null message, which leads to the unknown-error string.
        assertEquals(listOf(happened, activity.getString(R.string.common_error_unknown)), shown(RouteResult.Error(Exception())))
    }
}
