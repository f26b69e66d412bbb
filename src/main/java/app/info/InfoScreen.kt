package app.info

import androidx.compose.runtime.Composable
import faq.FaqScreen

/**
 * The Info tab: the app info header and the FAQ.
 */
@Composable
fun InfoScreen() = FaqScreen()
