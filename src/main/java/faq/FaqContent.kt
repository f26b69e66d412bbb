/*
 * Defines the FAQ list as a composable lambda run with an ItemRenderer receiver. It calls
 * renderItem once per question, passing a title and a description string resource.
 */
package faq

import app.ui.status.ItemRenderer
import androidx.compose.runtime.Composable
import com.dralador.tulatour.R

object FaqContent {

    /**
     * Ten pairs, numbered 1 to 10, are passed in ascending order. Each call pairs a title with the
     * description of the same number.
     */
    val accordion: @Composable ItemRenderer.() -> Unit = {
        renderItem(R.string.faq_1_title, R.string.faq_1_description)
        renderItem(R.string.faq_2_title, R.string.faq_2_description)
        renderItem(R.string.faq_3_title, R.string.faq_3_description)
        renderItem(R.string.faq_4_title, R.string.faq_4_description)
        renderItem(R.string.faq_5_title, R.string.faq_5_description)
        renderItem(R.string.faq_6_title, R.string.faq_6_description)
        renderItem(R.string.faq_7_title, R.string.faq_7_description)
        renderItem(R.string.faq_8_title, R.string.faq_8_description)
        renderItem(R.string.faq_9_title, R.string.faq_9_description)
        renderItem(R.string.faq_10_title, R.string.faq_10_description)
    }
}
