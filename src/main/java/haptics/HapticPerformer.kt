package haptics

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * compose-ui's [HapticFeedback] as this folder names it: [performHaptic] is its
 * performHapticFeedback for the one type it serves.
 */
interface HapticPerformer : HapticFeedback {
    fun performHaptic()

    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) = performHaptic()
}
