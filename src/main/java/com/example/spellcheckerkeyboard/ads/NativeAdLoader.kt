/*
 * Requests native ads through the Google Mobile Ads AdLoader and either renders them into a
 * caller's FrameLayout or returns them to the caller. In loadAndShowNativeAd, a successful load
 * passes the ad to the callback, and showNativeAd then inflates the caller's NativeAdView layout,
 * fills it through populateNativeAd and swaps it into the frame. A failed load logs the error,
 * notifies the caller and hides the frame. loadNativeAd makes the same request but only hands the
 * ad back.
 */
package com.example.spellcheckerkeyboard.ads

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.spellcheckerkeyboard.Constants
import com.example.spellcheckerkeyboard.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdLoader {
    /**
     * Each call starts one asynchronous request, and results arrive later through the builder
     * callbacks. nativeLayout must be a layout whose root is a NativeAdView.
     */
    @JvmStatic
    fun loadAndShowNativeAd(context: Activity, adId: String, nativeLayout: Int, frameLayout: FrameLayout, adLoadCallback: ((NativeAd?) -> Unit)? = null, nativeFailed:((Unit)->Unit)? = null) {
        val adLoader = AdLoader.Builder(context, adId)
            .forNativeAd { nativeAd ->
                adLoadCallback?.invoke(nativeAd)
                showNativeAd(context, nativeAd, nativeLayout, frameLayout)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // Handle the failure by logging, altering the UI, and so on
                    Log.e("NativeAdLoader", "Failed to load ad: ${adError.message}")
                    // nativeFailed receives Unit, which carries no data. GONE then collapses the
                    // frame so it takes no layout space.
                    nativeFailed?.invoke(Unit)
                    frameLayout.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d("NativeAdLoader", "Ad loaded successfully")
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The layout is inflated with a null parent, and the cast throws if its root is not a
     * NativeAdView. Any earlier child, such as a previous ad, is removed before the new view is
     * added and the frame is made visible.
     */
    private fun showNativeAd(activity: Activity, nativeAd: NativeAd, nativeLayout: Int, frameLayout: FrameLayout) {
        // Inflate the native ad layout
        val adView = activity.layoutInflater.inflate(nativeLayout, null) as NativeAdView

        populateNativeAd(nativeAd, adView)
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
        frameLayout.visibility = View.VISIBLE
    }

    /**
     * The layout must contain these IDs with these view types; a missing view is null and its
     * first use below throws. Views are registered with the NativeAdView before setNativeAd runs,
     * so the ad binds to them.
     */
    fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        // Find your views by ID within the custom layout
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
        val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)

        // Set these views in your NativeAdView
        adView.mediaView = mediaView
        adView.headlineView = headlineView
        adView.bodyView = bodyView
        adView.callToActionView = callToActionView
        adView.iconView = iconView


        mediaView.setMediaContent(nativeAd.mediaContent)
        headlineView.text = nativeAd.headline


        // The body is optional and collapses with GONE when absent, while the headline and call to
        // action are assigned unconditionally.
        if (nativeAd.body != null) {
            bodyView.text = nativeAd.body
            bodyView.visibility = View.VISIBLE
        } else {
            bodyView.visibility = View.GONE
        }

        callToActionView.text = nativeAd.callToAction
        if (nativeAd.icon != null) {
            iconView.setImageDrawable(nativeAd.icon?.drawable)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }

        // Color.parseColor throws IllegalArgumentException if Constants.nativeAdColor is not a
        // parseable color string.
        callToActionView.setBackgroundColor(Color.parseColor(Constants.nativeAdColor))

        adView.setNativeAd(nativeAd)
    }


    /**
     * The request matches loadAndShowNativeAd, but no view is touched, so the caller must display
     * the delivered ad, for example with populateNativeAd. No frame is hidden on failure.
     */
    fun loadNativeAd(activity: Activity, adId: String, adLoadCallback: ((NativeAd) -> Unit)? = null, nativeFailed:((Unit)->Unit)? = null) {
        val adLoader = AdLoader.Builder(activity, adId)
            .forNativeAd { nativeAd ->
               adLoadCallback?.invoke(nativeAd)

            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.e("NativeAdsManager", "Failed to load ad: ${adError.message}")
                    nativeFailed?.invoke(Unit)

                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d("NativeAdsManager", "Ad loaded successfully")
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }


}
