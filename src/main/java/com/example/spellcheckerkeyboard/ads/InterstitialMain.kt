/*
 * Keeps one preloaded interstitial ad in a process-wide singleton and shows it on demand.
 * showInterstitialAdNew sets the shared state to "ready" and hands off to showAd. After 500 ms,
 * showAd calls showADNow only if MyApplication.isActivityRunning is true, then sets the state to
 * "alreadyShown". If no activity was running, the state stays "ready", so showAdAfterOnResume can
 * show the ad later and run the stored onActionAfterAd. Showing an ad clears it, and dismissal or
 * a show failure requests the next one.
 */
package com.example.spellcheckerkeyboard.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.spellcheckerkeyboard.MyApplication
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialMain {
    /**
     * Non-null from a successful load until the ad shows or fails to show.
     */
    var mInterstitialAd: InterstitialAd? = null
        private set



    fun loadInterstitialAd(context: Context) {
        // Loading is skipped when offline, for purchasers, and while an ad is already held.
        if (!(isInternetConnected(context))) return
        if (isAlreadyPurchased(context)) return
        if (mInterstitialAd == null) {
            val adRequest = AdRequest.Builder().build()


            InterstitialAd.load(
                context,
                context.getString(R.string.Inner_INTERSTITIAL_AD_ID),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        OpenApp.isInterstitialShown = false
                        // counter is not reset in this class. Failures at 0 and 1 bump it and
                        // retry, and a failure at 2 stops, so one load gets two retries.
                        // onCloseCallback runs on every failure.
                        if (counter == 2) {
                            if (onCloseCallback != null) {
                                onCloseCallback!!.invoke()
                            }
                        } else {
                            // Retry loading until the counter reaches 2
                            counter++
                            if (onCloseCallback != null) {
                                onCloseCallback!!.invoke()
                            }
                            loadInterstitialAd(context)
                            showLog(
                                "interAD",
                                "onAdFailedToLoad inner inter ad "  + loadAdError.code
                            )
                        }
                        adShown = false
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        showLog("interAD", " inner inter onAdLoaded")
                    }

                })
        }
    }

    fun showInterstitialAdNew(activity: Activity, onAction: (() -> Unit)? = null) {
        // When no ad is held, there is no connection or the user has purchased, onAction runs at
        // once so the caller continues without an ad.
        if (mInterstitialAd == null || !isInternetConnected(activity) || isAlreadyPurchased(activity)) {
            showLog("loaded_interstitial**", "showInterstitialAdNew: ")
            onAction?.invoke()
            return
        } else {
            showLog("interAD", "loading shown in inner inter ad")
            // The wrapper clears itself after one run, so the action stored for
            // showAdAfterOnResume fires only once.
            onActionAfterAd = {
                onAction?.invoke()
                onActionAfterAd = null
            }
            OpenApp.isInterstitialShown = true
            // A zero delay still posts to the main looper, so this runs after the current call
            // returns.
            afterDelay(0) {
                isAdmobReady = "ready"
                showAd {
                    showADNow(activity, onAction);
                }
            }
            return

        }
    }

    fun showADNow(activity: Activity, onAction: (() -> Unit)? = null) {
        // Checked again because the ad or the purchase state can change during showAd's 500 ms
        // wait.
        if (mInterstitialAd == null || isAlreadyPurchased(activity)) {
            onAction?.invoke()
            return
        }

        mInterstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // mInterstitialAd is already null from onAdShowedFullScreenContent, so this
                    // reload is not skipped by the held-ad check.
                    loadInterstitialAd(activity)
                    onAction?.invoke()
                    OpenApp.isInterstitialShown = false

                    ShowAdAfterPremium.getInstance().checkInterAdShown(false)
                    adShown = false
                    Log.d("interAD", "onAdDismissedFullScreenContent: new ad loaded in inner ad and ad dismissed ")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    showLog(
                        "interAD",
                        "onAdFailedToShowFullScreenContent: inner inter ad failed to show " + adError.message
                    )


                    OpenApp.isInterstitialShown = false
                    ShowAdAfterPremium.getInstance().checkInterAdShown(false)
                    adShown = false
                    super.onAdFailedToShowFullScreenContent(adError)
                    // Dropped so the reload below is not skipped.
                    mInterstitialAd = null
                    loadInterstitialAd(activity)
                    onAction?.invoke()

                }

                override fun onAdShowedFullScreenContent() {
                    OpenApp.isInterstitialShown = true
                    super.onAdShowedFullScreenContent()
                    // Cleared as soon as the ad shows, so it is not reused and later show calls
                    // fall back to running their action.
                    mInterstitialAd = null

                    ShowAdAfterPremium.getInstance().checkInterAdShown(true)
                    showLog("interAD", "onAdShowedFullScreenContent: inner inter ad showing")
                    adShown = true
                }
            }
        showLog("interAD", "AdLoaded____")
        mInterstitialAd?.show(activity)
    }

    fun showAd(onAction: (() -> Unit)? = null) {

        showLog("interAD", "showAd")

        showLog(
            "interAD",
            "showAd  " + MyApplication.isActivityRunning + ",  " + isAdmobReady + " "
        )
        // If no activity is running after the wait, nothing happens and the state stays "ready"
        // for showAdAfterOnResume.
        afterDelay(500) {


            if ((MyApplication.isActivityRunning)) {
                if (isAdmobReady == "ready") {
                    onAction?.invoke()
                    isAdmobReady = "alreadyShown"

                } else if (isAdmobReady == "alreadyShown") {
                    showLog("interAD", "alreadyShown")
                } else {
                    showLog("interAD", "else")
                }
            }
        }

        showLog("interAD", "isAdmobReady ***  $isAdmobReady")

    }

    fun showAdAfterOnResume(activity: Activity) {
        Log.d("interAD", "showAdAfterOnResume:  in inner ad show ad after resume")
        // Proceeds only if an earlier attempt left the state "ready". The pending action then runs
        // after the ad closes, or at once if no ad is held.
        showAd {
            showADNow(activity) {
                onActionAfterAd?.invoke()
            }
        }

    }

    companion object {
        @Volatile
        private var instance: InterstitialMain? = null
        var onCloseCallback: (() -> Unit)? = null
        var onActionAfterAd: (() -> Unit)? = null
        var counter = 0
        /**
         * One of "", "ready" or "alreadyShown"; only "ready" lets showAd run its action.
         */
        private var isAdmobReady = ""
        fun getInstance(): InterstitialMain {
            return instance ?: synchronized(this) {
                instance ?: InterstitialMain().also { instance = it }
            }
        }

        /**
         * Set true when an interstitial shows, and false on dismissal, show failure or load
         * failure.
         */
        var adShown = false
    }

}
