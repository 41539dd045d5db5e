/*
 * Runs the first-launch walkthrough: a ViewPager2 pages through two intro fragments, an optional
 * full-screen native ad fragment and a final intro fragment, and a Next button advances through
 * them. The remote config value onboardingFullNative and the connection state decide two things:
 * whether an ad is requested in onCreate, and whether buildFragmentList inserts the ad page.
 * buildFragmentList also records that choice in Constants.fullNativeAdVisible. A page-change
 * callback sets the dot image and button label by position, and hides the controls on the ad page.
 * Pressing Next on the last page stores a FromSplash flag, opens SubscriptionActivity and finishes
 * this screen.
 */
package com.example.spellcheckerkeyboard.views.Onboarding.Activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.Constants
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.NativeAdLoader
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.ActivityOnboardingScreenBinding
import com.example.spellcheckerkeyboard.hideSystemUI
import com.example.spellcheckerkeyboard.openActivity
import com.example.spellcheckerkeyboard.views.Onboarding.Adapter.ViewPagerAdapter
import com.example.spellcheckerkeyboard.views.Onboarding.Fragments.NativeAdFragment
import com.example.spellcheckerkeyboard.views.Onboarding.Fragments.onBoarding1
import com.example.spellcheckerkeyboard.views.Onboarding.Fragments.onBoarding2
import com.example.spellcheckerkeyboard.views.Onboarding.Fragments.onBoarding3
import com.example.spellcheckerkeyboard.views.SubscriptionActivity

class OnboardingScreen : BaseClass() {
    /**
     * Assigned in onCreate before the click listener and page callback are set up, which read it
     * afterward.
     */
    var binding: ActivityOnboardingScreenBinding? = null
    private var adapter: ViewPagerAdapter? = null
    var viewPager: ViewPager2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingScreenBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (supportActionBar != null) {
            supportActionBar?.hide()
        }
        hideSystemUI()

        // The ad is requested only when the config value is 1 and a connection exists, which is
        // the same test buildFragmentList uses to add the ad page.
        val nativeAdItem =
            getRemoteConfigViewModel().getRemoteConfig(this)?.onboardingFullNative
        if (nativeAdItem != null && nativeAdItem.value == 1) {
            if (isInternetConnected(this)) {
                loadFullNativeAd()
            }
        }

        binding!!.nextBtn.setOnClickListener { onMoveNext() }

        viewPager = binding?.viewPager

        // Create and set adapter
        val fragments = buildFragmentList()
        // The adapter gets the built page list and the config view model; loadFullNativeAd later
        // hands its loaded ad to this same instance.
        adapter = ViewPagerAdapter(
            fragments,
            supportFragmentManager,
            lifecycle,
            this,
            getRemoteConfigViewModel()
        )
        viewPager?.adapter = adapter
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The fragments list is fixed once built, so this check gives the same answer on
                // every page change.
                val containsNativeFragment = fragments.any { it is NativeAdFragment }
                // Without the ad page the list has three entries, so index 2 is onBoarding3, the
                // last page. It gets the three-dot image and the Next label, and the cases below,
                // which assume the ad sits at index 2, are skipped.
                if (position == 2 && !containsNativeFragment) {
                    binding?.dots?.setImageDrawable(getDrawable(R.drawable.three_dot))
                    binding?.nextBtn?.text = getString(R.string.next)
                    return
                }
                when (position) {
                    0 -> {
                        if (isInternetConnected(this@OnboardingScreen) &&
                            getRemoteConfigViewModel().getRemoteConfig(this@OnboardingScreen)?.onboardingFullNative?.value == 1
                        ) {
                        }
                        binding!!.dots.setImageDrawable(getDrawable(R.drawable.one_dot))
                        binding?.nextBtn?.text = getString(R.string.more)
                        binding?.nextBtn?.visibility = View.VISIBLE
                        binding?.dots?.visibility = View.VISIBLE
                    }

                    1 -> {
                        if (isInternetConnected(this@OnboardingScreen) &&
                            getRemoteConfigViewModel().getRemoteConfig(this@OnboardingScreen)?.onboardingFullNative?.value == 1
                        ) {
                        }
                        binding!!.dots.setImageDrawable(getDrawable(R.drawable.two_dot))
                        binding?.nextBtn?.visibility = View.VISIBLE
                        binding?.nextBtn?.text = getString(R.string.more)
                        binding?.dots?.visibility = View.VISIBLE
                    }

                    // Reached only when the ad page exists, so index 2 is the ad. Hiding the
                    // frame, button and dots leaves that page with no controls.
                    2 -> {
                        binding?.adFrame?.visibility = View.GONE
                        binding?.nextBtn?.visibility = View.GONE
                        binding?.dots?.visibility = View.GONE
                    }

                    // Index 3 exists only when the ad page was inserted, and it is then
                    // onBoarding3, the final page.
                    3 -> {
                        if (isInternetConnected(this@OnboardingScreen) &&
                            getRemoteConfigViewModel().getRemoteConfig(this@OnboardingScreen)?.onboardingFullNative?.value == 1
                        ) {
                        }
                        binding?.dots?.setImageDrawable(getDrawable(R.drawable.three_dot))
                        binding?.nextBtn?.text = getString(R.string.next)
                        binding?.nextBtn?.visibility = View.VISIBLE
                        binding?.dots?.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Builds the pages in the order intro 1, intro 2, optional ad, intro 3. With no connection the
     * config is treated as absent, so no ad page is added and the shared flag is cleared.
     */
    private fun buildFragmentList(): List<Fragment> {
        val list = mutableListOf<Fragment>()
        list.add(onBoarding1())
        list.add(onBoarding2())

        val config = if (isInternetConnected(this)) {
            getRemoteConfigViewModel().getRemoteConfig(this)
        } else null

        if (config?.onboardingFullNative?.value == 1) {
            list.add(NativeAdFragment())
            Constants.fullNativeAdVisible = true
        } else {
            Constants.fullNativeAdVisible = false
        }

        list.add(onBoarding3())
        return list
    }

    /**
     * Moves forward one page, or leaves onboarding from the last one. Example: with four items
     * lastIndex is 3, so Next on page 3 exits; with a null adapter lastIndex falls to 0 and any
     * press exits.
     */
    private fun onMoveNext() {
        val currentPos = viewPager?.currentItem ?: 0
        val lastIndex = (adapter?.itemCount ?: 1) - 1

        if (currentPos < lastIndex) {
            viewPager?.currentItem = currentPos + 1
        } else {
            // The flag is written before the subscription screen opens, and finish() closes this
            // activity, so Back from there does not land on onboarding.
            sharedPref?.putBoolean("FromSplash", true)
            openActivity(this@OnboardingScreen, SubscriptionActivity::class.java)
            finish()
        }
    }

    /**
     * The success callback passes the loaded ad to the adapter through updateNativeAd; the failure
     * callback does nothing.
     */
    private fun loadFullNativeAd() {
        val adUnitId = resources.getString(R.string.native_full_screen_onboarding)
        NativeAdLoader.loadNativeAd(
            this,
            adUnitId,
            { ad ->
                Log.d("addddd", "loadFullNativeAd: $ad")
                adapter!!.updateNativeAd(ad)
            },
            { }
        )
    }

    /**
     * Back does nothing on this screen, so the user leaves onboarding by pressing Next on the last
     * page.
     */
    override fun onBackPressed() {
        // Intentionally blank
    }
}
