/*
 * Checks that pushed messages are stored and shown once in NotificationActivity. receive fakes a
 * push by broadcasting the RECEIVE intent to this package with title and body extras, then drains
 * the main looper so the receiver runs. open builds a fresh screen each time, and shown reads
 * either the message card or the empty state, asserting that only one of them is visible.
 */
package com.example.spellcheckerkeyboard

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.example.spellcheckerkeyboard.views.Dashboard
import com.example.spellcheckerkeyboard.views.NotificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @After fun tearDown() { stopKoin() }

    private fun receive(title: String, body: String?) {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .putExtra("title", title).putExtra("body", body))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open() = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()

    /** Shown message's title and body, or null for the empty state. */
    private fun shown(a: NotificationActivity): String? {
        val card = a.findViewById<View>(R.id.notifications).visibility == View.VISIBLE
        // The card and the empty-state image are exclusive: exactly one of them is visible.
        assertEquals(card, a.findViewById<View>(R.id.emptyNotificationImg).visibility != View.VISIBLE)
        return if (card) a.findViewById<TextView>(R.id.title).text.toString() + "/" + a.findViewById<TextView>(R.id.body).text else null
    }

    /** Job 17: a pushed message is stored and shown; copy, share, back to the dashboard. */
    @Test fun receivedMessageIsShown() {
        receive("Tip", "Try the dictionary")
        // After recreate the message is still shown, so a rebuilt screen does not use up the
        // single showing.
        val a = Robolectric.buildActivity(NotificationActivity::class.java).setup().recreate().get()
        assertEquals("Tip/Try the dictionary", shown(a))
        a.findViewById<View>(R.id.copy).performClick()
        // Copy puts only the body on the clipboard.
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertEquals("Try the dictionary", clip.toString())
        a.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(a).nextStartedActivity
        // Share starts a chooser wrapping an intent with the body as EXTRA_TEXT.
        assertEquals("Try the dictionary", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        a.findViewById<View>(R.id.arrow_back).performClick()
        assertEquals(Dashboard::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    /** Each stored message shows once, then the empty state; a newer one shows even after a shown one. */
    @Test fun seenThenCleared() {
        assertEquals(null, shown(open()))
        receive("A", "first")
        assertEquals("A/first", shown(open()))
        receive("B", "second")
        assertEquals("B/second", shown(open()))
        // The fourth open finds nothing new, so the empty state returns.
        assertEquals(null, shown(open()))
        // A message without a body is not shown.
        receive("C", null)
        assertEquals(null, shown(open()))
    }
}
