package ixvelio.app.magiccut.onboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import ixvelio.app.magiccut.screen.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * Compared with the class name of the started intent's component.
     */
    private val home = "ixvelio.app.magiccut.screen.home.main.HomeActivity"

    @Test
    fun firstStartWalksThePagesAndOpensHome() {
        // Robolectric resets app state per test, so this run is a first launch and shows the
        // pages.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        runFrames()
        assertNotNull(find(activity, "Remove backgrounds"))

        click(activity, "Next")
        assertNotNull(find(activity, "Pick a template"))
        click(activity, "Next")
        assertNotNull(find(activity, "Make it yours"))
        // Nothing is started until the last page's button.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        click(activity, "Get started")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(home, next.component!!.className)
        assertTrue(activity.isFinishing)

        // The home screen it lands on clears the first-launch flag, so the next start goes home.
        Robolectric.buildActivity(HomeActivity::class.java, next).setup().destroy()
        val again = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertEquals(home, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterStartGoesStraightHome() {
        // Marks onboarding as done; commit writes before the activity starts reading.
        RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", 0)
            .edit().putBoolean("first_launch", false).commit()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertEquals(home, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // Going straight home sets no Compose content.
        assertEquals(null, composeRoot(activity.window.decorView))
    }

    /**
     * 150 frames of 16 ms, about 2.4 s of main-looper time, lets page changes and animations
     * settle.
     */
    private fun runFrames() {
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    private fun click(activity: Activity, text: String) {
        var node = find(activity, text) ?: throw AssertionError("no \"$text\" on screen")
        // The text node may not be clickable itself; climb to the nearest ancestor that is. The !!
        // fails if none is.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        runFrames()
    }

    private fun find(activity: Activity, text: String): SemanticsNode? {
        val root = composeRoot(activity.window.decorView) ?: return null
        // Compose lays out again when it draws, and nothing draws here.
        root.measureAndLayoutForTest()
        // Breadth-first over the unmerged tree, so text inside a merged button is still found.
        val nodes = ArrayDeque(listOf(root.semanticsOwner.unmergedRootSemanticsNode))
        while (nodes.isNotEmpty()) {
            val node = nodes.removeFirst()
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty()
            // Only text with a width counts, so a node that is composed but not laid out on screen
            // doesn't match.
            if (texts.any { it.text == text } && node.boundsInRoot.width > 0) return node
            nodes.addAll(node.children)
        }
        return null
    }

    /**
     * Depth-first search of the view tree; null when no Compose content is attached.
     */
    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
