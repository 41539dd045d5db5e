/*
 * Exercises the Dashboard's spell check against test servers started before each test, then the
 * copy, share and clear buttons on the corrected text. A second local server that replies with no
 * content shows that the typed text is left alone. The other test covers the input toasts and the
 * use limit that sends the user to SubscriptionActivity.
 */
package com.example.spellcheckerkeyboard

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.example.spellcheckerkeyboard.views.Dashboard
import com.example.spellcheckerkeyboard.views.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DashboardSpellCheckTest {
    /**
     * Runs before every test, ahead of any activity being built.
     */
    @Before fun setUp() { TestServers.start() }
    @After fun tearDown() { stopKoin() }

    private fun click(activity: Dashboard, id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        // Idling after each click runs the work that the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun spellCheckCorrectsTextThenCopyShareClear() {
        val activity = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        val field = activity.findViewById<EditText>(R.id.spellCheckTxt)
        field.setText("This sentense has a speling mistake")
        click(activity, R.id.spellCheck)
        // The correction arrives asynchronously, so the test waits for the misspelling to
        // disappear before comparing.
        waitFor(20000) { !field.text.toString().contains("speling") }
        assertEquals("This sentence has a spelling mistake", field.text.toString())

        click(activity, R.id.copyBtn)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("This sentence has a spelling mistake", clipboard.primaryClip!!.getItemAt(0).text.toString())
        click(activity, R.id.shareBtn)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("This sentence has a spelling mistake", share.getStringExtra(Intent.EXTRA_TEXT))
        click(activity, R.id.deleteBtn)
        assertEquals("", field.text.toString())
        assertEquals("Text Clear!", ShadowToast.getTextOfLatestToast())

        // A reply with no content leaves the text as typed.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        empty.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        empty.start()
        // The property is pointed at that server for the next check.
        System.setProperty("spellcheck.base.url", "http://127.0.0.1:${empty.address.port}/")
        field.setText("two words")
        click(activity, R.id.spellCheck)
        // The check is over once the latest dialog is no longer showing, and the text must be
        // unchanged.
        waitFor(20000) { !ShadowDialog.getLatestDialog().isShowing }
        empty.stop(0)
        assertEquals("two words", field.text.toString())
    }

    @Test fun toastsForEmptyAndOneWordThenPaywallAfterTenUses() {
        val activity = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        val field = activity.findViewById<EditText>(R.id.spellCheckTxt)
        click(activity, R.id.spellCheck)
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast())
        field.setText("hello")
        click(activity, R.id.spellCheck)
        assertEquals("Please enter more than one word", ShadowToast.getTextOfLatestToast())
        field.setText("")
        // Empty and one-word clicks still count. After ten clicks no activity has started, and the
        // eleventh click shows the purchase toast.
        repeat(8) { click(activity, R.id.spellCheck) }
        assertNull(shadowOf(activity).nextStartedActivity)
        click(activity, R.id.spellCheck)
        assertEquals("Purchase app for Unlimited AI Checker", ShadowToast.getTextOfLatestToast())
        // The subscription screen is only checked after a further second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
