package unnamed

import com.bytedance.sdk.openadsdk.TTAdConfig

/** The Pangle SDK's init config. */
object PangleConfig {
    fun adConfig(): TTAdConfig = TTAdConfig.Builder()
        .appId("YOUR_PANGLE_APP_ID")
        .build()
}
