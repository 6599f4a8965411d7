// Stand-in for the StartApp ad SDK, which can't be had here: only the members MainActivity calls.
// It shows no ad and calls no network.
package com.startapp.android.publish.adsCommon

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.startapp.android.publish.ads.splash.SplashConfig

class AutoInterstitialPreferences {
    fun setSecondsBetweenAds(seconds: Int): AutoInterstitialPreferences = this

    fun setActivitiesBetweenAds(activities: Int): AutoInterstitialPreferences = this
}

class StartAppAd(context: Context) {
    companion object {
        fun showSplash(activity: Activity, savedInstanceState: Bundle?, config: SplashConfig) {}

        fun enableAutoInterstitial() {}

        fun setAutoInterstitialPreferences(preferences: AutoInterstitialPreferences) {}
    }
}

object StartAppSDK {
    fun init(context: Context, appId: String, returnAds: Boolean) {}
}
