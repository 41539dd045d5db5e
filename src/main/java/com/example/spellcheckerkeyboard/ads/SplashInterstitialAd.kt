/*
 * Keeps at most one loaded interstitial ad in a shared instance, loading it on request and showing
 * it later with a single completion callback. loadInterstitialAd stores each ad it loads
 * successfully and reports the result through one of two lambdas. showInterstitialAd then shows
 * the stored ad, clears it, and calls onDismiss once the ad is closed or fails to show, or at once
 * if nothing is loaded. Since the ad is dropped after use, another load is needed before the next
 * show.
 */
package com.example.spellcheckerkeyboard.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashInterstitialAd {

    var mInterstitialAd: InterstitialAd? = null
        private set

    companion object {

        private var instance: SplashInterstitialAd? = null

        fun getInstance(): SplashInterstitialAd {
            return instance ?: synchronized(this) {
                instance ?: SplashInterstitialAd().also { instance = it }
            }
        }

        const val TAG = "SplashInterstitial"
    }

    /**
     * Each call starts a new load, and a successful one replaces any ad already stored.
     */
    fun loadInterstitialAd(
        context: Context,
        adID: String,
        onFailedToLoad: () -> Unit,
        onAdLoaded: (interstitialAd: InterstitialAd) -> Unit
    ) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context,
            adID,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG, "-> ${loadAdError.message}, error code -> ${loadAdError.responseInfo}")
                    onFailedToLoad()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // The stored ad is passed on, so the caller can use it directly or call
                    // showInterstitialAd later.
                    onAdLoaded(mInterstitialAd!!)
                    Log.e(TAG, "Interstitial AdLoaded____")
                }
            })
    }

    /**
     * onDismiss runs exactly once on every path, which lets callers place their next navigation
     * step there.
     */
    fun showInterstitialAd(activity: Activity, onDismiss: () -> Unit) {
        mInterstitialAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    mInterstitialAd = null
                    onDismiss()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // An ad that cannot show is dropped as well, and the caller's flow goes on.
                    mInterstitialAd = null
                    onDismiss()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
            }
            ad.show(activity)
        } ?: run { onDismiss() }
    }
}
