package homebase

import android.content.Intent
import ixvelio.app.magiccut.screen.setting.SettingActivity
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.view.isVisible
import app.background.BaseViewModel
import concepts.toConcept
import extensions.setOnClick
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.home.BaseTemplateActivity
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import tracker.Tracker

/**
 * What the home screens share: the menu button, the pro badge and the template list, whose picks
 * open the layer editor and whose "more"/"see all" open the category's full list.
 */
abstract class BaseHomeActivity : BaseTemplateActivity() {
    abstract fun getViewModel(): BaseViewModel

    abstract fun getMenuButton(): ImageButton

    abstract fun getProBadgeView(): ImageView

    abstract fun getRecyclerView(): HomeEpoxyRecyclerView

    abstract fun getPresenter(): Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    open fun setupViews() {
        getMenuButton().setOnClick { startActivity(Intent(this, SettingActivity::class.java)) }
        val prefs = getSharedPreferences("snap_edit", MODE_PRIVATE)
        getProBadgeView().isVisible = !prefs.getBoolean("IS_LIFETIME", false) && prefs.getString("SUBSCRIPTION_TYPE", null) == null
        getProBadgeView().setOnClick { startActivity(Intent().setClassName(this, PREMIUM).putExtra("source", "home")) }
        getRecyclerView().homeServiceEpoxyController.apply {
            onTemplateClick = ::onTemplateSelected
            onCategoryClick = { startActivity(Intent(this@BaseHomeActivity, TemplateListActivity::class.java).putExtra("data", it)) }
        }
    }

    open fun observeViewModel() {
    }

    /** With a cut-out on this screen the template opens with it as its top image, fitted as the editor adds one. */
    override fun onTemplateSelected(template: Template) {
        val cutout = (getViewModel() as? HomeTemplateViewModel)?.stateFlow?.value
        if (cutout == null) super.onTemplateSelected(template) else openWithCutout(template, cutout)
    }

    fun openWithCutout(template: Template, cutout: RemovingImageData) {
        super.onTemplateSelected(template.copy(concepts = template.concepts.orEmpty() + toConcept(cutout, template.aspectRatio)))
    }

    companion object {
        const val PREMIUM = "ixvelio.app.magiccut.screen.premium.PremiumPlanActivity"
    }
}
