/*
 * Drives the Dashboard under Robolectric through its pronounce button, drawer menu, rating dialog
 * and exit dialog. Voice settings are seeded in the Vibration preferences before the activity
 * starts, and the main looper is idled after clicks so posted work runs. The back press first
 * shows the rating dialog. After a five-star rate click followed by a pause and resume, back shows
 * the yes/no exit dialog instead, so the steps must run in that order.
 */
package com.example.spellcheckerkeyboard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.example.spellcheckerkeyboard.localizationNew.LanguageScreenNew
import com.example.spellcheckerkeyboard.views.Dashboard
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DashboardDrawerAndRatingTest {
    @After fun tearDown() { stopKoin() }

    /**
     * Runs every task already due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("Vibration", Context.MODE_PRIVATE)

    @Test fun pronounceSpeaksTextWithStoredVoiceSettings() {
        // Stored pitch 1.5 and speed 0.5 come back as 150 and 50 in the engine's params, which
        // TextToSpeech keeps as the value times 100. Volume 0.25 is sent as a per-utterance param.
        prefs().edit().putFloat("pitchCounter", 1.5f).putFloat("speedCounter", 0.5f).putFloat("volumeCounter", 0.25f).commit()
        val controller = Robolectric.buildActivity(Dashboard::class.java).setup()
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.pronunciationChecker).performClick()
        idle()
        assertEquals("Enter Text First", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.pronounceTxt).setText("good morning")
        activity.findViewById<android.view.View>(R.id.pronunciationChecker).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertEquals("good morning", shadowOf(tts).lastSpokenText)
        assertEquals(0.25f, ShadowTextToSpeech.getLastParams()!!.getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME))
        // The engine's params Bundle is private, so it is read by reflection.
        val engineParams = ReflectionHelpers.getField<Bundle>(tts, "mParams")
        assertEquals(150, engineParams.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH))
        assertEquals(50, engineParams.getInt(TextToSpeech.Engine.KEY_PARAM_RATE))
        // Pausing the activity must shut the engine down.
        controller.pause()
        assertTrue(shadowOf(tts).isShutdown)
    }

    @Test fun drawerItemsAndBackShowRatingThenExitDialog() {
        val controller = Robolectric.buildActivity(Dashboard::class.java).setup()
        val activity = controller.get()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // Each pick runs one menu item and returns the next started intent, or null when the item
        // starts nothing.
        fun pick(id: Int): Intent? { menu.performIdentifierAction(id, 0); idle(); return shadowOf(activity).nextStartedActivity }
        assertEquals(LanguageScreenNew::class.java.name, pick(R.id.language)!!.component!!.className)
        val share = pick(R.id.share_us)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + activity.packageName))
        assertEquals("https://privacy-policy.example/home", pick(R.id.privacy_policy)!!.dataString)
        // Rate us opens the rating dialog and starts no intent.
        assertNull(pick(R.id.rate_us))
        val fromDrawer = ShadowDialog.getLatestDialog()
        // When opened from the drawer, the dialog's left button reads Cancel and only dismisses
        // it.
        fromDrawer.findViewById<TextView>(R.id.exit).apply { assertEquals("Cancel", text) }.performClick()
        assertFalse(fromDrawer.isShowing)

        // The same dialog, opened by back, reads Not Now.
        activity.onBackPressed()
        val rating = ShadowDialog.getLatestDialog()
        assertEquals("Not Now", rating.findViewById<TextView>(R.id.exit).text)
        rating.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        rating.findViewById<TextView>(R.id.rate).performClick()
        // After the five-star rate click, a pause and a resume, back brings up the exit dialog in
        // place of the rating one.
        controller.pause().resume()
        activity.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        exit.findViewById<TextView>(R.id.noBtn).performClick()
        assertFalse(exit.isShowing)
        // No keeps the activity running; yes, below, finishes it.
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.yesBtn).performClick()
        assertTrue(activity.isFinishing)

        val other = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        // The drawer's exit item finishes the activity at once, with no dialog.
        other.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.exit, 0)
        assertTrue(other.isFinishing)
    }

    @Test fun ratingStarsChangeFaceAndAction() {
        val activity = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        activity.onBackPressed()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val bar = dialog.findViewById<RatingBar>(R.id.ratingBar)
        val face = dialog.findViewById<ImageView>(R.id.emojiImg)
        val rate = dialog.findViewById<TextView>(R.id.rate)
        val faces = listOf(R.drawable.rate1, R.drawable.rate2, R.drawable.rate3, R.drawable.rate4, R.drawable.rate5)
        // Each star count from 1 to 5 shows its own face. Only 5 stars labels the button Rate Us;
        // lower counts label it Feedback.
        for (stars in 1..5) {
            bar.rating = stars.toFloat()
            assertEquals(faces[stars - 1], shadowOf(face.drawable).createdFromResId)
            assertEquals(if (stars == 5) "Rate Us" else "Feedback", rate.text)
            // At 3 stars the button sends an email chooser and leaves the dialog open.
            if (stars == 3) {
                rate.performClick()
                val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals("message/rfc822", mail.type)
                assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
                assertTrue(dialog.isShowing)
            }
        }
        // At 5 stars it opens the store page, dismisses the dialog and stores dialogCheck as true.
        rate.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
        assertTrue(prefs().getBoolean("dialogCheck", false))

        activity.onBackPressed()
        // After that, the dialog shown on back closes the activity from its exit button.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.exit).performClick()
        assertTrue(activity.isFinishing)
    }
}
