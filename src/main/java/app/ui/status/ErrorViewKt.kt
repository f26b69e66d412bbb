/*
 * Draws a centred error message inside a parent Column, padded 16 dp on each side and weighted to
 * fill the remaining height. A generic headline comes first, then a smaller caption. The caption
 * shows the network message for UnknownHostException or when the device reports no connected
 * active network. Otherwise it shows the exception's message, or a generic unknown-error string if
 * that message is null.
 */
package app.ui.status

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.net.UnknownHostException
import com.dralador.tulatour.R

@Composable
fun ColumnScope.ErrorView(exception: Throwable){
    // The context is needed to look up ConnectivityManager for the connectivity check below.
    val context = LocalContext.current
    Column(
        modifier = Modifier.weight(1f).fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The headline is the same for every exception.
        Text(text = stringResource(id = R.string.common_error_happened), textAlign = TextAlign.Center)
        // Without a connection the network error is shown instead of the exception message
        if(exception is UnknownHostException || !((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo?.isConnected ?: false)){
            // This branch is also reached when activeNetworkInfo is null, because the ?: false
            // makes a missing network count as disconnected. The check is evaluated again on every
            // recomposition.
            Text(text = stringResource(id = R.string.common_error_network), textAlign = TextAlign.Center, style = MaterialTheme.typography.caption)
        } else {
            // The exception message is shown as is. A null message falls back to the unknown-error
            // string.
            Text(text = exception.message ?: stringResource(id = R.string.common_error_unknown), textAlign = TextAlign.Center, style = MaterialTheme.typography.caption)
        }
    }
}
