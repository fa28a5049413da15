package ixvelio.app.magiccut.screen.picker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ok.ActivityImagePickerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lets the user pick one photo from an album, or take one with the camera (also straight away when
 * started with [KEY_TAKE_PHOTO]); the photo's Uri goes back to the caller as the result data.
 */
@Suppress("UNCHECKED_CAST")
class ImagePickerActivity : AppCompatActivity() {
    /**
     * Set in onCreate. The !! reads elsewhere rely on that having happened.
     */
    @JvmField
    var binding: ActivityImagePickerBinding? = null

    @JvmField
    var loadJob: Job? = null

    lateinit var albumPickerController: AlbumPickerController
    lateinit var imagePickerController: ImagePickerController

    /**
     * The view model outlives recreation, so the camera file kept in it survives while the camera
     * app is in front.
     */
    val viewModel: ImagePickerViewModel by viewModel()

    private val permissionHelper = PermissionHelper(this)
    private var banner: IronSourceBannerLayout? = null

    /**
     * registerForActivityResult must run before the activity is started, hence a property
     * initializer.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val file = viewModel.file
        if (result.resultCode == RESULT_OK && file != null) {
            // The authority must be the one of the app's FileProvider, the same one takePhoto
            // uses.
            finishWithImage(FileProvider.getUriForFile(this, "$packageName.provider", file))
        } else if (intent.getBooleanExtra(KEY_TAKE_PHOTO, false)) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityImagePickerBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        albumPickerController = AlbumPickerController { album ->
            binding.rcvAlbums.isVisible = false
            viewModel.selectAlbum(album)
        }
        imagePickerController = ImagePickerController(this)
        binding.rcvAlbums.setController(albumPickerController)
        // The grid's span count and the controller's must both be SPAN_COUNT for span sizes to
        // come out right.
        binding.rcvImages.layoutManager = GridLayoutManager(this, SPAN_COUNT).apply { spanSizeLookup = imagePickerController.spanSizeLookup }
        imagePickerController.spanCount = SPAN_COUNT
        binding.rcvImages.setController(imagePickerController)
        binding.btnBack.setOnClickListener { finish() }
        binding.albumName.setOnClickListener { toggleAlbums() }
        viewModel.uiState.onEach(ImagePickerStateUpdater(this, null) as suspend (Any?) -> Unit).launchIn(lifecycleScope)
        if (intent.getBooleanExtra(KEY_TAKE_PHOTO, false)) {
            // Only on first creation. After recreation the result still arrives through
            // cameraLauncher, and a second capture would replace the file.
            if (savedInstanceState == null) takePhoto()
        } else {
            // Albums load only once access is granted.
            permissionHelper.requestPermissions { granted: Boolean -> if (granted) viewModel.loadAlbums() }
        }
        // The banner is loaded in both modes.
        loadBanner()
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the app settings, where photo access may have been granted since.
        if (!intent.getBooleanExtra(KEY_TAKE_PHOTO, false) && permissionHelper.hasPermissions()) viewModel.loadAlbums()
    }

    override fun onDestroy() {
        // The banner is destroyed before super tears down the activity.
        banner?.let { IronSource.destroyBanner(it) }
        super.onDestroy()
    }

    fun toggleAlbums() {
        val albums = binding!!.rcvAlbums
        albums.isVisible = !albums.isVisible
    }

    fun takePhoto() {
        // The camera writes into a file of the app's pictures folder, handed over as a content Uri.
        val file = File.createTempFile("snap_edit_camera", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        viewModel.file = file
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri))
    }

    fun finishWithImage(uri: Uri) {
        setResult(RESULT_OK, Intent().setData(uri))
        finish()
    }

    private fun loadBanner() {
        val banner = IronSource.createBanner(this, ISBannerSize.BANNER)
        banner.setBannerListener(object : BannerListener {
            override fun onBannerAdLoaded() {
                // lifecycleScope runs the block on the main thread, and never after the activity
                // is destroyed.
                lifecycleScope.launch(block = AdViewShower(this@ImagePickerActivity, null) as suspend CoroutineScope.() -> Unit)
            }

            override fun onBannerAdLoadFailed(error: IronSourceError) {
                lifecycleScope.launch(block = AdViewHider(this@ImagePickerActivity, null) as suspend CoroutineScope.() -> Unit)
            }
        })
        // Added to the layout before loading. It is kept so onDestroy can release it.
        binding!!.adView.addView(banner)
        this.banner = banner
        IronSource.loadBanner(banner)
    }

    companion object {
        const val KEY_TAKE_PHOTO = "KEY_TAKE_PHOTO"
        private const val SPAN_COUNT = 3
    }
}
