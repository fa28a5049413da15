package ixvelio.app.magiccut.screen.setting

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import config.NetworkState
import databinding.ActivitySettingBinding
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import setting.settingsLauncher
import setting.settingsStateObserver

/** What the settings screen shows: the user's plan, and the unlock banner while not pro. */
data class SettingsState(val plan: String, val showUnlockPro: Boolean)

class SettingViewModel : ViewModel() {
    /**
     * The state is null until the first settings state arrives.
     */
    val settingsState = MutableStateFlow<SettingsState?>(null)
}

/** The settings screen, opened from Home's menu button. */
class SettingActivity : AppCompatActivity() {
    val viewModel: SettingViewModel by lazy { ViewModelProvider(this)[SettingViewModel::class.java] }
    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ibBack.setOnClickListener { finish() }
        // This is the largest discount among the plans, as a fraction. A missing or unreadable
        // discount counts as 0, and having no plans gives 0.
        val discount = NetworkState.getPlans().orEmpty().maxOfOrNull { it.discount?.toFloatOrNull() ?: 0f } ?: 0f
        // The fraction becomes a whole percent, and toInt truncates: 0.4 gives 40 and 0.333 gives
        // 33.
        binding.bannerUnlockPro.setDiscount((discount * 100).toInt())
        binding.bannerUnlockPro.setOnClickListener {
            startActivity(Intent(this, PremiumPlanActivity::class.java).putExtra("source", "setting"))
        }
        binding.tvVersion.text = getString(R.string.setting_version, packageManager.getPackageInfo(packageName, 0).versionName)
        lifecycleScope.launch { settingsLauncher() }
        // The observer runs only while the screen is started, and it starts again each time the
        // screen returns.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { settingsStateObserver() } }
    }
}
