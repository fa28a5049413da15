// Stands for Compose's text input service factory (l): it wraps a platform service in Compose's
// TextInputService.
package androidx.compose.ui.platform

import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextInputService

object e0_2 {
    @JvmField
    val l: (PlatformTextInputService) -> TextInputService = ::TextInputService
}
