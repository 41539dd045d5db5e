/*
 * Robolectric tests for the text translator and the speech translator, run against the local
 * servers whose addresses setUp writes into the base-URL properties. Each test builds the
 * activity, then alternates clicks with waitFor. That wait advances the main-looper clock in 50 ms
 * steps until the answer reaches the screen or 15 s pass. Spinner positions are chosen by index,
 * and the expected texts are the answers the tests expect for each language pair. Copy and share
 * are checked through the clipboard and the chooser intent the activity starts.
 */
package com.example.spellcheckerkeyboard

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.spellcheckerkeyboard.views.SpeakAndTranslate
import com.example.spellcheckerkeyboard.views.TranslationActivity
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    /**
     * Called before each test because translatorToasts overwrites translation.base.url;
     * TestServers starts its server process only once and reuses the port.
     */
    @Before fun setUp() { TestServers.start() }
    @After fun tearDown() { stopKoin() }

    /**
     * Advances the main looper's clock by 50 ms, running everything posted up to then, delayed
     * posts included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Stepping with idle moves the clock, not just the queue, so delayed UI updates land too; 15 s
     * allows for answers that come over HTTP.
     */
    private fun waitFor(done: () -> Boolean) = waitFor(15000, { idle() }, done)

    /**
     * First item of the primary clip; the !! fails the test when nothing was copied.
     */
    private fun clip(a: Activity) = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Share starts a chooser whose EXTRA_INTENT holds the send intent; this reads its EXTRA_TEXT
     * and consumes that start request.
     */
    private fun shared(a: Activity) = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()

    /**
     * Only fills the input and presses translate; callers wait for the answer themselves.
     */
    private fun translate(a: TranslationActivity, text: String): TextView {
        a.findViewById<EditText>(R.id.editTxt).setText(text)
        a.findViewById<View>(R.id.btn).performClick()
        return a.findViewById(R.id.txtView)
    }

    /** Job 13: spinner2 is the source, spinner the target; translate (apertium), speak, copy, share, swap. */
    @Test fun textTranslator() {
        // The bodyData extra fills the input box when the screen opens.
        val intent = Intent(RuntimeEnvironment.getApplication(), TranslationActivity::class.java).putExtra("bodyData", "Good day")
        val a = Robolectric.buildActivity(TranslationActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Good day", a.findViewById<EditText>(R.id.editTxt).text.toString())
        val target = a.findViewById<Spinner>(R.id.spinner)
        val source = a.findViewById<Spinner>(R.id.spinner2)
        assertEquals(69, target.adapter.count)
        assertEquals("English", source.selectedItem)
        val out = a.findViewById<TextView>(R.id.txtView)
        // Waits until the output differs from its previous text, so a result identical to the
        // previous one would end only by timing out.
        fun translated(text: String): String {
            val before = out.text.toString()
            translate(a, text)
            waitFor { out.text.toString() != before }
            return out.text.toString()
        }
        // Position 18 is the target whose expected output is French, 56 the Spanish one; idle lets
        // selection handling posted to the main looper run before translating.
        target.setSelection(18)
        idle()
        assertEquals("Où Il est l'eau? Grâces, mon ami", translated("Where is the water? Thanks, my friend"))
        target.setSelection(56)
        idle()
        assertEquals("La casa es grande", translated("The house is big"))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.translation).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btn).visibility)

        // The speaker reads the result with a Spanish (Spain) locale, matching the target
        // language.
        a.findViewById<View>(R.id.speaker).performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("La casa es grande", tts.lastSpokenText)
        assertEquals(Locale("es", "ES"), tts.currentLanguage)
        a.findViewById<View>(R.id.copy).performClick()
        assertEquals("La casa es grande", clip(a))
        a.findViewById<View>(R.id.share).performClick()
        assertEquals("La casa es grande", shared(a))

        // Swap exchanges the two spinners and hides the last result, so the next translation goes
        // from Spanish to English.
        a.findViewById<View>(R.id.replace).performClick()
        idle()
        assertEquals("Spanish", source.selectedItem)
        assertEquals("English", target.selectedItem)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.translation).visibility)
        assertEquals("Where it is my book?", translated("¿Dónde está mi libro?"))
    }

    /**
     * Input checks come first: empty text toasts on the click, and 3000 characters toast as soon
     * as they are set, with no click.
     */
    @Test fun translatorToasts() {
        val a = Robolectric.buildActivity(TranslationActivity::class.java).setup().get()
        idle()
        translate(a, "")
        assertEquals("Enter Text First!", ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.editTxt).setText("a".repeat(3000))
        assertEquals("Enter text is too Long", ShadowToast.getTextOfLatestToast())

        // Port 1 on loopback refuses connections. The property changes after the activity exists,
        // so the test expects the URL to be read at request time; the failure toast shows and the
        // result panel stays hidden.
        System.setProperty("translation.base.url", "http://127.0.0.1:1/")
        translate(a, "hello")
        waitFor { ShadowToast.getTextOfLatestToast() == "Internet Problem" }
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.translation).visibility)

        // With no active network the connection check fails before any request, so its toast is
        // there without waiting.
        shadowOf(a.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        translate(a, "hello")
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast())
    }

    /** Job 14: speech results are translated (English to French through Spanish) and stacked newest first with
     * ad rows between; a pair with no path adds nothing and shows the failure toast. */
    @Config(qualifiers = "h1600dp")
    @Test fun speakAndTranslate() {
        val a = Robolectric.buildActivity(SpeakAndTranslate::class.java).setup().get()
        idle()
        val target = a.findViewById<Spinner>(R.id.spinner)
        target.setSelection(18)
        idle()
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        // Holds only once the adapter has n items and n child views, so row lookups never meet an
        // unbound view.
        fun rows(n: Int) = { rv.adapter!!.itemCount == n && rv.childCount == n }
        // Each mic click must start one recognizer request in British English; the reply is fed
        // back as a single result and then waited for.
        fun speak(words: String, done: () -> Boolean) {
            a.findViewById<View>(R.id.mic).performClick()
            val request = shadowOf(a).nextStartedActivityForResult.intent
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
            assertEquals("en-GB", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
            shadowOf(a).receiveResult(request, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words)))
            waitFor(done)
        }
        // One phrase gives two rows and a second gives three. The newest result sits on top,
        // position 1 holds the view-type-2 row between results, and the earlier "hello" shows as
        // "salut" at 2.
        speak("hello", rows(2))
        speak("good night", rows(3))
        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals("good night", row(0).findViewById<TextView>(R.id.inputTranslation).text.toString())
        assertEquals("Nuit bonne", row(0).findViewById<TextView>(R.id.txtTranslation).text.toString())
        assertEquals("French", row(0).findViewById<TextView>(R.id.translatedSpinnerTxt).text.toString())
        assertEquals(2, rv.adapter!!.getItemViewType(1))
        assertEquals("salut", row(2).findViewById<TextView>(R.id.txtTranslation).text.toString())

        row(0).findViewById<View>(R.id.copy).performClick()
        assertEquals("Nuit bonne", clip(a))
        row(0).findViewById<View>(R.id.share).performClick()
        assertEquals("Nuit bonne", shared(a))
        // Deleting the top result leaves two items; after one more phrase, "hello" is again at
        // position 2.
        row(0).findViewById<View>(R.id.delete).performClick()
        idle()
        assertEquals(2, rv.adapter!!.itemCount)
        speak("yes", rows(3))
        assertEquals("hello", row(2).findViewById<TextView>(R.id.inputTranslation).text.toString())

        // Position 23, German as the swap below shows, has no translation path from English. The
        // speech therefore adds no row and shows the failure toast.
        target.setSelection(23)
        idle()
        speak("hello") { ShadowToast.getTextOfLatestToast() == "Internet Problem" }
        assertEquals(3, rv.adapter!!.itemCount)

        a.findViewById<View>(R.id.replace).performClick()
        idle()
        assertEquals("German", a.findViewById<Spinner>(R.id.spinner2).selectedItem)
        assertEquals("English", target.selectedItem)
    }
}
