package texts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ixvelio.app.magiccut.R

/** Label of the compact onboarding button that moves to the next page. */
object SecondaryLabels {
    /**
     * A composable lambda compiles to a function that takes a Composer and a changed-flags Int,
     * and the cast in content relies on that.
     */
    private val label: @Composable () -> Unit = { Text(stringResource(R.string.onboarding_next)) }

    // A plain three-argument lambda (button content gets the RowScope too), as the composable
    // lambda wrapper around it (OnboardingKeys) expects; it draws the label above.
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val content: (RowScope, Composer, Int) -> Unit =
        { _, composer, changed -> (label as (Composer, Int) -> Unit).invoke(composer, changed) }
}
