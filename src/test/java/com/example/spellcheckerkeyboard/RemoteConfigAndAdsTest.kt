/*
 * Checks how remote config values and ads shape screens under Robolectric, where no ad fills.
 * notificationScreen pushes one message and opens NotificationActivity so the screen has content
 * to show. Tests compare the parsed RemoteConfig with the defaults or with values set on the
 * FirebaseRemoteConfig held by Koin, count interstitial load attempts through log lines, and move
 * a splash and a dashboard through background and foreground to see whether the paywall opens.
 */
package com.example.spellcheckerkeyboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.example.spellcheckerkeyboard.ads.InterstitialMain
import com.example.spellcheckerkeyboard.ads.ShowAdAfterPremium
import com.example.spellcheckerkeyboard.ads.displayMainInterstitialAd
import com.example.spellcheckerkeyboard.remoteconfig.RemoteConfig
import com.example.spellcheckerkeyboard.remoteconfig.RemoteDefaultVal
import com.example.spellcheckerkeyboard.host.AppHost
import com.example.spellcheckerkeyboard.views.Dashboard
import com.example.spellcheckerkeyboard.views.MainActivity
import com.example.spellcheckerkeyboard.views.NotificationActivity
import com.example.spellcheckerkeyboard.views.SubscriptionActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RemoteConfigAndAdsTest {
    @After fun tearDown() { stopKoin() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun notificationScreen(): NotificationActivity {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .putExtra("title", "T").putExtra("body", "B"))
        idle()
        return Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
    }

    /** Job 18: the native ad flag comes from remote config (app defaults, or a value set); no-fill leaves the screen working. */
    @Test fun nativeAdFollowsRemoteFlag() {
        val a = notificationScreen()
        // With nothing fetched, the parsed config equals the RemoteConfig defaults.
        assertEquals(RemoteConfig(), a.getRemoteConfigViewModel().getRemoteConfig(a))
        val frame = a.findViewById<FrameLayout>(R.id.ad_frame)
        assertEquals(View.VISIBLE, frame.visibility)
        idle()
        // No ad fills, so the frame stays visible but empty and the message still shows.
        assertEquals(0, frame.childCount)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.notifications).visibility)

        val config = GlobalContext.get().get<FirebaseRemoteConfig>()
        // Keeps the current values as strings and overrides native_notification_ad with a JSON
        // value of 0; the next screen parses it as RemoteDefaultVal(0) and hides the ad frame.
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + ("native_notification_ad" to """{"value":0}"""))
        val b = notificationScreen()
        assertEquals(RemoteConfig(nativeNotificationAd = RemoteDefaultVal(0)), b.getRemoteConfigViewModel().getRemoteConfig(b))
        assertEquals(View.GONE, b.findViewById<View>(R.id.ad_frame).visibility)
        assertEquals("B", b.findViewById<TextView>(R.id.body).text.toString())
    }

    /** The interstitial is tried on every remoteInterstitialCounter-th call; the action always runs, also after no-fill. */
    @Test fun interstitialCounter() {
        val a = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // Loading yields no ad, so each display below falls through to the action.
        InterstitialMain.getInstance().loadInterstitialAd(a)
        idle()
        assertNull(InterstitialMain.getInstance().mInterstitialAd)

        // From 0, four calls run all four actions, raise the counter to 4 and log two load
        // attempts.
        Constants.interstitialAdCounter = 0
        val ran = mutableListOf<Int>()
        repeat(4) { i -> displayMainInterstitialAd(a) { ran += i } }
        assertEquals(listOf(0, 1, 2, 3), ran)
        assertEquals(4, Constants.interstitialAdCounter)
        assertEquals(2, ShadowLog.getLogsForTag("loaded_interstitial**").size)
        // Constants outlives the test, so the global counter is left at 1.
        Constants.interstitialAdCounter = 1
    }

    /** Back from the background, the splash's remote flag opens the paywall for an unpaid user, marked as from
     * outside the app; after a purchase nothing opens. */
    @Test fun returnFromBackgroundOpensThePaywallUnlessPaid() {
        AppHost.createProviders(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup()
        // The splash is destroyed first so only the dashboard comes back to the foreground.
        splash.pause().stop().destroy()
        fun backFromBackground(): Intent? {
            dashboard.pause().stop()
            // Advances the main looper clock by one second while the dashboard is stopped, running
            // work due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            dashboard.restart().resume()
            idle()
            // The next intent started from the dashboard, or null when nothing opened.
            return shadowOf(dashboard.get()).nextStartedActivity
        }
        val paywall = backFromBackground()!!
        assertEquals(SubscriptionActivity::class.java.name, paywall.component?.className)
        assertTrue(paywall.getBooleanExtra("isFromOutSideApp", false))
        // With the purchase flag set, returning opens nothing; the finally clears the flag for
        // later tests.
        ShowAdAfterPremium.getInstance().setPurchaseStatus(true)
        try {
            assertNull(backFromBackground())
        } finally {
            ShowAdAfterPremium.getInstance().setPurchaseStatus(false)
        }
    }
}
