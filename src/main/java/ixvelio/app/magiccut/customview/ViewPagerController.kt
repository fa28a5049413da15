package ixvelio.app.magiccut.customview

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay

/** Turns a pager's pages by itself. */
class ViewPagerController {
    /** Every [interval] ms moves an idle pager one page on, back to the first after the last, until cancelled. */
    suspend fun autoScroll(viewPager: ViewPager2?, interval: Long) {
        val pager = viewPager ?: return
        while (true) {
            delay(interval)
            val count = pager.adapter?.itemCount ?: 0
            // A turn is skipped while the user drags or a scroll settles; with 3 pages, page 2
            // goes to (2 + 1) % 3 = 0.
            if (count > 0 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE) pager.currentItem = (pager.currentItem + 1) % count
        }
    }
}
