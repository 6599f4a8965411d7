// Stand-in for the StartApp ad SDK's splash settings, which can't be had here: only the members
// MainActivity calls. There is no splash ad to set up, so each setter just returns the config.
package com.startapp.android.publish.ads.splash

class SplashConfig {
    enum class Theme { DEEP_BLUE }

    fun setAppName(appName: String): SplashConfig = this

    fun setLogo(logo: Int): SplashConfig = this

    fun setTheme(theme: Theme): SplashConfig = this
}
