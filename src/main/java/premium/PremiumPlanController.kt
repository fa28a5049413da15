package premium

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ixvelio.app.magiccut.R
import kotlinx.coroutines.delay

/** The backdrop pages of the premium screen. */
class PremiumPlanController : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The page count comes from this array, and the indicator dots grow to match it.
     */
    private val pages = intArrayOf(R.color.premium_backdrop_1, R.color.premium_backdrop_2, R.color.premium_backdrop_3)

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        // Each page fills the whole pager.
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).setImageResource(pages[position])
    }

    /** Turns to the next page every few seconds, from the last back to the first. */
    suspend fun autoScroll(pager: ViewPager2) {
        while (true) {
            // The first turn comes only after 3 seconds. Cancelling the coroutine ends the loop
            // here.
            delay(3000L)
            // The index wraps around. With 3 pages, page 2 goes back to 0.
            pager.currentItem = (pager.currentItem + 1) % itemCount
        }
    }
}
