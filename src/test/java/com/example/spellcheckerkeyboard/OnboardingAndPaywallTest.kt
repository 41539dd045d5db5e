/*
 * Walks the onboarding pager and the subscription paywall under Robolectric. Onboarding has four
 * pages online, the third a native ad page, and three offline; its last Next opens the paywall and
 * sets FromSplash. The paywall tests check prices shown from billing, the plan summary, the close
 * and back routes chosen from stored flags and extras, and the switch to purchased once the local
 * billing table marks a plan owned. Room work goes through db, which runs the block on a separate
 * thread and waits for it.
 */
package com.example.spellcheckerkeyboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.example.spellcheckerkeyboard.ads.ShowAdAfterPremium
import com.example.spellcheckerkeyboard.subscription.localdb.BillingDbInstance
import com.example.spellcheckerkeyboard.subscription.localdb.SkuDetailsModel
import com.example.spellcheckerkeyboard.views.Dashboard
import com.example.spellcheckerkeyboard.views.MainActivity
import com.example.spellcheckerkeyboard.views.Onboarding.Activity.OnboardingScreen
import com.example.spellcheckerkeyboard.views.Onboarding.Fragments.NativeAdFragment
import com.example.spellcheckerkeyboard.views.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class OnboardingAndPaywallTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Product id of the weekly plan as stored in the local billing table.
     */
    private val weekly = "sku_weekly_sub_grammar"

    @After fun tearDown() { stopKoin() }

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * Runs block on a new thread and joins it, so DAO calls stay off the main thread; the result
     * comes back through r after the join.
     */
    private fun <T> db(block: () -> T): T { var r: T? = null; thread { r = block() }.join(); return r as T }

    /**
     * Resource id the dots image was last set from, which tells which page indicator is showing.
     */
    private fun dots(screen: Activity) = shadowOf(screen.findViewById<android.widget.ImageView>(R.id.dots).drawable).createdFromResId

    @Test fun onboardingOnlineHasTheAdPageAndEndsOnThePaywall() {
        val screen = launch(OnboardingScreen::class.java)
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        val next = screen.findViewById<Button>(R.id.nextBtn)
        assertEquals(4, pager.adapter!!.itemCount)
        // The button reads More until the last page, then Next.
        assertEquals("More", next.text)
        next.performClick(); idle()
        assertEquals(1, pager.currentItem)
        assertEquals(R.drawable.two_dot, dots(screen))
        next.performClick(); idle()
        // The third page is the native ad and hides next, so the pager is moved directly below.
        assertTrue(screen.supportFragmentManager.fragments.any { it is NativeAdFragment })
        assertEquals(View.GONE, next.visibility)
        pager.currentItem = 3; idle()
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals("Next", next.text)
        assertEquals(R.drawable.three_dot, dots(screen))
        next.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Leaving onboarding sets FromSplash, which the paywall's back route reads later.
        assertTrue(SharedPref(app).getBoolean("FromSplash", false))
        assertTrue(screen.isFinishing)
    }

    @Test fun onboardingOfflineHasThreePages() {
        // No active network makes the screen leave out the ad page.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val screen = launch(OnboardingScreen::class.java)
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        val next = screen.findViewById<Button>(R.id.nextBtn)
        assertEquals(3, pager.adapter!!.itemCount)
        next.performClick(); idle()
        next.performClick(); idle()
        assertEquals("Next", next.text)
        assertEquals(R.drawable.three_dot, dots(screen))
        next.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test fun paywallShowsBillingPricesAndSubscribesWithoutPaying() {
        val screen = launch(SubscriptionActivity::class.java)
        val monthly = screen.findViewById<TextView>(R.id.tvPriceMonthly)
        // Prices arrive from billing asynchronously, so the text is awaited before asserting.
        waitFor { monthly.text.isNotEmpty() }
        assertEquals("\$7.99", monthly.text.toString())
        assertEquals("\$2.99", screen.findViewById<TextView>(R.id.tvPriceWeekly).text.toString())
        assertEquals("\$39.99", screen.findViewById<TextView>(R.id.tvPriceYearly).text.toString())
        val summary = screen.findViewById<TextView>(R.id.tvtrialText)
        // The summary follows the chosen plan, monthly by default, as price, "/ " and plan name.
        assertEquals("\$7.99/ Monthly", summary.text.toString())
        screen.findViewById<View>(R.id.containerWeeklyPackage).performClick()
        assertEquals("\$2.99/ Weekly", summary.text.toString())
        screen.findViewById<View>(R.id.containerYearlyPackage).performClick()
        assertEquals("\$39.99/ Yearly", summary.text.toString())

        // Subscribing without a completed payment stores no purchase and opens nothing.
        screen.findViewById<View>(R.id.subcriptionBtn).performClick()
        idle()
        assertFalse(isAlreadyPurchased(app))
        assertNull(shadowOf(screen).nextStartedActivity)

        screen.findViewById<View>(R.id.tvPrivacy).performClick()
        val privacy = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // Privacy opens the policy address with ACTION_VIEW.
        assertEquals("https://policy.example/privacy", privacy.dataString)
    }

    @Test fun paywallCloseAndBackRoutes() {
        // First run (from onboarding): to the dashboard, first run over.
        val first = launch(SubscriptionActivity::class.java)
        first.findViewById<View>(R.id.close_subscription).performClick()
        assertEquals(Dashboard::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
        // The first-time preference is now false, so the later launches take the other routes.
        assertFalse(getFirstTimePreference(app))

        // From the splash: to the dashboard once.
        SharedPref(app).putBoolean("FromSplash", true)
        val fromSplash = launch(SubscriptionActivity::class.java)
        // Back on the splash route goes to the dashboard and clears FromSplash, so the next launch
        // counts as inside the app.
        fromSplash.onBackPressed()
        assertEquals(Dashboard::class.java.name, shadowOf(fromSplash).nextStartedActivity.component?.className)
        assertFalse(SharedPref(app).getBoolean("FromSplash", true))

        // Inside the app: back where it came from.
        val inside = launch(SubscriptionActivity::class.java)
        inside.findViewById<View>(R.id.close_subscription).performClick()
        assertNull(shadowOf(inside).nextStartedActivity)
        assertTrue(inside.isFinishing)
        // With isFromOutSideApp set, back only finishes.
        val outside = launch(SubscriptionActivity::class.java, Intent(app, SubscriptionActivity::class.java).putExtra("isFromOutSideApp", true))
        outside.onBackPressed()
        assertTrue(outside.isFinishing)
    }

    @Test fun paywallTakesAnOwnedPlanAsSubscribed() {
        val dao = BillingDbInstance.getInstance(app).skuDetailsDao()
        // Starts from an empty table with one weekly row whose canPurchase is false.
        db { dao.deleteAll(); dao.insert(SkuDetailsModel(false, weekly, price = "\$2.99", freeTrialPeriod = "0")) }
        try {
            val screen = launch(SubscriptionActivity::class.java)
            // Billing here owns nothing and marks the plan purchasable again; stored owned after that.
            waitFor { db { dao.getById(weekly)!!.canPurchase } }
            // Setting canPurchase false again after billing reset it marks the plan owned, which
            // the screen observes.
            db { dao.update(weekly, false) }
            waitFor { shadowOf(screen).peekNextStartedActivity() != null }
            // An owned plan makes the paywall open MainActivity, set the purchase flag and finish.
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
            assertTrue(isAlreadyPurchased(app))
            assertTrue(screen.isFinishing)
        } finally {
            // Clears the table and the singleton's premium flag so later tests start unpaid.
            db { dao.deleteAll() }
            ShowAdAfterPremium.getInstance().setPurchaseStatus(false)
        }
    }
}
