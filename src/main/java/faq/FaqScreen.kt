/*
 * Builds the FAQ screen as a vertically scrollable column, with the app info header above the FAQ
 * accordion.
 */
package faq

import app.ui.status.Content as Accordion
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.info.AppInfo
import appinfo.AppInfoHeader

import serviceprovider.LocalServiceProvider

@Composable
fun FaqScreen() {
    // AppInfo is resolved from the service provider in the composition local, which must be
    // supplied by an ancestor.
    val info = LocalServiceProvider.current.get(AppInfo::class)
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        AppInfoHeader(info)
        Accordion(FaqContent.accordion)
    }
}
