/*
 * Shows an app-open full-screen ad each time the whole app process comes back to the foreground,
 * and keeps one loaded ad ready for the next time. It registers itself for activity callbacks,
 * which track the activity that will host the ad, and for process lifecycle events, whose ON_START
 * triggers a delayed show attempt. showAdIfAvailable checks the companion flags, remote config,
 * the host activity's type and purchase state, then either shows the stored ad behind a loading
 * dialog or calls fetchAd to load one. The companion flags are shared process-wide and can be set
 * from other classes, and ShowAdAfterPremium reads isInterstitialShown.
 */
package com.example.spellcheckerkeyboard.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.spellcheckerkeyboard.MyApplication
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.isFirstTimeLanguage
import com.example.spellcheckerkeyboard.remoteconfig.RemoteViewModel
import com.example.spellcheckerkeyboard.views.MainActivity
import com.example.spellcheckerkeyboard.views.Onboarding.Activity.OnboardingScreen
import com.example.spellcheckerkeyboard.views.SubscriptionActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("DEPRECATION")
class OpenApp(globalClass: MyApplication) :
    KoinComponent, Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private var myApplication: MyApplication = globalClass
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    /**
     * Holds the loaded ad; non-null is what isAdAvailable means, and it is set to null after
     * dismissal or a failed show so that fetchAd will load a fresh one.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set on start and resume, cleared on destroy; it hosts both the ad and the loading dialog.
     */
    private var currentActivity: Activity? = null
    private var appOpenLoading: AppOpenLoading? = null
    private val viewModel: RemoteViewModel by inject()

    init {
        // AD_UNIT_ID is lateinit, so it must be assigned here before any fetchAd call reads it, or
        // that read would throw UninitializedPropertyAccessException.
        AD_UNIT_ID = globalClass.getString(R.string.APP_OPEN_AD_UNIT_ID)
        myApplication.registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner sends ON_START when the app as a whole enters the foreground, not
        // on every activity start.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The check runs as a later main-thread message, 100 ms after the start event, rather than
        // inside the event itself.
        Handler(Looper.getMainLooper()).postDelayed({
            showAdIfAvailable()
            Log.d(LOG_TAG, "onStart")
        }, 100)
    }

    private fun showAdIfAvailable() {
        // While this flag is set, nothing is shown and no ad is fetched.
        if (isInterAdAfterPremium) return

        val remoteConfig = viewModel.getRemoteConfig(MyApplication.context as MyApplication)
        // The remote value must be exactly 1; a missing config, a null value or any other number
        // returns without fetching.
        if (remoteConfig == null || remoteConfig.openAppAdID?.value != 1) {
            Log.d(LOG_TAG, "Will remote else show")
            return
        }

        // A null activity passes every !is test, so the explicit null check must come before
        // isAlreadyPurchased, where && short-circuits ahead of the !! on a null value.
        if (isAdAvailable && !isInterstitialShown &&
            currentActivity !is MainActivity &&
            currentActivity !is AdActivity &&
            currentActivity !is OnboardingScreen &&
            currentActivity !is SubscriptionActivity &&
            currentActivity != null &&
            !isAlreadyPurchased(currentActivity!!) &&
            !isFirstTimeLanguage
        ) {

            Log.d(LOG_TAG, "Will show ad.$isInterstitialShown")

            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenLoading?.dismiss()
                        appOpenAd = null
                        fetchAd()
                        super.onAdFailedToShowFullScreenContent(adError)
                        isAppOpenShowing = false
                        // No ad is on screen, so the gate opens again for the next one.
                        canShowAd = true
                    }

                    // canShowAd works as a gate that permits a show. It is false while an ad is
                    // on screen and true again after dismissal.
                    override fun onAdShowedFullScreenContent() {
                        canShowAd = false
                    }

                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd = null
                        canShowAd = true
                        isAppOpenShowing = false
                        fetchAd()
                        appOpenLoading?.dismiss()
                    }
                }

            // The callback is attached before show so that every show, dismiss and failure event
            // reaches it.
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            currentActivity?.let {
                // Stops a second show while the previous ad is still on screen. The loading
                // dialog shows only with an ad, whose callbacks dismiss it.
                if (canShowAd) {
                    showLoading()
                    isAppOpenShowing = true
                    canShowAd = false
                    appOpenAd?.show(it)
                }
            }
        } else {
            Log.d(LOG_TAG, "Will else inside")
            // For example, with an ad loaded while MainActivity is on top, the gate is reopened
            // and fetchAd returns at once, which keeps the ad for the next foreground.
            canShowAd = true
            fetchAd()
        }
    }

    /**
     * Skips activities that are finishing, and catches BadTokenException when the activity's
     * window can no longer host a dialog.
     */
    private fun showLoading() {
        currentActivity?.run {
            if (!isFinishing) {
                try {
                    appOpenLoading = AppOpenLoading(this)
                    appOpenLoading?.show()
                } catch (e: WindowManager.BadTokenException) {
                    Log.e("WindowLeaked", "Error showing loading dialog: ${e.message}")
                }
            }
        }
    }

    /**
     * Loads only when no ad is stored; the purchase check applies only if an activity is known, so
     * with no current activity the load still goes ahead, using the application as context.
     */
    fun fetchAd() {
        if (isAdAvailable) return
        currentActivity?.let {
            if (isAlreadyPurchased(it)) return
        }

        val request = getAdRequest()
        AppOpenAd.load(
            myApplication, AD_UNIT_ID, request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // The ad is only stored here; it is shown on a later ON_START.
                    appOpenAd = ad
                    appOpenLoading?.dismiss()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenLoading?.dismiss()
                    openAppInit = false
                }
            },
        )
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private val isAdAvailable: Boolean
        get() = appOpenAd != null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        isActivityOnline = true
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        isActivityOnline = true
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        isActivityOnline = true
    }

    /**
     * Pause and stop set this to false, while create, start and resume set it to true, so it
     * reflects the most recent transition of any activity.
     */
    override fun onActivityPaused(activity: Activity) {
        isActivityOnline = false
    }

    override fun onActivityStopped(activity: Activity) {
        isActivityOnline = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared when any activity is destroyed, whichever one it is; the next start or resume
        // sets it again.
        currentActivity = null
    }

    companion object {
        private lateinit var AD_UNIT_ID: String
        private const val LOG_TAG = "AppOpenManager"
        var isInterstitialShown = false
        var isInterAdAfterPremium = false
        var isAppOpenShowing = false
        var canShowAd = true
        var isActivityOnline: Boolean? = true
    }
}
