/*
 * Top-level helpers shared across activities: preference-backed flags for subscription and first
 * launch, navigation shortcuts, a click debounce and hiding the navigation bar.
 */
package com.example.spellcheckerkeyboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

var isFirstTimeLanguage = true

private const val PREFERENCE_NAME = "MyPreferences"

private const val FIRST_TIME_KEY = "firstTime"

var isAppOpenEnabled = true

/**
 * Reads the same KeyIsSubscribed flag that updateSubscriptionStatus writes, defaulting to not
 * subscribed.
 */
fun isAlreadyPurchased(context: Context): Boolean {
    return SharedPref(context).getBoolean("KeyIsSubscribed", false)
}

fun Activity.openPrivatePolicyLink() {
    val policyLink = "https://policy.example/privacy"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(policyLink))
    intent.action = Intent.ACTION_VIEW
    this.startActivity(intent)

}

fun updateSubscriptionStatus(context: Context, value: Boolean) {
    SharedPref(context).putBoolean("KeyIsSubscribed", value)
}

/**
 * Returns true until setFirstTime stores false under firstTime in MyPreferences.
 */
fun getFirstTimePreference(context: Context): Boolean {
    val preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    return preferences.getBoolean(FIRST_TIME_KEY, true)
}

fun setFirstTime(context: Context, value: Boolean) {
    val preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putBoolean(FIRST_TIME_KEY, value)
    editor.apply()
}

/**
 * Disables clicks on the view for 1.5 seconds. The handler uses the calling thread's looper, so
 * this must be called from a looper thread such as the main one, or the non-null assertion throws.
 */
fun Context.disableMultiClick(view: View) {
    view.isClickable = false
    Handler(Looper.myLooper()!!).postDelayed({
        view.isClickable = true
    }, 1500L)
}

fun <T : Any> openActivity(context: Context, activityClass: Class<T>) {
    context.startActivity(Intent(context, activityClass))
}

fun Activity.hideSystemUI() {
    val windowInsetsController = WindowCompat.getInsetsController(
        window,
        window.decorView
    )
    // Hidden navigation bars reappear temporarily when the user swipes from the edge.
    windowInsetsController?.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    windowInsetsController?.hide(WindowInsetsCompat.Type.navigationBars())
}
