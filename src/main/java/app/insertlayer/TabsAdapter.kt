package app.insertlayer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicMenuFragment
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.TabItem

/** The pages of the insert sheet, one per tab: the gallery, then the graphics. */
class TabsAdapter(activity: FragmentActivity, private val tabs: List<TabItem>) : FragmentStateAdapter(activity) {
    /**
     * The page count follows the tabs list, so a third tab would get another graphics page.
     */
    override fun getItemCount(): Int = tabs.size

    /**
     * Position 0 is the gallery, and every other position is the graphics page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> GalleryFragment()
        else -> GraphicMenuFragment()
    }
}
