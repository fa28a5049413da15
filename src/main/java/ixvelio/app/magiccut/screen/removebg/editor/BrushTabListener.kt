package ixvelio.app.magiccut.screen.removebg.editor

import com.google.android.material.tabs.TabLayout
import tl.BrushMode

/** The brush tabs: the selected tab's position is the brush mode. */
class BrushTabListener(private val fragment: RemoveBackgroundMainEditorFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab order must match the order in which BrushMode declares its values. A tab
        // position past the last mode throws.
        fragment.viewModel.setBrushMode(BrushMode.values()[tab.position])
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
