/*
 * Keeps one interstitial ad in a lazily created shared instance, loads it only when online and not
 * purchased, and shows it before letting the caller continue. loadSplashInterstitialAd stores the
 * ad and attaches full-screen callbacks. showSplashInterstitialAd either runs the caller's action
 * at once or shows the ad and parks that action in onCloseCallback. Dismissal, a failed show or a
 * failed load later invokes that callback. adShown and OpenApp.isInterstitialShown track whether
 * the ad is on screen.
 */
package com.example.spellcheckerkeyboard.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashInterstitialAds {

    /**
     * The one loaded ad; null means none is ready, and only the callbacks in this class reset it.
     */
    var sInterstitialAd: InterstitialAd? = null
        private set

    companion object {
        private var instance: SplashInterstitialAds? = null
        /**
         * Global, not per instance: set by showSplashInterstitialAd and invoked on dismissal,
         * failed show and every failed load.
         */
        var onCloseCallback: (() -> Unit)? = null
        /**
         * Counts failed loads but stops at 2, so failures one, two and three leave it at 1, 2, 2;
         * onCloseCallback runs in both branches.
         */
        var counter = 0
        /**
         * True from onAdShowedFullScreenContent until dismissal, failed show or failed load resets
         * it.
         */
        var adShown : Boolean = false

        /**
         * Synchronized so two threads calling at once cannot create two instances.
         */
        @Synchronized
        fun getInstance(): SplashInterstitialAds {
            return instance ?: SplashInterstitialAds().also { instance = it }
        }
    }

    fun loadSplashInterstitialAd(
        context: Context,
        onAdLoaded: (() -> Unit)? = null,
        onFailToLoad: (() -> Unit)? = null
    ) {
        // Returns without calling onAdLoaded or onFailToLoad, so a caller waiting on either gets
        // no callback here.
        if (isInternetConnected(context).not()) {
            return
        }
        if (isAlreadyPurchased(context)) {
            return
        }
        // An ad that is already loaded is kept and no new request is made. This stays true until
        // dismissal or a failed show sets sInterstitialAd back to null.
        if (sInterstitialAd != null) return

        val adUnitId = context.resources.getString(R.string.INTERSTITIAL_AD_ID)
        // Asynchronous; the callbacks below run after this method has returned.
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    sInterstitialAd = interstitialAd
                    Log.d("interAD", "onAdLoaded: inter splash loaded")
                    onAdLoaded?.invoke()
                    sInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                                // Runs the caller's action before the ad is cleared, and the
                                // action's wrapper nulls onCloseCallback itself.
                                onCloseCallback?.invoke()
                                OpenApp.isInterstitialShown = false
                                sInterstitialAd = null
                            Log.d("interAD", "onAdDismissedFullScreenContent: splash inter ad dismissed ")
                                adShown = false
                        }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                OpenApp.isInterstitialShown = false
                                super.onAdFailedToShowFullScreenContent(adError)
                                Log.d("interAD", "onAdFailedToShowFullScreenContent: splash inter ad failed to show ")
                                onCloseCallback?.invoke()
                                adShown= false
                                // An ad that failed to show is dropped, so the next load fetches
                                // a fresh one.
                                sInterstitialAd = null
                            }

                        override fun onAdShowedFullScreenContent() {
                            OpenApp.isInterstitialShown = true
                            super.onAdShowedFullScreenContent()
                            Log.d("interAD", "onAdShowedFullScreenContent: splash inter ad shown")
                            adShown = true
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    OpenApp.isInterstitialShown = false
                    Log.d("interAD", "onAdFailedToLoad: splash inter failed to load")
                    onFailToLoad?.invoke()
                    // Either branch closes the same way; only the counter's growth differs.
                    if (counter==2) {
                        onCloseCallback?.invoke()
                    }
                    else{
                        counter++
                        onCloseCallback?.invoke()
                    }
                    adShown = false
                }
            })
    }

    fun showSplashInterstitialAd(
        activity: Activity,
        onAction: (() -> Unit)? = null
    ) {
        // With no ad or after purchase the action runs immediately and onCloseCallback is left
        // unchanged.
        if (sInterstitialAd == null || isAlreadyPurchased(activity)) {
            onAction?.invoke()
            return
        }
            // When adShown is already true no second show is started, but onCloseCallback below is
            // still replaced.
            if (!adShown) {
                sInterstitialAd?.show(activity)
                Log.d("interAD", "showSplashInterstitialAd: showing splash inter ad ")
            }

        // Clears itself after one run, so a single close event triggers onAction at most once.
        onCloseCallback = {
            onAction?.invoke()
            onCloseCallback = null
        }
    }
}
