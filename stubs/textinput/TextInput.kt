@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
// Stands for Compose's platform text input plug-in internals: AndroidTextInputService hands on to
// Compose's TextInputServiceAndroid for a compose view, TextInputService is Compose's own.
package textinput

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextInputServiceAndroid

typealias TextInputService = androidx.compose.ui.text.input.TextInputService

interface TextInputPluginFactory

interface PlatformTextInput

class AndroidTextInputService(view: AndroidComposeView) : PlatformTextInputService by TextInputServiceAndroid(view, view)

/** A compose view's text input: the service its text fields use and the platform service under it. */
class TextInputAdapter(val service: TextInputService, val androidService: AndroidTextInputService)
