/*
 * Launches a configured activity, with the boolean extra "isFromOutSideApp" set to true, whenever
 * the app process returns to the foreground. A single shared instance is wired up by
 * registerLifecycleObserver and receives process events in onStateChanged and activity callbacks
 * that track the current activity. Nothing is launched until enableActivityAfterBackground has
 * switched the feature on. A launch is also skipped when setPurchaseStatus has recorded a
 * purchase, when OpenApp.isInterstitialShown is set, or when the current activity's class is in
 * the restricted list.
 */
package com.example.spellcheckerkeyboard.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

class ShowAdAfterPremium : Application.ActivityLifecycleCallbacks, LifecycleObserver,
    LifecycleEventObserver {

    private var isInterstitialAlreadyShowing = false
    private var enableAdAfterActivity = false
    private var isAlreadyPurchase = false
    private var currentActivity: Activity? = null
    private var activityName: Class<*>? = null
    /**
     * A null list is treated as empty, so no activity is restricted.
     */
    private var adRestrictedActivity: ArrayList<Class<out Activity?>>? = arrayListOf()

    companion object {
        @Volatile
        private var instance: ShowAdAfterPremium? = null

        // Double-checked locking: the @Volatile read skips the lock once the instance exists, and
        // the second check inside synchronized stops two threads from each creating one.
        fun getInstance(): ShowAdAfterPremium {
            return instance ?: synchronized(this) {
                instance ?: ShowAdAfterPremium().also { instance = it }
            }
        }
    }


    fun registerLifecycleObserver(appClass: Application) {
        appClass.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun setPurchaseStatus(isAlreadyPurchase: Boolean) {
        this.isAlreadyPurchase = isAlreadyPurchase
    }

    fun checkInterAdShown(isInterAdShown: Boolean) {
        isInterstitialAlreadyShowing = isInterAdShown
    }

    /**
     * Replaces all three settings at once; omitting the list resets it to empty.
     */
    fun enableActivityAfterBackground(
        enableAdAfterActivity: Boolean,
        activityName: Class<*>,
        adRestrictedActivity: ArrayList<Class<out Activity?>>? = arrayListOf()
    ) {
        this.enableAdAfterActivity = enableAdAfterActivity
        this.activityName = activityName
        this.adRestrictedActivity = adRestrictedActivity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Only ON_START acts, and the launch starts from the activity last started or resumed, so with
     * no such activity nothing happens.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            if (!isAlreadyPurchase) {
                if (enableAdAfterActivity && !OpenApp.isInterstitialShown) {
                    currentActivity?.run {
                        // The match uses the exact runtime class, so a subclass of a listed
                        // activity is not restricted.
                        if (!(adRestrictedActivity ?: emptyList()).contains(this.javaClass)) {
                            val showAd = Intent(this, activityName)
                            showAd.putExtra("isFromOutSideApp", true)
                            startActivity(showAd)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
