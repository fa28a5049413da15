package app.insertlayer

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.DispatchLambda
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.InsertLayerFragmentBinding
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.TabEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.TabItem
import kotlinx.coroutines.launch
import layers.InsertLayerViewModel

/**
 * The insert sheet: a tab strip over a pager of the gallery and the graphics. What a tab picks goes
 * back to the editor as the fragment result "data": under "InsertNewLayerBottomSheetFragment" when
 * the sheet was opened with KEY_NEW_LAYER (a new layer, or a replacement), otherwise under
 * "BACKGROUND_REQUEST_KEY" (the background image).
 */
class InsertLayerFragment : BottomSheetDialogFragment() {
    lateinit var binding: InsertLayerFragmentBinding

    val viewModel: InsertLayerViewModel by activityViewModels()

    /** Runs when the sheet is gone. */
    var callback: (() -> Any?)? = null

    val Tabs = listOf(
        TabItem(R.drawable.ic_insert_tab_gallery, R.string.insert_layer_tab_gallery),
        TabItem(R.drawable.ic_insert_tab_graphic, R.string.insert_layer_tab_graphic)
    )

    /**
     * These are lazy, so TabsProvider runs at first use while the view is set up, not when the
     * fragment is constructed.
     */
    val screenHeight: Lazy<Int> = lazy { TabsProvider(this, 2)() as Int }
    private val halfHeight: Lazy<Int> = lazy { TabsProvider(this, 1)() as Int }
    private val tabsAdapter by lazy { TabsProvider(this, 0)() as TabsAdapter }
    private val tabController by lazy { TabsProvider(this, 3)() as TabEpoxyController }

    /** Where the sheet's content starts on screen: it opens at half the screen height. */
    val contentTop: Int get() = screenHeight.value - halfHeight.value

    /**
     * Only the key's presence counts, not its value. Without arguments, the result goes to the
     * background.
     */
    private val requestKey: String
        get() = if (arguments?.containsKey("KEY_NEW_LAYER") == true) "InsertNewLayerBottomSheetFragment" else "BACKGROUND_REQUEST_KEY"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InsertLayerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager gets a fixed height of half the screen before its adapter is set.
        binding.viewpager.updateLayoutParams { height = halfHeight.value }
        binding.viewpager.adapter = tabsAdapter
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swiping keeps the tab strip's selection in step with the page shown.
            override fun onPageSelected(position: Int) = tabController.setSelectedPosition(position)
        })
        // One column per tab, so all the tabs share the strip's width in a single row.
        binding.rcvTab.layoutManager = GridLayoutManager(context, Tabs.size)
        binding.rcvTab.setController(tabController)
        val expand = InsertLayerCallbacks(this, 0)
        binding.header.setOnClickListener { expand(it) }
        val close = InsertLayerCallbacks(this, 1)
        binding.btnClose.setOnClickListener { close(it) }
        val apply = InsertLayerCallbacks(this, 4)
        // The collection is tied to the view's lifecycle: it ends with the view, and a recreated
        // view starts a new one.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.pickedImage.flow.collect { apply(it) } }
    }

    fun binding() = binding

    fun categories(): List<TabItem> = Tabs

    /** A tab click shows its page (DispatchLambda kind 12). */
    fun onDelect(tab: TabItem, position: Int) {
        DispatchLambda(this, 12).invoke(tab, position)
    }

    fun onApply(item: Parcelable) {
        // The result goes to the parent fragment manager, where the editor listens under
        // requestKey.
        parentFragmentManager.setFragmentResult(requestKey, bundleOf("data" to item))
    }

    /**
     * The sheet's dialog must already exist. false collapses the sheet to its peek height.
     */
    fun onSelect(expanded: Boolean) {
        (dialog as BottomSheetDialog).behavior.state =
            if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    /** Shows the gallery page. */
    fun onStartPicker() {
        // Setting currentItem this way animates the page change.
        binding.viewpager.currentItem = 0
    }

    fun dismissSheet() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether by the close button, a swipe or back.
        callback?.invoke()
    }
}
