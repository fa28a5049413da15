package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvelio.app.magiccut.data.AppConfig
import ixvelio.app.magiccut.data.EditorConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.PremiumPlan
import ixvelio.app.magiccut.data.VersionConfig

/**
 * The values the app takes from remote config, each a JSON string under its key.
 */
object NetworkState {
    private val gson = Gson()

    /**
     * Malformed JSON under a key makes Gson throw JsonSyntaxException out of the getter that reads
     * it.
     */
    private fun json(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)

    /** Null when no update is announced. */
    @JvmStatic
    fun getVersionConfig(): VersionConfig? = gson.fromJson(json("KEY_VERSION_CONFIG"), VersionConfig::class.java)

    /** The layer editor's settings; the defaults when remote config has none. */
    val editorConfig: StateFlow<EditorConfig> by lazy {
        // Parsed once, on first read. Values fetched later are not picked up, because nothing here
        // emits to the flow again.
        MutableStateFlow(gson.fromJson(json("KEY_EDITOR_CONFIG"), EditorConfig::class.java) ?: EditorConfig())
    }

    /**
     * Unlike editorConfig, this is read afresh on every call and falls back to the defaults.
     */
    @JvmStatic
    fun getAppConfig(): AppConfig = gson.fromJson(json("KEY_APP_CONFIG"), AppConfig::class.java) ?: AppConfig()

    /** The template categories of the home screen, in display order. */
    @JvmStatic
    fun getHomeServices(): List<HomeTemplateCategory> =
        gson.fromJson(json("KEY_HOME_SERVICES"), object : TypeToken<List<HomeTemplateCategory>>() {}.type) ?: emptyList()

    /** The premium plans: which store products are promoted and their discounts. */
    @JvmStatic
    fun getPlans(): List<PremiumPlan>? =
        gson.fromJson(json("KEY_PREMIUM_PLANS"), object : TypeToken<List<PremiumPlan>>() {}.type)
}
