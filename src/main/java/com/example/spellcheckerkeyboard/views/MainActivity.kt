/*
 * Runs a splash screen that shows a progress bar until the continue button is revealed, and then
 * routes the user onward. The button appears right away when offline. Otherwise it appears when a
 * splash ad callback finishes, or when a ten-second fallback timer ends, whichever comes first.
 * The ad steps are chosen by remote-config flags observed in initAdsRemoteConfig. The same binding
 * views are toggled by the timer, the ad callbacks and the offline path. Billing data is observed
 * in parallel to update the stored subscription status.
 */
package com.example.spellcheckerkeyboard.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.MyApplication
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.InterstitialMain
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.ads.OpenApp
import com.example.spellcheckerkeyboard.ads.ShowAdAfterPremium
import com.example.spellcheckerkeyboard.ads.SplashInterstitialAds
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.ads.openAppInit
import com.example.spellcheckerkeyboard.databinding.ActivityMainBinding
import com.example.spellcheckerkeyboard.getFirstTimePreference
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.localizationNew.LanguageScreenNew
import com.example.spellcheckerkeyboard.log
import com.example.spellcheckerkeyboard.openActivity
import com.example.spellcheckerkeyboard.showAdLoadingDialog
import com.example.spellcheckerkeyboard.dismissAdLoadingDialog
import com.example.spellcheckerkeyboard.updateSubscriptionStatus
import com.example.spellcheckerkeyboard.subscription.ViewModelPremium
import com.example.spellcheckerkeyboard.views.Onboarding.Activity.OnboardingScreen
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Splash activity whose views are shared by the timer, the ad callbacks and the button handler.
 */
class MainActivity : BaseClass() {
    lateinit var binding: ActivityMainBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only when the launching intent carries a "title" extra; it makes the button open
     * NotificationActivity instead of the normal flow.
     */
    private var goToNotification = false
    private var firstTime = false
    private val billingViewModel : ViewModelPremium by viewModel()
    var isAdLoaded = false
    /**
     * Becomes true once the fallback timer has finished.
     */
    var isTimer = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor= ContextCompat.getColor(this, R.color.white)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()
        progressCounter()
        initPremium()
        // With no connection no ad can load, so no timer is started and the button is shown at
        // once.
        if (!isInternetConnected(this)){
            binding.pbr.visibility = View.INVISIBLE
            binding.btn.visibility = View.VISIBLE
        }
        else{
            countDownTimer?.cancel()
            // Counts 10000 ms in 1000 ms ticks; onFinish reveals the button even if no ad callback
            // ever arrives, so the user is not left on the progress bar.
            countDownTimer = object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.e("onTick", "onTick: $millisUntilFinished")
                }
                override fun onFinish() {
                    isTimer = true
                    binding.pbr.visibility = View.INVISIBLE
                    binding.adFrame.visibility = View.VISIBLE
                    binding.btn.visibility = View.VISIBLE
                }
            }
            countDownTimer?.start()
        }
        val bundle = intent.extras
        // A null extras bundle makes the safe call yield null, so goToNotification stays false.
        if (bundle?.get("title") != null) {
            goToNotification = true
        }
        binding.btn.setOnClickListener {
            binding.btn.isEnabled = false
            if (goToNotification) {
                startActivity(Intent(this, NotificationActivity::class.java))
                finish()
            } else {
                // A true first-time preference sends the user to the language screen; otherwise
                // the purchase state chooses between subscription and dashboard.
                if (!getFirstTimePreference(this)) {
                    if (!isAlreadyPurchased(this)) {
                        val intent = Intent(this, SubscriptionActivity::class.java)
                        // The flag is written before the subscription screen starts; if sharedPref
                        // is null, nothing is stored.
                        sharedPref?.putBoolean("FromSplash",true)
                        startActivity(intent)
                        finish()
                    } else {
                        startActivity(Intent(this, Dashboard::class.java))
                        finish()
                    }
                } else {
                    openActivity(this, LanguageScreenNew::class.java)
                    finish()
                }
            }
            binding.btn.postDelayed({binding.btn.isEnabled = true }, 1000)
        }
        initAdsRemoteConfig()
    }

    /**
     * The fallback timer is cancelled with the screen, so it does not outlive it.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun progressCounter() {
        binding.pbr.postDelayed({
        }, 6100)
    }
    private fun initAdsRemoteConfig() {
        // The observer runs on each remoteConfig emission, and each flag equal to 1 turns on one
        // ad feature, so a later emission repeats the loads.
        getRemoteConfigViewModel().remoteConfig.observe(this) {
            // Creates the app-open manager and allows it to show ads; this step does not depend on
            // connectivity or purchase state.
            if (it.openAppAdID.value == 1) {
                MyApplication.appOpen = OpenApp(MyApplication.context as MyApplication)
                openAppInit = true
                OpenApp.canShowAd = true
            }
            // The native ad fills adFrame, which stays hidden until the timer or an ad callback
            // makes it visible.
            if (isInternetConnected(this) && !isAlreadyPurchased(this) && it.splashNativeAd.value == 1) {
                if (!isAlreadyPurchased(this)) {
                    NativeHandler.loadNativeAd(
                        this,
                        binding.adFrame,
                        R.layout.native_large_new,
                        R.layout.shimmar_large,
                        getString(R.string.Splash_Native_AD)
                    )
                }
            } else {
                log("Check Internet")
            }
            // Once the splash interstitial has loaded, it is shown at once, and its completion
            // callback reveals the ad frame and the button.
            if (it?.admobInterstitialSplash?.value == 1 && !isAlreadyPurchased(this) && isInternetConnected(
                    this
                )
            ) {
                SplashInterstitialAds.getInstance()
                    .loadSplashInterstitialAd(this, {
                        SplashInterstitialAds.getInstance()
                            .showSplashInterstitialAd(this) {
                                binding.adFrame.visibility = View.VISIBLE
                                binding.pbr.visibility = View.GONE
                                binding.btn.visibility = View.VISIBLE
                            }
                    })
            } else {
                // The app-open ad is tried only when the interstitial branch is not taken, so each
                // emission attempts at most one of the two full-screen splash ads.
                if (it.splashAppOpen.value == 1 && !isAlreadyPurchased(this@MainActivity)) {
                    loadSplashAppOpen()
                }
            }
            if (isInternetConnected(this)){
                // getRemoteConfig may return null, in which case the inner interstitial is not
                // preloaded.
                getRemoteConfigViewModel().getRemoteConfig(this)?.let {
                    if (it.innerInterstitialAds?.value == 1 && !isAlreadyPurchased(this@MainActivity)) {
                        InterstitialMain.getInstance().loadInterstitialAd(this@MainActivity)
                    }
                }
            }
            // Marks OpenApp for an interstitial after premium and registers SubscriptionActivity
            // together with the list from allRestrictedClass.
            if (it?.showInterAdAfterPremium?.value == 1 && isInternetConnected(this)&&!isAlreadyPurchased(this)) {
                OpenApp.isInterAdAfterPremium = true
                ShowAdAfterPremium.getInstance().enableActivityAfterBackground(
                    (it.showInterAdAfterPremium?.value == 1), SubscriptionActivity::class.java,allRestrictedClass()
                )
            }
        }
        // Requests the splash config whose result is delivered to the observer registered above.
        getRemoteConfigViewModel().getRemoteConfigSplash(this)
    }
    /**
     * Builds a new list of four activity classes, including this one, which is passed to
     * enableActivityAfterBackground.
     */
    private fun allRestrictedClass(): ArrayList<Class<out Activity>> {
        val arrayList = ArrayList<Class<out Activity>>()
        arrayList.add(MainActivity::class.java)
        arrayList.add(SubscriptionActivity::class.java)
        arrayList.add(OnboardingScreen::class.java)
        arrayList.add(LanguageScreenNew::class.java)
        return arrayList
    }

    /**
     * Loads the splash app-open ad and shows it as soon as it loads; each show callback reveals
     * the button, so the flow moves on whether the ad displays or fails.
     */
    private fun loadSplashAppOpen() {
        val loadCallback: AppOpenAdLoadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                // Called when an app open ad has loaded.
                if (!isFinishing &&!isDestroyed) {
                    appOpenAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                dismissAdLoadingDialog()
                                binding.pbr.visibility = View.INVISIBLE
                                binding.adFrame.visibility = View.VISIBLE
                                binding.btn.visibility = View.VISIBLE
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                dismissAdLoadingDialog()
                                binding.pbr.visibility = View.INVISIBLE
                                binding.adFrame.visibility = View.VISIBLE
                                binding.btn.visibility = View.VISIBLE
                            }

                            override fun onAdShowedFullScreenContent() {
                                binding.pbr.visibility = View.INVISIBLE
                                binding.adFrame.visibility = View.VISIBLE
                                binding.btn.visibility = View.VISIBLE
                            }
                        }
                    // The loading dialog opens just before show and is closed in the dismissed and
                    // failed-to-show callbacks, but not in onAdShowedFullScreenContent.
                    showAdLoadingDialog(this@MainActivity)
                    appOpenAd.show(this@MainActivity)
                }
            }

            // On a load failure only the ad frame is revealed; the button then depends on the
            // ten-second timer.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Called when an app open ad has failed to load.
                binding.adFrame.visibility = View.VISIBLE
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            this, getString(R.string.Splash_APP_OPEN_AD_UNIT_ID), request,
            loadCallback
        )
    }
    private fun initPremium(){
        // Each emitted SKU list is scanned, and the weekly SKU "sku_weekly_sub_grammar" with
        // canPurchase false leads to updateSubscriptionStatus(this, true).
        billingViewModel.subSkuDetailsModelListLiveData.observe(this) {
            Log.d("billingviews", "$it ")
            it.forEach { skuDetailsModel ->
                if (skuDetailsModel.sku == "sku_weekly_sub_grammar" && !skuDetailsModel.canPurchase) {
                    updateSubscriptionStatus(this, true)
                }
            }
        }
    }
}
