package ixvelio.app.magiccut.screen.removebg

import cutout.CutoutViewModel
import ixvelio.app.magiccut.screen.removebg.crop.CropViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tl.MainEditorViewModel

/** The view models of background removal, refining and crop. */
val removeBackgroundModule = module {
    // Each owner that asks for one of these gets its own instance.
    viewModel { MainEditorViewModel() }
    viewModel { CutoutViewModel() }
    viewModel { CropViewModel() }
}
