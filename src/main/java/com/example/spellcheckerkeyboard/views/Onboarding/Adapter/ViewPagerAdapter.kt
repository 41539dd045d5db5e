/*
 * Supplies the onboarding pages to a ViewPager2 and can swap the page at index 2 for a full-screen
 * native ad page. Which page appears there depends on connectivity, a remote config value, a
 * global flag and the list size. The adapter keeps the latest ad and the ad fragment it last
 * created. This lets updateNativeAd both seed fragments built later and refresh the one already
 * showing.
 */
package com.example.spellcheckerkeyboard.views.Onboarding.Adapter

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.spellcheckerkeyboard.Constants
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.remoteconfig.RemoteViewModel
import com.example.spellcheckerkeyboard.views.Onboarding.Fragments.NativeAdFragment
import com.google.android.gms.ads.nativead.NativeAd

class ViewPagerAdapter(
    private val fragmentList: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val context: Context,
    private val remoteConfigViewModel: RemoteViewModel
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Latest ad passed to updateNativeAd; null until then, so ad fragments created earlier start
     * with no ad.
     */
    private var fullNativeAd: NativeAd? = null
    /**
     * Last ad fragment created.
     */
    private var nativeAdFragment: NativeAdFragment? = null
    /**
     * The count stays the list size even when index 2 is replaced, so the list's own fragment at
     * index 2 is then never shown.
     */
    override fun getItemCount(): Int = fragmentList.size
    override fun createFragment(position: Int): Fragment {
        // With four or more pages, index 2 is always the ad page. With three, it is the ad page
        // only when online, the config value is 1 and the flag is set; otherwise it is
        // fragmentList[2].
        return if (position == 2) {
            if (isInternetConnected(context)) {
                val config = remoteConfigViewModel.getRemoteConfig(context)
                if (config?.onboardingFullNative?.value == 1
                    && Constants.fullNativeAdVisible
                ) {
                    nativeAdFragment = NativeAdFragment.newInstance(fullNativeAd)
                    nativeAdFragment!!
                } else if (fragmentList.size >= 4) {
                    nativeAdFragment = NativeAdFragment.newInstance(fullNativeAd)
                    nativeAdFragment!!
                } else {
                    fragmentList[position]
                }
            } else if (fragmentList.size >= 4) {
                nativeAdFragment = NativeAdFragment.newInstance(fullNativeAd)
                nativeAdFragment!!
            } else {
                fragmentList[position]
            }
        } else {
            fragmentList[position]
        }
    }



    // Method to update the ad and notify the fragment
    fun updateNativeAd(newNativeAd: NativeAd) {
        Log.d("addddd", "loadFullNativeAd  in adapter: $newNativeAd")
        fullNativeAd = newNativeAd
        // If no ad fragment exists yet, the ad is only stored.
        nativeAdFragment?.updateNativeAd(newNativeAd) // Update ad dynamically
    }
}
