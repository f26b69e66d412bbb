/*
 * Draws a centred column for the info page, with the app's icon on top, its name below and the
 * version string last, all read from one AppInfo value.
 */
package appinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.info.AppInfo

/**
 * The info page's header: the app's icon, name and version, centred.
 */
@Composable
fun AppInfoHeader(info: AppInfo) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null content description keeps the icon out of what accessibility services read aloud.
        Image(painterResource(info.icon), null, Modifier.size(96.dp))
        Text(stringResource(info.name), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.h6)
        // The name is looked up as a string resource, while the version is shown as the plain text
        // it holds.
        Text(info.version, style = MaterialTheme.typography.caption)
    }
}
