package ixvelio.app.magiccut.screen.onboarding

import android.content.Intent
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import onboarding.OnboardingContent
import onboarding.OnboardingItem
import onboarding.OnboardingPagesProvider

/**
 * Launcher: on the first start it shows the onboarding pages, afterwards (HomeActivity clears
 * "first_launch") it goes straight to the home screen.
 */
class OnboardingActivity : ComponentActivity() {

    /**
     * A plain field, readable directly from Java. The unchecked cast only fails once an element of
     * another type is read.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val onboardingItems = mutableStateOf(OnboardingPagesProvider.pagesFactory.invoke() as List<OnboardingItem>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing flag counts as a first launch, so a fresh install shows the onboarding.
        if (!getSharedPreferences("snap_edit", MODE_PRIVATE).getBoolean("first_launch", true)) {
            // Returns before any content is set for an activity that is about to finish.
            openHome()
            return
        }
        val content = OnboardingContent(this, 1)
        setContent { content.invoke(currentComposer, 0) }
    }

    fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Finished so that back from home does not return to this screen.
        finish()
    }
}
