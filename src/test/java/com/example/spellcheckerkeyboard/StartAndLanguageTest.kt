/*
 * Robolectric tests for the splash screen and the language picker that follows it. Each test
 * builds activities with launch and reads the screen each one opened through started. Tests on the
 * splash advance the main looper's clock to get past the splash delay. splashClick bundles that
 * path, and its returned intent is handed to LanguageScreenNew so the picker receives what the
 * splash sent. Routing depends on state the tests write before launching: the first-run flag, the
 * subscription flag, the stored locale and the billing database.
 */
package com.example.spellcheckerkeyboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.spellcheckerkeyboard.localizationNew.LanguageScreenNew
import com.example.spellcheckerkeyboard.localizationNew.LocaleHelper
import com.example.spellcheckerkeyboard.subscription.RepositoryPremium
import com.example.spellcheckerkeyboard.subscription.localdb.BillingDbInstance
import com.example.spellcheckerkeyboard.subscription.localdb.SkuDetailsModel
import com.example.spellcheckerkeyboard.views.Dashboard
import com.example.spellcheckerkeyboard.views.MainActivity
import com.example.spellcheckerkeyboard.views.NotificationActivity
import com.example.spellcheckerkeyboard.views.Onboarding.Activity.OnboardingScreen
import com.example.spellcheckerkeyboard.views.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class StartAndLanguageTest {
    /**
     * Application context shared by every helper and preference call; Robolectric gives each test
     * a fresh one.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Koin's global context outlives one test's Application; stopping it lets the next test's app
     * start Koin again instead of failing as already started.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * setup() drives the activity through create, start, post-create, resume and visible; the
     * intent defaults to one addressed to cls with no extras.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup().get()


    /**
     * Takes one pending start request off the activity's record, or null when none is left; each
     * call consumes one, so a later null proves nothing more was started.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * Ten seconds of main-looper time bring up the start button, as the first test traces; the
     * click then yields the intent the splash started. A new splash is built on each call, so
     * routing reflects the flags set just before.
     */
    private fun splashClick(intent: Intent = Intent(app, MainActivity::class.java)): Intent {
        val splash = launch(MainActivity::class.java, intent)
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        splash.findViewById<Button>(R.id.btn).performClick()
        return started(splash)
    }

    /**
     * Timing: the progress bar shows at once, and the button is still invisible at 9 s and visible
     * at 10 s. With no flags written this is a first run, so the click opens the language screen
     * and finishes the splash.
     */
    @Test fun splashShowsProgressThenStartButtonAndOpensLanguageOnFirstRun() {
        val splash = launch(MainActivity::class.java)
        val btn = splash.findViewById<Button>(R.id.btn)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.pbr).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(9, TimeUnit.SECONDS)
        assertEquals(View.INVISIBLE, btn.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, btn.visibility)
        btn.performClick()
        assertEquals(LanguageScreenNew::class.java.name, started(splash).component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test fun splashRoutes() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the splash skips the wait: right after launch its button is
        // already visible and the progress bar hidden.
        shadowOf(cm).setActiveNetworkInfo(null)
        val offline = launch(MainActivity::class.java)
        assertEquals(View.VISIBLE, offline.findViewById<View>(R.id.btn).visibility)
        assertEquals(View.INVISIBLE, offline.findViewById<View>(R.id.pbr).visibility)

        // A "title" extra routes to NotificationActivity while the first-run flag is still unset,
        // which is why this check comes before setFirstTime.
        val fromPush = Intent(app, MainActivity::class.java).putExtra("title", "Hi")
        assertEquals(NotificationActivity::class.java.name, splashClick(fromPush).component?.className)

        // Once the first run is over and nothing is bought, the splash offers the subscription
        // screen and stores FromSplash as true.
        setFirstTime(app, false)
        assertEquals(SubscriptionActivity::class.java.name, splashClick().component?.className)
        assertTrue(SharedPref(app).getBoolean("FromSplash", false))

        // A subscribed user skips the offer and lands on the Dashboard.
        updateSubscriptionStatus(app, true)
        assertEquals(Dashboard::class.java.name, splashClick().component?.className)
    }

    @Test fun splashMarksThePurchaseFromBilling() {
        val dao = BillingDbInstance.getInstance(app).skuDetailsDao()
        val weekly = "sku_weekly_sub_grammar"
        // Runs block on a new thread and joins it, because Room rejects queries on the main thread
        // by default; the cast hands back whatever the block produced.
        fun <T> db(block: () -> T): T { var r: T? = null; thread { r = block() }.join(); return r as T }
        // Stored as billing stores an owned plan; billing here owns nothing, so it marks the plan
        // purchasable again once it has answered: wait for that, then store it owned.
        db { dao.deleteAll(); dao.insert(SkuDetailsModel(false, weekly, price = "\$2.99", freeTrialPeriod = "0")) }
        // Resolving RepositoryPremium from Koin builds it now, before the wait below that needs
        // billing to have answered.
        GlobalContext.get().get<RepositoryPremium>()
        try {
            // The default waitFor idles the main looper every 20 ms, where BillingClient posts its
            // answers, and fails after 5 s if canPurchase never turns true.
            waitFor { db { dao.getById(weekly)!!.canPurchase } }
            db { dao.update(weekly, false) }
            // A splash launched only after the row is stored owned is expected to set
            // isAlreadyPurchased. That may happen off the main thread, so the next line waits for
            // it.
            launch(MainActivity::class.java)
            waitFor { isAlreadyPurchased(app) }
        } finally {
            // Runs even when a wait times out, so the owned plan is not left in the database for
            // later reads.
            db { dao.deleteAll() }
        }
    }

    /**
     * Measures and lays the list out at 1080 by 5000 px so its rows exist as child views in
     * adapter order. Call it again after each filter change so getChildAt sees the new list's
     * rows.
     */
    private fun rows(screen: Activity) = screen.findViewById<RecyclerView>(R.id.localizationRecycler).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    }

    /**
     * First run: 14 languages, no back arrow. With no language chosen, Next and the back key both
     * start nothing and leave the screen open. Picking row 2 (French) and pressing Next stores
     * "fr" and opens onboarding. The onboarding activity built from that intent runs with a French
     * configuration.
     */
    @Test fun languageNextAppliesTheLocaleAndOpensOnboardingOnFirstRun() {
        // Built from the intent the splash started, so it carries whatever the splash put in it.
        val screen = launch(LanguageScreenNew::class.java, splashClick())
        val list = rows(screen)
        assertEquals(14, list.adapter!!.itemCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.backLanguage).visibility)
        screen.findViewById<View>(R.id.nextButton).performClick()
        screen.onBackPressed()
        assertNull(started(screen))
        assertFalse(screen.isFinishing)

        list.getChildAt(2).performClick()
        assertEquals("French", screen.findViewById<TextView>(R.id.textViewCurrentSelectedCountry).text)
        screen.findViewById<View>(R.id.nextButton).performClick()
        val next = started(screen)
        assertEquals(OnboardingScreen::class.java.name, next.component?.className)
        assertEquals("fr", LocaleHelper.getSelectedLanguage(app))
        assertEquals("fr", launch(OnboardingScreen::class.java, next).resources.configuration.locales[0].language)
    }

    /**
     * "xyz" leaves no rows and shows the no-results line. "GER", in capitals, leaves the single
     * German row and hides that line. Clicking that row selects German, and an empty query brings
     * all 14 back.
     */
    @Test fun languageSearchFiltersNamesAndShowsTheNoResultsLine() {
        val screen = launch(LanguageScreenNew::class.java)
        val search = screen.findViewById<EditText>(R.id.editTextSearch)
        val noResults = screen.findViewById<View>(R.id.textViewNoResults)
        search.setText("xyz")
        assertEquals(0, rows(screen).adapter!!.itemCount)
        assertEquals(View.VISIBLE, noResults.visibility)
        search.setText("GER")
        val list = rows(screen)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, noResults.visibility)
        list.getChildAt(0).performClick()
        assertEquals("German", screen.findViewById<TextView>(R.id.textViewCurrentSelectedCountry).text)
        search.setText("")
        assertEquals(14, rows(screen).adapter!!.itemCount)
    }

    /**
     * Unlike the first run above, a language already stored with setLocale shows as current and
     * makes the back key open onboarding.
     */
    @Test fun languageBackRulesAndReturningUserGoesToDashboard() {
        LocaleHelper.setLocale(app, "de")
        val firstRun = launch(LanguageScreenNew::class.java)
        assertEquals("German", firstRun.findViewById<TextView>(R.id.textViewCurrentSelectedCountry).text)
        firstRun.onBackPressed()
        assertEquals(OnboardingScreen::class.java.name, started(firstRun).component?.className)

        // A returning user sees the back arrow and Next goes to the Dashboard. On a fresh screen,
        // back then closes it without starting anything.
        setFirstTime(app, false)
        val returning = launch(LanguageScreenNew::class.java)
        assertEquals(View.VISIBLE, returning.findViewById<View>(R.id.backLanguage).visibility)
        returning.findViewById<View>(R.id.nextButton).performClick()
        assertEquals(Dashboard::class.java.name, started(returning).component?.className)
        val again = launch(LanguageScreenNew::class.java)
        again.onBackPressed()
        assertNull(started(again))
        assertTrue(again.isFinishing)
    }
}
