package app.background

import android.os.Bundle
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Host of the refine and crop screens for the image of the intent's data; the refined cut-out
 * comes back as the result's data Uri.
 */
class BackgroundActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background)
        // After recreation the fragment manager restores the host, so a new one is added only on a
        // first start.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
            ?: NavHostFragment().also {
                // commitNow creates the host at once, so its navController exists before the graph
                // is set below.
                supportFragmentManager.beginTransaction().replace(R.id.nav_host, it).setPrimaryNavigationFragment(it).commitNow()
            }
        host.navController.graph = navGraph(host.navController)
    }

    /** Refine screen first; its action to_crop opens the crop screen with bitmapPath and maskPath. */
    private fun navGraph(navController: NavController): NavGraph {
        val provider = navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        val editor = fragments.createDestination().apply {
            id = R.id.removeBackgroundMainEditorFragment
            className = RemoveBackgroundMainEditorFragment::class.java.name
            // Only the refine screen has an action, so the crop screen cannot navigate anywhere.
            putAction(R.id.to_crop, NavAction(R.id.cropImageFragment))
        }
        val crop = fragments.createDestination().apply {
            id = R.id.cropImageFragment
            className = CropImageFragment::class.java.name
        }
        return NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = R.id.nav_background
            addDestination(editor)
            addDestination(crop)
            // The start destination must be one of the destinations added above, or setting the
            // graph fails.
            startDestination = editor.id
        }
    }
}
