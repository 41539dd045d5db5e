/*
 * Collects top-level helpers used across the app: a network check, a text filter for punctuation,
 * digits and symbols, a default-keyboard check, a way to hide the navigation bar, and ad helpers.
 * The ad loading dialog is kept in the file-level adLoadingDialog. showAdLoadingDialog and
 * dismissAdLoadingDialog both work on it, so at most one dialog is tracked at a time. loadBanner
 * fills a FrameLayout with an adaptive banner whose width comes from getAdSize.
 */
package com.example.spellcheckerkeyboard

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.example.spellcheckerkeyboard.models.TranslationModel
import com.example.spellcheckerkeyboard.service.MyKeyboardService
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import java.util.regex.Pattern

var adLoadingDialog: Dialog? = null

/**
 * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport,
 * checked in that order. With no active network the capabilities are null and the result is false,
 * and any other transport also gives false.
 */
fun Context.verifyAvailableNetwork():Boolean{
    val connectivityManager=this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network=connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)
    return when {
        capabilities == null -> false
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
            Log.i("Internet","NetworkCapabilities.TRANSPORT_CELLULAR")
            true
        }
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
            Log.i("Internet","NetworkCapabilities.TRANSPORT_WIFI");
            true
        }
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
            Log.i("Internet","NetworkCapabilities.TRANSPORT_ETHERNET");
            true
        }
        else -> false
    }
}

var firsttime=true
fun showToast(context: Context, message: String){
    Toast.makeText(context, message,Toast.LENGTH_SHORT).show()
}


private val special = Pattern.compile("[!@#$%&*()_+=|<>?{}/;:.,'\"\\[\\]~-]")
private val digits = Pattern.compile("[0-9]")
private val doubleQuote = "\""
private val singleQuote = "'"
/**
 * Returns true if the text has any listed punctuation, any digit 0 to 9, or a surrogate or
 * other-symbol character. For example "don't" is true because of the apostrophe, "hello" is false,
 * and an empty string is false.
 */
fun String.hasSpecialOrDigits(): Boolean {
    if (special.matcher(this).find() || digits.matcher(this).find()) {
        return true
    }
    // Surrogate halves and other symbols (e.g. emoji) also count
    for (char in this.toCharArray()) {
        when (Character.getType(char)) {
            Character.SURROGATE.toInt(),
            Character.OTHER_SYMBOL.toInt(),
            -> return true
        }
    }
    return false
}

fun Context.showLog(message: String){
    Log.i("adLoaderFail", "$message")
}

fun log(message: String){
    Log.i("adLoaderFail", "$message")
}


fun isInputMethodEnabled(context: Context): Boolean {
    val defaultInputMethodId= Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.DEFAULT_INPUT_METHOD
    )
    // Compares the system's default input method with this app's MyKeyboardService component. The
    // result is true only when this keyboard is the one currently selected, not when it is merely
    // enabled.
    return ComponentName.unflattenFromString(defaultInputMethodId)==ComponentName(context, MyKeyboardService::class.java)
}


fun Window.hideSystemUI() {
    val insetsController = WindowCompat.getInsetsController(this, this.decorView)
    // Bars hidden here reappear briefly on a swipe and then hide again. Only the navigation bar is
    // hidden; the status bar is left as it is.
    insetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    insetsController?.hide(WindowInsetsCompat.Type.navigationBars())
}

var lastShowTime:Long=0
var adsTranslationlist= TranslationModel("AdName", "", 0, 0, "abc", "xyz")

fun Context.getInterstitialId()=this.getString(R.string.INTERSTITIAL_AD_ID)

fun showAdLoadingDialog(activity: Activity) {
    // Dismiss existing Loading Dialog if showing
    dismissAdLoadingDialog()

    // Inflate Loading Dialog
    adLoadingDialog = Dialog(activity).also {
        it.setContentView(R.layout.dialog_resume_loading)
        // Stretching the window to full size with a white background makes the dialog cover the
        // whole screen.
        it.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        it.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The dialog is not cancelable, so back presses and outside taps do not close it. It stays
        // until dismissAdLoadingDialog runs.
        it.setCancelable(false)
        it.show()
    }
}

/**
 * Any exception from dismiss is caught and printed. The reference is cleared either way, so the
 * dialog and its activity are not kept.
 */
fun dismissAdLoadingDialog() {
    try {
        adLoadingDialog?.dismiss()
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    adLoadingDialog = null
}

fun Context.loadBanner(frameView: FrameLayout){
    try {
        // The frame is made visible before any ad loads. If anything below throws, the exception
        // is only logged and the frame stays visible.
        frameView.visibility = View.VISIBLE
        val adView = AdView(this)

        adView.adUnitId=this.getString(R.string.Banner_AD_ID)
        frameView.removeAllViews()
        frameView.removeView(frameView)
        frameView.addView(adView)

        val adRequest = AdRequest.Builder().build()
        adView.adSize = getAdSize(this)
        adView.loadAd(adRequest)
    } catch (e: Exception) {
        Log.e("TAG", "loadBanner: remove views")
    }
}

private fun getAdSize(context: Context): AdSize {
    // Determine the screen width in dp to use for the ad width.
    val display = context.resources.displayMetrics
    val adWidthPixels = display.widthPixels
    val density = display.density
    // Converts pixels to dp and truncates the result. For example, 1080 px at density 2.75 gives
    // 392.7, so the width is 392 dp.
    val adWidth = (adWidthPixels / density).toInt()

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
}
