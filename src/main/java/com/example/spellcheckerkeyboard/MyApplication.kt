/*
 * Serves as the application entry point: it sets up shared state and libraries when the process
 * starts and tracks whether one of the app's activities is in the foreground. onCreate stores the
 * application in the static context and registers itself for process lifecycle and activity
 * callbacks. It also registers with ShowAdAfterPremium, forces light mode, logs the messaging
 * token asynchronously, and starts Koin with the app and view-model modules.
 */
package com.example.spellcheckerkeyboard

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.example.spellcheckerkeyboard.ads.OpenApp
import com.example.spellcheckerkeyboard.ads.ShowAdAfterPremium
import com.example.spellcheckerkeyboard.koin.appModule
import com.example.spellcheckerkeyboard.koin.viewModelModule
import com.google.firebase.messaging.FirebaseMessaging

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext

class MyApplication : Application(),
    LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    companion object {
        var appOpen: OpenApp?= null
        var context: Context ?= null
        /**
         * Set to true in onActivityResumed and false in onActivityPaused. When one activity hands
         * over to another, the old one pauses before the new one resumes, so the flag ends up
         * true.
         */
        var isActivityRunning: Boolean = false
    }


    override fun onCreate() {
        super.onCreate()
        context=this
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
        ShowAdAfterPremium.getInstance().registerLifecycleObserver(this)
        // Light mode is set for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener {
                Log.i("token", it)
            }

        GlobalContext.startKoin {
            androidLogger()
            androidContext(this@MyApplication)
            modules(listOf(appModule, viewModelModule))
        }
    }

    override fun onActivityResumed(activity: Activity) {
        isActivityRunning=true
    }

    override fun onActivityPaused(activity: Activity) {
        isActivityRunning=false

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity){
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
