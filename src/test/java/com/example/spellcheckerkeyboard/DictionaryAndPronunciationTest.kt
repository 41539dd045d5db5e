/*
 * Covers VoiceDictionaryActivity and PronunciationCheckerActivity under Robolectric, with test
 * servers started before each test and speech input faked through activity results. The dictionary
 * tests look up a spoken word and check its tabs, pages and row fields, then the input filter and
 * the search toasts. The pronunciation tests check speaking with the stored volume and the chosen
 * language, plus the mic, edit, copy, share, delete and settings buttons.
 */
package com.example.spellcheckerkeyboard

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.example.spellcheckerkeyboard.adapter.VoiceDictionaryAdapter
import com.example.spellcheckerkeyboard.views.PronunciationCheckerActivity
import com.example.spellcheckerkeyboard.views.VoiceDictionaryActivity
import com.example.spellcheckerkeyboard.views.VoiceSettingActivity
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DictionaryAndPronunciationTest {
    @Before fun setUp() { TestServers.start() }
    @After fun tearDown() { stopKoin() }

    /**
     * Advances the main looper by a fixed time rather than only running what is due, so delayed
     * posts also run.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Passes the condition to the shared waitFor, with 15000 and idle() as the step between
     * checks.
     */
    private fun waitFor(done: () -> Boolean) = waitFor(15000, { idle() }, done)

    /**
     * Clicks the mic, checks that a recognizer request was started, and answers it with words as
     * the only result. The request is returned so callers can read its extras.
     */
    private fun speech(a: Activity, words: String): Intent {
        a.findViewById<View>(R.id.mic).performClick()
        val request = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
        shadowOf(a).receiveResult(request, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words)))
        return request
    }

    private fun clip(a: Activity) = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Job 15: a spoken word is looked up; one tab and page per part of speech. */
    @Test fun voiceDictionary() {
        val a = Robolectric.buildActivity(VoiceDictionaryActivity::class.java).setup().get()
        idle()
        speech(a, "tree")
        val tabs = a.findViewById<TabLayout>(R.id.tabLayout)
        val pager = a.findViewById<ViewPager2>(R.id.viewPager2)
        // Waits until the tabs exist and the first page's list has rows, since the lookup finishes
        // asynchronously.
        waitFor { tabs.tabCount > 0 && (pager.getChildAt(0) as RecyclerView).childCount > 0 }
        assertEquals("tree", a.findViewById<EditText>(R.id.editTxt).text.toString())
        assertEquals(listOf("Noun", "Verb"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(View.VISIBLE, pager.visibility)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.pBar).visibility)
        // The first row of the first page, which holds the noun sense.
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
        assertEquals("noun", text(R.id.pos))
        assertTrue(text(R.id.definition).startsWith("a tall perennial woody plant"))
        // Example and synonym fields end each of their items with a newline.
        assertEquals("genealogical tree\n", text(R.id.example))
        assertEquals("tree diagram\nSir Herbert Beerbohm Tree\n", text(R.id.synonyms))

        // US English is marked available and onInit is called directly, so the adapter's engine is
        // ready before the speaker is clicked.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        (pager.adapter as VoiceDictionaryAdapter).onInit(TextToSpeech.SUCCESS)
        page.findViewById<View>(R.id.exampleSpeaker).performClick()
        assertEquals("genealogical tree\n", shadowOf((pager.adapter as VoiceDictionaryAdapter).tts).lastSpokenText)

        tabs.getTabAt(1)!!.select()
        assertEquals(1, pager.currentItem)
    }

    @Test fun dictionaryInputRules() {
        // Empty text and plain letters pass. A hyphen, a digit or a surrogate-pair character each
        // counts as special.
        assertFalse("tree".hasSpecialOrDigits())
        assertFalse("".hasSpecialOrDigits())
        assertTrue("a-b".hasSpecialOrDigits())
        assertTrue("a1".hasSpecialOrDigits())
        assertTrue("a\uD83D\uDE00".hasSpecialOrDigits())

        val a = Robolectric.buildActivity(VoiceDictionaryActivity::class.java).setup().get()
        idle()
        val edit = a.findViewById<EditText>(R.id.editTxt)
        edit.setText("ab")
        // Appended digits and spaces are refused, leaving ab. Text that is set keeps only its
        // first word, so " cd ef" becomes cd.
        edit.append("1")
        assertEquals("ab", edit.text.toString())
        edit.append(" cd")
        assertEquals("ab", edit.text.toString())
        edit.setText(" cd ef")
        assertEquals("cd", edit.text.toString())

        speech(a, "cat dog")
        // Two spoken words are refused with a toast.
        assertEquals("Avoid combination of words", ShadowToast.getTextOfLatestToast())
        edit.setText("")
        a.findViewById<View>(R.id.searchIcon).performClick()
        assertEquals("write any word ", ShadowToast.getTextOfLatestToast())
        edit.setText("qwzxv")
        a.findViewById<View>(R.id.searchIcon).performClick()
        // An unknown word ends with a not-found toast and the progress bar hidden again.
        waitFor { ShadowToast.getTextOfLatestToast() == "qwzxv word not found " }
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.pBar).visibility)
    }

    /** Job 16, started with text: it is spoken with the stored voice settings in the chosen language. */
    @Test fun pronunciationCheckerSpeaksGivenText() {
        val app = RuntimeEnvironment.getApplication()
        // The stored volume of 0.4 must reach the engine as the per-utterance volume param.
        app.getSharedPreferences("Vibration", Context.MODE_PRIVATE).edit().putFloat("volumeCounter", 0.4f).commit()
        val intent = Intent(app, PronunciationCheckerActivity::class.java).putExtra("inputTxt", "hello")
        val controller = Robolectric.buildActivity(PronunciationCheckerActivity::class.java, intent).setup()
        val a = controller.get()
        // The text passed as inputTxt is spoken without any click; it is checked after 1100 ms of
        // looper time.
        idle(1100)
        assertEquals("hello", a.findViewById<EditText>(R.id.editTxt).text.toString())
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("hello", tts.lastSpokenText)
        // With no language chosen, UK English is used.
        assertEquals(Locale.UK, tts.currentLanguage)
        assertEquals(0.4f, ShadowTextToSpeech.getLastParams()!!.getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME))

        // Spinner position 18 selects French, and the next pronounce click speaks again in that
        // locale.
        a.findViewById<Spinner>(R.id.spinner).setSelection(18)
        idle()
        a.findViewById<View>(R.id.pronounceBtn).performClick()
        assertEquals(listOf("hello", "hello"), tts.spokenTextList)
        assertEquals(Locale.FRANCE, tts.currentLanguage)
        // Tearing the activity down shuts the engine.
        controller.pause().stop().destroy()
        assertTrue(tts.isShutdown)
    }

    /** Job 16, started empty: nothing is spoken; mic insert, copy, share, delete, settings. */
    @Test fun pronunciationCheckerEditing() {
        val a = Robolectric.buildActivity(PronunciationCheckerActivity::class.java).setup().get()
        idle(1100)
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        a.findViewById<View>(R.id.pronounceBtn).performClick()
        assertEquals("Enter Text First", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.share).performClick()
        assertEquals("No text found", ShadowToast.getTextOfLatestToast())

        val edit = a.findViewById<EditText>(R.id.editTxt)
        edit.setText("hello")
        // The cursor is at the start, so the spoken word is inserted before the existing text with
        // a space, giving "world hello".
        edit.setSelection(0)
        // The recognizer is asked for en-GB, matching the default UK language.
        assertEquals("en-GB", speech(a, "world").getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals("world hello", edit.text.toString())
        a.findViewById<View>(R.id.copy).performClick()
        assertEquals("world hello", clip(a))
        a.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals("world hello", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        a.findViewById<View>(R.id.delete).performClick()
        assertEquals("", edit.text.toString())
        assertEquals("Text Clear!", ShadowToast.getTextOfLatestToast())

        a.findViewById<View>(R.id.setting).performClick()
        assertEquals(VoiceSettingActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
