/*
 * Sizes the insert-layer pager to the screen height minus the top dimension, places the header the
 * bottom dimension above contentTop, and pads the pager's bottom by contentTop plus that dimension
 * so content clears that area.
 */
package app.insertlayer

import androidx.core.view.updateLayoutParams
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.magiccut.R

internal fun CoroutineScope.layoutAdjust(owner: InsertLayerFragment) {
    owner.binding.viewpager.apply {
        updateLayoutParams { height = owner.screenHeight.value - owner.resources.getDimensionPixelSize(R.dimen.insert_replace_layer_top_height) }
        owner.binding.header.y = (owner.contentTop - owner.resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)).toFloat()
        owner.binding.viewpager.setPadding(0, 0, 0, owner.contentTop + owner.resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height))
    }
}
