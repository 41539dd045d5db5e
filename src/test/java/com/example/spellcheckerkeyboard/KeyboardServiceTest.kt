/*
 * Drives MyKeyboardService under Robolectric the way the system would, bound to a focused EditText
 * in a throwaway activity, and checks typing, suggestions, layouts, preferences and the banner
 * container. Each test calls start first, which fills the lateinit fields service, editText and
 * input that every other helper relies on. Keys go through key, which mimics a full tap and then
 * drains the main looper. Suggestion checks go through awaitStrip, which polls the laid-out strip
 * because lookups answer off the main thread. Key events that reach the EditText are recorded in
 * keys, so tests can assert which key code an action key sent.
 */
package com.example.spellcheckerkeyboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.spellcheckerkeyboard.service.MyKeyboardService
import com.example.spellcheckerkeyboard.views.KeyboardThemeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardServiceTest {
    private lateinit var service: MyKeyboardService
    private lateinit var editText: EditText
    private lateinit var input: View
    /**
     * Key codes from ACTION_DOWN events that reach the EditText's listener, in order; tests read
     * the last entry to see what an action key sent.
     */
    private val keys = ArrayList<Int>()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Stops the global Koin context after each test so the next test's application can start it
     * afresh.
     */
    @After fun tearDown() { stopKoin() }

    /** Binds the keyboard to a focused EditText as the system does: start input, create the view, start the view. */
    private fun start(imeOptions: Int = EditorInfo.IME_ACTION_UNSPECIFIED, packageName: String? = null) {
        // windowFocusChanged(true) gives the activity window focus, so the EditText can take input
        // focus below.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        editText = EditText(activity)
        editText.imeOptions = imeOptions
        // Returns false so the event is not consumed and the EditText still handles it; only
        // ACTION_DOWN is recorded, so each key press adds one entry.
        editText.setOnKeyListener { _, code, event -> if (event.action == KeyEvent.ACTION_DOWN) keys.add(code); false }
        activity.setContentView(editText)
        editText.requestFocus()
        val info = EditorInfo()
        // Creating the connection lets the EditText fill info, including its imeOptions, which the
        // service reads when input starts.
        val ic = editText.onCreateInputConnection(info)
        // Defaults to the app's own package; bannerContainer passes another name to check the
        // host-dependent banner.
        info.packageName = packageName ?: app.packageName
        service = Robolectric.buildService(MyKeyboardService::class.java).create().get()
        (service.onCreateInputMethodInterface() as InputMethod).startInput(ic, info)
        input = service.onCreateInputView()!!
        service.onStartInputView(info, false)
        // Drains posted work so the view is settled before the test acts.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun key(code: Int) {
        service.onPress(code)
        service.onKey(code, intArrayOf(code))
        service.onRelease(code)
        idle()
    }

    /** Types letter by letter, each time waiting for the strip to offer words for the word typed so far. */
    private fun type(text: String) = text.forEach {
        key(it.code)
        // The current word is the text after the last space, or the whole text when there is no
        // space; after typing "hel wo" it is "wo".
        val word = editText.text.toString().substringAfterLast(' ')
        // Waits until every offered word starts with that word, ignoring case, so words left from
        // an earlier prefix are not taken as the new result; ignoreCase matters after shifted
        // capitals.
        awaitStrip { list -> list.isNotEmpty() && list.all { w -> w.startsWith(word, ignoreCase = true) } }
    }

    private fun <T : View> view(id: Int) = input.findViewById<T>(id)

    private fun suggestions(): List<String> {
        // Measuring at a fixed 1080 px width with unspecified height and then laying out makes the
        // RecyclerView create its rows; without layout childCount would stay 0.
        input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        input.layout(0, 0, 1080, input.measuredHeight)
        val rv = view<RecyclerView>(R.id.rv)
        // Only rows attached after layout are read, so a long list is cut to what fits in the
        // strip.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.suggestion).text.toString() }
    }

    /** Room answers off the main thread: idles the main looper until the strip satisfies check (10 s at most). */
    private fun awaitStrip(check: (List<String>) -> Boolean): List<String> {
        // Gives up after 10 s and returns the last list seen, so the caller's assert shows the
        // actual contents instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Sleeping lets the background query finish; idling then runs the result posted to the
            // main thread.
            Thread.sleep(50); idle()
            val list = suggestions()
            if (check(list) || System.currentTimeMillis() > end) return list
        }
    }

    /**
     * Writes to the same "Vibration" file the service reads: each named flag is set true and
     * selectKeyboard to theme, 0 by default. commit writes synchronously, so the values are in
     * place before start.
     */
    private fun prefs(vararg flags: String, theme: Int = 0) = app.getSharedPreferences("Vibration", Context.MODE_PRIVATE).edit()
        .apply { flags.forEach { putBoolean(it, true) } }.putInt("selectKeyboard", theme).commit()

    /**
     * The input view holds six KeyboardViews; single fails unless exactly one is visible, which is
     * the one the selected theme shows.
     */
    private val keyboardView get() = listOf(R.id.keyboard, R.id.keyboard1, R.id.keyboard2, R.id.keyboard3, R.id.keyboard4, R.id.keyboard5)
        .map { view<KeyboardView>(it) }.single { it.visibility == View.VISIBLE }

    /**
     * First code of each key, used to tell layouts apart: '1' first means the number row is on,
     * and a 291 or 292 key marks a symbols page.
     */
    private fun codes() = keyboardView.keyboard.keys.map { it.codes[0] }

    @Test fun typesWordsAndPicksSuggestion() {
        start()
        type("help")
        // -5 removes the last character, leaving "hel", and the strip must then offer words for
        // "hel" again, such as "held".
        key(-5)
        assertEquals("hel", editText.text.toString())
        val list = awaitStrip { it.contains("held") }
        assertTrue(list.toString(), list.contains("held") && list.all { it.startsWith("hel") })
        // Space ends the word and the strip empties.
        key(32)
        assertEquals(emptyList<String>(), awaitStrip { it.isEmpty() })
        type("wor")
        // The first row for "wor" is expected to be "word"; clicking it replaces the partial word
        // and appends a space, giving "hel word ".
        assertEquals("word", suggestions()[0])
        view<RecyclerView>(R.id.rv).getChildAt(0).performClick()
        idle()
        assertEquals("hel word ", editText.text.toString())
        assertEquals(emptyList<String>(), awaitStrip { it.isEmpty() })
        // -5 right after a pick removes only the added space.
        key(-5)
        assertEquals("hel word", editText.text.toString())
        // -4 sends Enter to the editor when no IME action is set.
        key(-4)
        assertEquals(KeyEvent.KEYCODE_ENTER, keys.last())
    }

    /** Picks a suggestion once the strip offers only words that start with prefix; returns the word. */
    private fun pick(prefix: String): String {
        // Waits until all offered words start with prefix, so words from an older lookup are
        // skipped, and takes the first.
        val word = awaitStrip { it.isNotEmpty() && it.all { w -> w.startsWith(prefix) } }[0]
        view<RecyclerView>(R.id.rv).getChildAt(0).performClick()
        idle()
        return word
    }

    @Test fun enterEmojiAndNewerLookupsEndTheTrackedWord() {
        start()
        type("hel")
        // Enter ends the tracked word, so the next letters start a new word and the pick replaces
        // only "lo", not "hel".
        key(-4)
        val afterEnter = editText.text.toString()
        "lo".forEach { key(it.code) }
        var expected = afterEnter + pick("lo") + " "
        assertEquals(expected, editText.text.toString())

        type("wo")
        // 293 opens the emoji popup; the first grid item is inserted after "wo" and also ends that
        // word, so the pick for "he" leaves "wo" intact.
        key(293)
        (shadowOf(app).latestPopupWindow.contentView as LinearLayout).let { (it.getChildAt(0) as GridView).performItemClick(null, 0, 0) }
        "he".forEach { key(it.code) }
        expected += "wo\uD83D\uDE00" + pick("he") + " "
        assertEquals(expected, editText.text.toString())

        "hel ".forEach { service.onKey(it.code, intArrayOf(it.code)) }
        Thread.sleep(1000)
        idle()
        assertEquals(emptyList<String>(), suggestions())
    }

    @Test fun shiftCapsAndSearchKey() {
        start(EditorInfo.IME_ACTION_SEARCH)
        // After one -1 both letters of "he" come out capital, so shift stays on; a second -1 turns
        // it off, giving "HEy".
        key(-1)
        assertTrue(keyboardView.isShifted)
        type("he")
        key(-1)
        type("y")
        assertEquals("HEy", editText.text.toString())
        // The strip is expected to offer the lowercase "hey" for "HEy".
        assertTrue(awaitStrip { it.contains("hey") }.contains("hey"))
        // With IME_ACTION_SEARCH set, -4 sends the search key instead of Enter.
        key(-4)
        assertEquals(KeyEvent.KEYCODE_SEARCH, keys.last())
    }

    @Test fun symbolPagesNumberRowAndEmoji() {
        // numberRowCheck puts '1' first on the letters layout; popupCheck turns key previews on.
        prefs("numberRowCheck", "popupCheck")
        start()
        assertEquals('1'.code, codes()[0])
        assertTrue(keyboardView.isPreviewEnabled)
        // 289 opens a symbols layout that has a 291 key and hides the theme button and strip; 291
        // and 292 flip between two symbol pages, and 290 returns to letters with the theme button
        // back.
        key(289)
        assertTrue(codes().contains(291))
        assertEquals(View.GONE, view<View>(R.id.themeBtn).visibility)
        assertEquals(View.GONE, view<View>(R.id.rv).visibility)
        key(291)
        assertTrue(codes().contains(292))
        // '~' typed on the second symbol page is the text the emoji is appended to later.
        key('~'.code)
        key(292)
        assertTrue(codes().contains(291))
        key(290)
        assertEquals('1'.code, codes()[0])
        assertEquals(View.VISIBLE, view<View>(R.id.themeBtn).visibility)
        key(293)
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val content = popup.contentView as LinearLayout
        val grid = content.getChildAt(0) as GridView
        grid.performItemClick(null, 0, 0)
        assertEquals("~\uD83D\uDE00", editText.text.toString())
        // The popup's second child deletes the last emoji as a whole, both UTF-16 units, leaving
        // "~".
        content.getChildAt(1).performClick()
        idle()
        assertEquals("~", editText.text.toString())
    }

    @Test fun themesVibrationSoundAndThemeButton() {
        // Theme 3 should show keyboard3, with vibration and sound on.
        prefs("vibrationCheck", "soundCheck", theme = 3)
        start()
        assertEquals(R.id.keyboard3, keyboardView.id)
        key('a'.code)
        // A key press vibrates for 100 ms.
        assertEquals(100L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        // Preferences are read again when the input view starts, so restarting it with theme 1
        // switches to keyboard1 without a new service.
        prefs(theme = 1)
        service.onStartInputView(EditorInfo(), false)
        assertEquals(R.id.keyboard1, keyboardView.id)
        view<View>(R.id.themeBtn).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(KeyboardThemeActivity::class.java.name, started.component?.className)
        // The activity is started from a service context, which needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test fun bannerContainer() {
        start()
        val container = view<FrameLayout>(R.id.addContainer)
        assertEquals(View.VISIBLE, container.visibility)
        // The first child is an AdView from the mobile ads library.
        assertEquals("com.google.android.gms.ads.AdView", container.getChildAt(0).javaClass.name)
        // Starting again with a different host package hides the container.
        start(packageName = "com.android.chrome")
        assertEquals(View.GONE, view<View>(R.id.addContainer).visibility)
    }
}
