package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cutout.CutoutViewModel
import databinding.FragmentCropImageBinding
import java.io.File
import kotlinx.coroutines.flow.combine
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Crops the cut-out to a ratio. Its result (key REQUEST_KEY) is the mask file and the crop rect;
 * cancel leaves without one.
 */
class CropImageFragment : Fragment() {
    val viewModel: CropViewModel by viewModel()
    /**
     * Cleared in onDestroyView so no views are held past the view's life.
     */
    private var binding: FragmentCropImageBinding? = null
    private val controller = RatioEpoxyController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCropImageBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // Both arguments are required. A missing one throws here.
        val maskPath = requireArguments().getString("maskPath")!!
        // The view model ignores repeat loads, so recreating the view does not decode the files
        // again.
        viewModel.load(requireArguments().getString("bitmapPath")!!, maskPath)
        binding.rcvRatio.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcvRatio.setController(controller)
        controller.onRatioClick = { viewModel.select(it) }
        binding.btnCancel.setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        binding.btnDone.setOnClickListener {
            // Until the cut-out has loaded, Done does nothing.
            val rect = viewModel.cropRect() ?: return@setOnClickListener
            // The rect is in cut-out pixels. The mask goes back as its path, not as a bitmap.
            setFragmentResult(REQUEST_KEY, bundleOf("maskPath" to maskPath, "cropRect" to rect))
            NavHostFragment.findNavController(this).popBackStack()
        }
        // Both flows are StateFlows and always hold a value, so combine emits at once. Collection
        // pauses while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.ratio.combine(viewModel.preview) { ratio, preview -> ratio to preview }.collect { (ratio, preview) ->
                controller.setData(CropRatio.ALL, ratio)
                this@CropImageFragment.binding?.cropPreview?.setImageBitmap(preview)
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "CropImageFragment"

        /** Hands a crop result to the cut-out, as a step that undo can go back from. */
        fun applyResult(cutoutViewModel: CutoutViewModel, result: Bundle) {
            // A result missing either key, or whose mask cannot be decoded, is ignored.
            val maskPath = result.getString("maskPath") ?: return
            val rect = result.getParcelable<Rect>("cropRect") ?: return
            val mask = File(maskPath).inputStream().use { BitmapFactory.decodeStream(it) } ?: return
            cutoutViewModel.updateCutout(mask, maskPath, rect, true)
        }
    }
}
