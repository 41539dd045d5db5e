/*
 * Ad helpers shared across the app. loadBannerAd builds an adaptive banner, starts its load and
 * reports the result through the given callbacks. The interstitial helpers go through the
 * InterstitialMain singleton, which runs the caller's action directly when no ad can be shown.
 * displayMainInterstitialAd also throttles ads with the shared Constants.interstitialAdCounter.
 * isInternetConnected treats only Wi-Fi or cellular networks as online.
 */
package com.example.spellcheckerkeyboard.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.example.spellcheckerkeyboard.Constants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

var openAppInit = false

fun Context.loadBannerAd(
    adId: String,
    onAdLoad: () -> Unit,
    onAdFail: () -> Unit
): AdView {
    val adView = AdView(this)
    try {
        // An UnsupportedOperationException during setup is swallowed, and the view is returned as
        // it stands.
        adView.adSize = AdaptiveAds(this).adSize
        adView.adUnitId = adId
        Log.e("TAG", "bannerAd: 2")
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("TAG", "bannerAd: 3")
                onAdLoad.invoke()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                val message =
                    error.domain + ", code: " + error.code + ", message: " + error.message
                onAdFail.invoke()
                Log.e("TAG", "bannerAd: 4 $message")
            }
        }
    } catch (e: UnsupportedOperationException) {

    }

    return adView
}


fun afterDelay(delay: Long = 500, actionListener: () -> Unit) {
    // Posts to the main looper from whatever thread calls it, so the action may touch the UI.
    Handler(Looper.getMainLooper()).postDelayed({
        actionListener.invoke()

    }, delay)
}

fun showLog(tag: String, message: String) {
    Log.e(tag, message)
}

fun displayMainInterstitialAd(activity: Activity, onAction: () -> Unit) {
    // An ad is shown only when the counter is a multiple of remoteInterstitialCounter, which must
    // be non-zero. With a value of 3, counts 0, 3 and 6 show an ad, and the others run onAction at
    // once. The counter advances on both paths.
    if (Constants.interstitialAdCounter % Constants.remoteInterstitialCounter == 0) {
        InterstitialMain.getInstance().showInterstitialAdNew(activity, onAction = onAction)
        Constants.interstitialAdCounter++
    } else {
        onAction.invoke()
        Constants.interstitialAdCounter++
    }
}
/**
 * Skips the counter throttle, but InterstitialMain still decides whether an ad is shown.
 */
fun Activity.displayMainInterstitialAdEveryTime(onAction: () -> Unit) {
    InterstitialMain.getInstance().showInterstitialAdNew(this, onAction = onAction)
}

fun Activity.displayResumeInterAd(onAction: () -> Unit) {
    InterstitialMain.getInstance().showInterstitialAdNew(this, onAction = onAction)
}

fun isInternetConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Returns false when there is no active network or no capabilities for it. It also returns
    // false for a network with neither Wi-Fi nor cellular transport, such as Ethernet.
    val activeNetwork: Network = cm.activeNetwork ?: return false
    val connection: NetworkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false

    return connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || connection.hasTransport(
        NetworkCapabilities.TRANSPORT_CELLULAR
    )
}
