/*
 * Shows a native ad in a FrameLayout, with a shimmer placeholder while a request is pending.
 * loadNativeAd either renders a supplied NativeAd at once, or shows the shimmer and requests a new
 * ad through getNativeAd. On success, the new ad goes to onLoaded before setAdView replaces the
 * shimmer with the filled ad view. The helpers are Activity extensions, reached inside
 * loadNativeAd through with(activity). getNativeAd discards ads that arrive once the activity can
 * no longer show them, and populateNativeAdView hides views for assets the ad lacks.
 */
package com.example.spellcheckerkeyboard.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.log
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeHandler {

    const val adViewType = 1
    const val itemViewType = 0


    /**
     * Passing nativeAd skips both the request and onLoaded. Otherwise onLoaded fires once for a
     * successful load. On failure the shimmer is removed, leaving adFrame empty.
     */
    fun loadNativeAd(activity: Activity,
        adFrame: FrameLayout,
        layoutRes:Int,
        shimmerLayoutRes:Int,
        nativeId: String,
        nativeAd:NativeAd?=null,
        onLoaded: ((NativeAd) -> Unit)? = null) = with(activity) {

        if (nativeAd!=null){
            setAdView(adFrame, layoutRes,nativeAd)
        }else{
            showShimmer(adFrame,shimmerLayoutRes)
            getNativeAd(nativeId,{
                onLoaded?.invoke(it)

                setAdView(adFrame, layoutRes,it)
            }){
                adFrame.removeAllViews()
                adFrame.visibility
            }
        }

    }

    fun Activity.getNativeAd(
        nativeId: String,
        onLoaded: ((NativeAd) -> Unit),
        onFailed: (() -> Unit)? = null,
    ) {

        val adLoader = AdLoader.Builder(this, nativeId).apply {
            forNativeAd { nativeAd ->
                // Drop the ad if the activity can no longer show it
                if (this@getNativeAd.isDestroyed || this@getNativeAd.isFinishing || this@getNativeAd.isChangingConfigurations) {
                    nativeAd.destroy()
                } else {
                    onLoaded.invoke(nativeAd)
                }
            }
            // Video assets start muted, and the AdChoices icon sits in the ad view's top-right
            // corner.
            val videoOptions =
                VideoOptions.Builder()
                    .setStartMuted(true).build()

            val adOptions =
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()

            withNativeAdOptions(adOptions)
            withAdListener(object : AdListener() {
                // Only failures are overridden here. The log line records the error's domain, code
                // and message before onFailed runs.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    log(
                        "Failed to load native ad with error: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
                    )
                    onFailed?.invoke()
                }
            })
        }.build()
        adLoader.loadAd(AdRequest.Builder().build())



    }

    /**
     * The view is inflated without a parent, filled, and then swapped in, with removeAllViews
     * clearing the shimmer or a previous ad. The visibility of adFrame is left unchanged.
     */
    fun Activity.setAdView(adFrame: FrameLayout, layoutRes:Int, nativeAd: NativeAd) {
        val adView =
            layoutInflater.inflate(
                layoutRes, null, false
            ) as NativeAdView
        populateNativeAdView(nativeAd, adView)
        adFrame.removeAllViews()
        adFrame.addView(adView)
    }

    /**
     * The media view is looked up under R.id.adMedia, unlike the R.id.ad_media used by
     * NativeAdLoader, so a given layout fits only one of the two. Absent optional assets are set
     * INVISIBLE, which keeps their space, rather than GONE. When the headline, call to action or
     * icon is present, the !! casts require the matching view and throw without it. The rating and
     * body views are checked for null first.
     */
    private fun Activity.populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById(R.id.adMedia)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            val mediaView = adView.mediaView
            if (null != mediaView) {
                Log.d("media1", "both no null")
                mediaView.setMediaContent(mediaContent)
            } else {
                Log.d("media1", "media view is null")
            }
        } else Log.d("media1", "media is null")

        if (nativeAd.headline != null) {
            (adView.headlineView as TextView?)!!.text = nativeAd.headline
        }

        if (nativeAd.callToAction == null) {
            if (adView.callToActionView != null) adView.callToActionView!!
                .visibility = View.INVISIBLE
        } else {
            if (adView.callToActionView != null) adView.callToActionView!!
                .visibility = View.VISIBLE
            (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
        }

        if (nativeAd.icon != null) {
            if (adView.iconView != null) adView.iconView!!.visibility = View.VISIBLE
            (adView.iconView as ImageView?)!!.setImageDrawable(nativeAd.icon?.drawable)
        } else {
            if (adView.iconView != null) adView.iconView!!.visibility =
                View.INVISIBLE
        }
        if (adView.starRatingView != null) {
            // starRating is a Double converted for the RatingBar, so 4.5 becomes 4.5f. A null
            // rating hides the bar.
            val rating = nativeAd.starRating
            if (rating != null) {
                adView.starRatingView!!.visibility = View.VISIBLE
                (adView.starRatingView as RatingBar?)!!.rating = rating.toFloat()

            } else {
                adView.starRatingView!!.visibility = View.INVISIBLE
            }
        }
        if (nativeAd.body == null) {
            if (adView.bodyView != null) adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            if (adView.bodyView != null) {
                (adView.bodyView as TextView?)!!.text = nativeAd.body
                adView.bodyView!!.visibility = View.VISIBLE
            }
        }
        // setNativeAd runs last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Inflation uses the system LayoutInflater service, and the inflated root must be a
     * ShimmerFrameLayout. Any exception, including a failed cast, is caught and ignored, leaving
     * fl cleared with no placeholder. A null fl still inflates and starts a shimmer that is
     * attached nowhere.
     */
    fun Activity.showShimmer(
        fl: FrameLayout?,
        shimmerLayoutId: Int,
    ) {
        try {
            fl?.removeAllViews()
            val inflater = getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val shimmerLayout =
                inflater.inflate(
                    shimmerLayoutId,
                    null
                ) as ShimmerFrameLayout
            fl?.addView(shimmerLayout)
            shimmerLayout.startShimmer()
        } catch (_: Exception) {
        }
    }



}
