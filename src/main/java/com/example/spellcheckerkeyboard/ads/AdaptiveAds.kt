/*
 * Supplies an anchored adaptive banner size for the current screen width and orientation.
 */
package com.example.spellcheckerkeyboard.ads

import android.content.Context
import com.google.android.gms.ads.AdSize

class AdaptiveAds(context: Context) {
    private var context = context
    val adSize: AdSize
        get() {
            val display = context.applicationContext.resources.displayMetrics
            val adWidthPixels = display.widthPixels
            val density: Float = display.density
            // Pixels divided by density give dp, so 1080 px at density 3.0 gives 360.
            val adWidth: Int = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }
}
