/*
 * Shows a full-screen native ad, with a shimmer placeholder until an ad is available. The ad comes
 * either through newInstance or later through updateNativeAd. It is kept in a field so
 * onViewCreated and onResume can paint it once a view exists. The binding is non-null only between
 * onCreateView and onDestroyView, so an ad given outside that window is only stored.
 */
package com.example.spellcheckerkeyboard.views.Onboarding.Fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.spellcheckerkeyboard.ads.NativeAdLoader
import com.example.spellcheckerkeyboard.databinding.FragmentNativeAdBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdFragment : Fragment() {

    var binding: FragmentNativeAdBinding? = null
    private var nativeAd: NativeAd? = null  // Store the latest ad

    companion object {
        fun newInstance(nativeAd: NativeAd?): NativeAdFragment {
            val fragment = NativeAdFragment()
            // The ad is set on a field, not in the arguments Bundle, so a fragment the system
            // re-creates from saved state starts with no ad.
            fragment.nativeAd = nativeAd
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNativeAdBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The placeholder starts animating here and is stopped only when updateNativeAd runs.
        binding!!.fullScreenNativeAdShimmer.shimmerViewContainer.startShimmer()

        // If an ad already exists, update the UI
        nativeAd?.let {
            updateNativeAd(it)
        } ?: Log.d("addddd", "No ad available at the moment")
    }

    /**
     * Stores the ad, fills the ad view and swaps the shimmer for the ad container; with no
     * binding, only the storing happens.
     */
    fun updateNativeAd(newNativeAd: NativeAd) {
        Log.d("addddd", "on fragment: $newNativeAd")
        nativeAd = newNativeAd

        // Update UI immediately
        binding?.let {
            NativeAdLoader.populateNativeAd(
                newNativeAd,
                it.adNativeFullscreen.unifiedNativeAdView
            )
        }

        // These three steps run together so that exactly one of the placeholder and the ad is
        // visible.
        binding?.fullScreenNativeAdShimmer?.shimmerViewContainer?.stopShimmer()
        binding?.fullScreenNativeAdShimmer?.root?.visibility = View.GONE
        binding?.adNativeFullscreen?.root?.visibility = View.VISIBLE
    }

    /**
     * The binding goes with the view, so an ad that arrives later fills no detached view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        nativeAd?.let {
            Log.d("addddd", "Updating ad on fragment resume")
            // Each resume repopulates the same ad view with the stored ad.
            updateNativeAd(it)  // Ensure UI updates when fragment resumes
        }
    }
}
