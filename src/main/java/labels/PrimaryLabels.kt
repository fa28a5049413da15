package labels

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import ixvelio.app.magiccut.R

/** Label of the filled onboarding button shown on the last page. */
object PrimaryLabels {
    /**
     * As a field, Java callers get the composable lambda itself. The text is centred in the
     * button.
     */
    @JvmField
    val content: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.onboarding_get_started))
        }
    }
}
