/*
 * Runs a soft keyboard input method with a themed key view, a sideways word-suggestion strip, an
 * emoji popup and an optional banner ad. The framework calls onInitializeInterface first, which
 * builds the binding, the preferences and four Keyboard layouts. onCreateInputView and
 * onStartInputView then read the stored theme index and option flags and attach the matching
 * KeyboardView as kv. Key presses arrive in onKey, which commits text through the current
 * InputConnection and copies the letters of the word in progress into the shared builder sb. Each
 * change to sb is followed by showSuggestion, which queries the word database off the main thread
 * and hands up to ten matches to the adapter; a tapped match comes back through onClick, which
 * replaces the typed prefix with the chosen word.
 */
package com.example.spellcheckerkeyboard.service

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.spellcheckerkeyboard.KeyboardRepository
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.adapter.KeyboardServiceAdapter
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.KeyboardBinding
import com.example.spellcheckerkeyboard.db.WordDatabase
import com.example.spellcheckerkeyboard.loadBanner
import com.example.spellcheckerkeyboard.models.KeyboardThemeModel
import com.example.spellcheckerkeyboard.remoteconfig.RemoteViewModel
import com.example.spellcheckerkeyboard.views.KeyboardThemeActivity
import github.ankushsachdeva.emojicon.EmojiconsPopup
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Acts as the input method service, as the key listener for whichever KeyboardView is active, and
 * as the click target for the suggestion adapter, so all three kinds of callback share sb, kv and
 * the layout fields below.
 */
class MyKeyboardService : InputMethodService(), KeyboardView.OnKeyboardActionListener, KeyboardServiceAdapter.ItemClickListener {
    /**
     * Inflated once in onInitializeInterface; it holds the six themed KeyboardView instances, the
     * theme button, the suggestion list and the ad container, and the methods show one keyboard
     * view at a time.
     */
    internal var binding: KeyboardBinding? = null
    /**
     * Created in onCreateInputView; showSuggestion publishes into it, and taps on its items come
     * back through onClick.
     */
    internal var keyboardServiceAdapter: KeyboardServiceAdapter? = null
    /**
     * Characters of the word typed since the last space, enter, emoji or chosen suggestion;
     * onClick deletes exactly sb.length characters before the cursor, so sb must match what was
     * committed to the field.
     */
    private var sb = StringBuilder()
    /**
     * Letter layout without a number row; chosen over qwertyNumberKeyboard when the numberRowCheck
     * preference is false.
     */
    private var qwertyKeyboard: Keyboard? = null
    private var qwertyNumberKeyboard: Keyboard? = null
    /**
     * Symbol layouts reached through key codes 292, 289 and 291; the caps state is not applied to
     * them.
     */
    private var numbers: Keyboard? = null
    private var numberShift: Keyboard? = null
    /**
     * The KeyboardView now shown; it is reassigned each time the theme index is read, and it is
     * the target of every layout switch, redraw and emoji popup anchor.
     */
    private var kv: KeyboardView? = null
    private var emojiPopup: EmojiconsPopup? = null
    /**
     * Last database lookup started by showSuggestion, kept so that the next call can cancel it.
     */
    private var suggestionJob: Job? = null
    /**
     * Toggled by the shift key; while true, letters from the default branch of onKey are committed
     * in upper case.
     */
    private var caps = false
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Refreshed from preferences only in onStartInputView, so a changed setting takes effect on
     * the next field.
     */
    private var isVibrationEnabled = false
    /**
     * Theme index read from the selectKeyboard preference; the when blocks handle 0 to 5, and
     * initEmoji uses it as a position in themes.
     */
    var selectKeyboard = 0
    var numberRowCheck = false
    /**
     * Theme models looked up by selectKeyboard in initEmoji to style the emoji popup.
     */
    private val themes: ArrayList<KeyboardThemeModel> = KeyboardRepository.getThemes()
    /**
     * Label of the editor's IME action, set in onStartInput; when it equals search, ignoring case,
     * the done key sends a search key event and changeIcon shows a search icon.
     */
    private var currentImeAction: String = "enter"
    /**
     * Resolved lazily through Koin on its first use in controlAd.
     */
    val remoteConfigViewModel:RemoteViewModel by inject()
    /**
     * Builds the state that every later callback reads: the binding, the Vibration preference file
     * and the four Keyboard layouts. onCreateInputView dereferences these, so they must exist
     * before it runs.
     */
    override fun onInitializeInterface() {
        super.onInitializeInterface()
        binding = KeyboardBinding.inflate(layoutInflater)
        sharedPreferences = getSharedPreferences("Vibration", Context.MODE_PRIVATE)
        qwertyNumberKeyboard = Keyboard(this, R.xml.qwerty_numbers)
        qwertyKeyboard = Keyboard(this, R.xml.qwerty)
        numbers = Keyboard(this, R.xml.symbolskey)
        numberShift = Keyboard(this, R.xml.shift_symbols)
        // initEmoji reads sharedPreferences, so it is called only after the preference file is
        // opened.
        initEmoji()
        sb = StringBuilder()
    }

    /**
     * Makes the themed KeyboardView for the stored index visible, sets its background, theme icon
     * and layout, and wires up the suggestion list. It does not hide the other five views;
     * onStartInputView does that on each start.
     */
    override fun onCreateInputView(): View? {
        val isKeyPreviewEnabled: Boolean? = sharedPreferences?.getBoolean("popupCheck", false)
        // Defaults to 0 when nothing is stored, which gives the blue background with the first
        // keyboard view.
        selectKeyboard = sharedPreferences?.getInt("selectKeyboard", 0) ?: 0
        numberRowCheck = sharedPreferences?.getBoolean("numberRowCheck", false) ?: false
        // The suggestion strip scrolls sideways, so the matches sit in one row above the keys.
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.rv?.layoutManager = linearLayoutManager
        keyboardServiceAdapter = KeyboardServiceAdapter(this)
        binding?.rv?.adapter = keyboardServiceAdapter

        Log.i("themecolor", selectKeyboard.toString())

        // Each index pairs one KeyboardView from the binding with a background and a theme button
        // icon; an index outside 0 to 5 leaves kv unassigned here.
        when (selectKeyboard) {
            0 -> {
                binding?.keyboard?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.background_blue)
                binding?.themeBtn?.setImageResource(R.drawable.theme_white)
                kv = binding?.keyboard
            }

            1 -> {
                binding?.keyboard1?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.blackgold2)
                binding?.themeBtn?.setImageResource(R.drawable.theme_btn_black)
                kv = binding?.keyboard1
            }

            2 -> {
                binding?.keyboard2?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.background_graybrown)
                binding?.themeBtn?.setImageResource(R.drawable.theme_btn_graybrown)
                kv = binding?.keyboard2
            }

            3 -> {
                binding?.keyboard3?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.background_black)
                binding?.themeBtn?.setImageResource(R.drawable.theme_btn_blackstroke)
                kv = binding?.keyboard3
            }

            4 -> {
                binding?.keyboard4?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.background_red)
                binding?.themeBtn?.setImageResource(R.drawable.theme_btn_red)
                kv = binding?.keyboard4
            }

            5 -> {
                binding?.keyboard5?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.background_pink)
                binding?.themeBtn?.setImageResource(R.drawable.theme_white)
                kv = binding?.keyboard5
            }
        }

        sb = StringBuilder()
        Log.i("numberRowCheck",numberRowCheck.toString())

        // The number-row preference picks between the two letter layouts; the symbol layouts are
        // reached later, only through key codes.
        if (numberRowCheck)
            kv?.setKeyboard(qwertyNumberKeyboard)
        else
            kv?.setKeyboard(qwertyKeyboard)

        kv?.setOnKeyboardActionListener(this)
        // Key preview popups follow the popupCheck preference, which defaults to false.
        kv!!.isPreviewEnabled = isKeyPreviewEnabled!!

        return binding?.root
    }


    /**
     * Runs each time the keyboard is shown for a field, so it reads every preference again and
     * reapplies the theme. A setting changed in the app therefore shows on the next field without
     * the view being created again.
     */
    override fun onStartInputView(editorInfo: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        // A new field starts with no word in progress, so the builder is reset and the empty
        // lookup clears the strip.
        sb = StringBuilder()
        showSuggestion(sb)
        // Whether the ad shows depends on the orientation and the host package, and both can
        // change from one field to the next.
        controlAd()

        val isKeyPreviewEnabled: Boolean? = sharedPreferences?.getBoolean("popupCheck", false)
        isVibrationEnabled = sharedPreferences?.getBoolean("vibrationCheck", false) ?: false
        numberRowCheck = sharedPreferences?.getBoolean("numberRowCheck", false) ?: false

        selectKeyboard = sharedPreferences?.getInt("selectKeyboard", 0) ?: 0
        Log.i("themecolor", selectKeyboard.toString())

        // Unlike onCreateInputView, each branch here first hides the other five views, so
        // switching themes between fields never leaves two keyboards visible.
        when (selectKeyboard) {
            0 -> {
                binding?.keyboard1?.visibility = View.GONE
                binding?.keyboard2?.visibility = View.GONE
                binding?.keyboard3?.visibility = View.GONE
                binding?.keyboard4?.visibility = View.GONE
                binding?.keyboard5?.visibility = View.GONE
                binding?.keyboard?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.background_blue)
                binding?.themeBtn?.setImageResource(R.drawable.theme_white)
                // changeIcon repaints the shift, delete and done icons on the shared layout
                // objects for this theme before kv shows them.
                changeIcon(0)
                kv = binding?.keyboard
            }

            1 -> {
                binding?.keyboard?.visibility = View.GONE
                binding?.keyboard2?.visibility = View.GONE
                binding?.keyboard3?.visibility = View.GONE
                binding?.keyboard4?.visibility = View.GONE
                binding?.keyboard5?.visibility = View.GONE
                binding?.keyboard1?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.blackgold2)
                binding?.themeBtn?.setImageResource(R.drawable.theme_btn_black)
                changeIcon(1)
                kv = binding?.keyboard1
            }

            2 -> {
                binding?.keyboard?.visibility = View.GONE
                binding?.keyboard1?.visibility = View.GONE
                binding?.keyboard3?.visibility = View.GONE
                binding?.keyboard4?.visibility = View.GONE
                binding?.keyboard5?.visibility = View.GONE
                binding?.keyboard2?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.background_graybrown)
                binding?.themeBtn?.setImageResource(R.drawable.theme_btn_graybrown)
                changeIcon(2)
                kv = binding?.keyboard2
            }

            3 -> {
                binding?.keyboard?.visibility = View.GONE
                binding?.keyboard1?.visibility = View.GONE
                binding?.keyboard2?.visibility = View.GONE
                binding?.keyboard4?.visibility = View.GONE
                binding?.keyboard5?.visibility = View.GONE
                binding?.keyboard3?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.background_black)
                binding?.themeBtn?.setImageResource(R.drawable.theme_btn_blackstroke)
                changeIcon(3)
                kv = binding?.keyboard3
            }

            4 -> {
                binding?.keyboard?.visibility = View.GONE
                binding?.keyboard1?.visibility = View.GONE
                binding?.keyboard2?.visibility = View.GONE
                binding?.keyboard3?.visibility = View.GONE
                binding?.keyboard5?.visibility = View.GONE
                binding?.keyboard4?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.background_red)
                binding?.themeBtn?.setImageResource(R.drawable.theme_btn_red)
                changeIcon(4)
                kv = binding?.keyboard4
            }

            5 -> {
                binding?.keyboard?.visibility = View.GONE
                binding?.keyboard1?.visibility = View.GONE
                binding?.keyboard2?.visibility = View.GONE
                binding?.keyboard3?.visibility = View.GONE
                binding?.keyboard4?.visibility = View.GONE
                binding?.keyboard5?.visibility = View.VISIBLE
                binding?.keyboardColors?.setBackgroundResource(R.drawable.background_pink)
                binding?.themeBtn?.setImageResource(R.drawable.theme_white)
                changeIcon(5)
                kv = binding?.keyboard5
            }
        }

        Log.i("numberRowCheck",numberRowCheck.toString())
        if (numberRowCheck)
            kv?.setKeyboard(qwertyNumberKeyboard)
        else
            kv?.setKeyboard(qwertyKeyboard)

        // Reapplied because kv may now be a different view from the one set up when the input view
        // was created.
        kv!!.isPreviewEnabled = isKeyPreviewEnabled!!
        kv?.setOnKeyboardActionListener(this)
        // Rebuilt on every start so that the emoji popup background follows the current theme
        // index.
        initEmoji()

        // The activity is started from the service context, which lies outside any task, hence
        // FLAG_ACTIVITY_NEW_TASK.
        binding?.themeBtn?.setOnClickListener {
            val intent = Intent(this@MyKeyboardService, KeyboardThemeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        // Set up the ItemClickListener
        keyboardServiceAdapter?.setSuggestionInterface(this)
    }

    /**
     * Captures the action label of the new editor; the framework calls this before
     * onStartInputView, so changeIcon and the done key both see the action of the current field. A
     * null label falls back to enter.
     */
    override fun onStartInput(attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        attribute?.let {
            val actionLabel = getTextForImeAction(it.imeOptions)
            currentImeAction = actionLabel?.toString() ?: "enter"
        }
    }

    /**
     * Collects at most ten matches for the word in progress and publishes them to the adapter on
     * the main thread. An empty prefix skips the query and publishes an empty list, which is how
     * the strip is cleared after a space, enter, emoji or chosen suggestion.
     */
    private fun showSuggestion(str: StringBuilder){
        // A fresh list is made on each call, so a cancelled lookup never shares data with the
        // lookup that replaced it.
        var suggestData:ArrayList<String> = ArrayList<String>()

        // The query runs on the IO dispatcher. The prefix is read here, on the main thread where the
        // key handlers change str, and a newer lookup cancels the older one, so an older result
        // never lands after a newer one.
        val prefix = str.toString()
        suggestionJob?.cancel()
        suggestionJob = MainScope().launch(Dispatchers.IO)
        {
            var count = 0
            if (prefix.isNotEmpty()) {
                // The prefix is passed with a trailing percent sign; for the prefix ca the
                // argument is ca%.
                var sug = WordDatabase.getDatabase(this@MyKeyboardService).wordsDao()
                    .getSuggestion("$prefix%")

                // The counter caps the strip: with 25 matches in the result, the loop stops right
                // after the tenth word is added.
                for (word in sug) {
                    suggestData.add(word.name.toString())
                    if (++count == 10)
                        break
                }
                // Fetch again while more than ten suggestions are collected and `prefix` is still not empty
                while (suggestData.size > 10 && prefix.isNotEmpty()) {
                    sug = WordDatabase.getDatabase(this@MyKeyboardService).wordsDao()
                        .getSuggestion(prefix)
                    count = 0
                    for (word in sug) {
                        suggestData.add(word.name.toString())
                        if (++count == 10)
                            break
                    }
                }
            }
            Log.i("adapter", binding?.rv?.adapter.toString())

            // Update the adapter with the suggestions
            withContext(Dispatchers.Main) {
                keyboardServiceAdapter?.setList(suggestData)
            }
        }
    }

    /**
     * Dispatches one key code from the active KeyboardView. Editing keys change the field text and
     * sb, layout codes swap the keyboard on kv and toggle the theme button and strip, and any
     * other code is committed as a character.
     */
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {

        // Read on every key so that a layout switch below can reapply the preview setting.
        val isKeyPreviewEnabled: Boolean? = sharedPreferences?.getBoolean("popupCheck", false)

        val mInputConnection: InputConnection = currentInputConnection

        // The click sound plays for every key, before the branch runs, and depends only on the
        // soundCheck preference.
        playClick(primaryCode)

        when (primaryCode) {
            Keyboard.KEYCODE_DELETE -> {
                vibrate()
                handleDelete()
            }

            Keyboard.KEYCODE_SHIFT -> {
                vibrate()
                caps = !caps
                // Both letter layouts are shifted together, so switching between them keeps the
                // same state; invalidateAllKeys redraws the shift key and the letters.
                qwertyKeyboard!!.isShifted = caps
                qwertyNumberKeyboard!!.isShifted = caps
                kv!!.invalidateAllKeys()
            }

            Keyboard.KEYCODE_DONE -> {
                vibrate()
                // A search key event is sent only for a search action; any other action, including
                // the enter default, sends a plain enter key event.
                if (currentImeAction.lowercase(Locale.ROOT) == "search") {
                    keyDownUp(KeyEvent.KEYCODE_SEARCH)
                } else {
                    keyDownUp(KeyEvent.KEYCODE_ENTER)
                }
                // Enter or search ends the word, so the tracking and the suggestion strip are reset.
                sb = StringBuilder()
                showSuggestion(sb)
            }

            // Code 32 commits a space and ends the word, so the builder resets and the strip
            // clears.
            32 -> {
                mInputConnection.commitText(" ", 1)
                sb = StringBuilder()
                showSuggestion(sb)
            }

            // This code always commits a capital A, whatever caps holds, and extends the word in
            // progress like a letter key.
            29 -> {
                val code: Int = 'A'.code
                mInputConnection.commitText(code.toChar().toString(), 1)
                sb.append("${code.toChar()}")
                showSuggestion(sb)
            }

            // Switches to the numbers layout; the theme button and the suggestion strip stay
            // hidden while a symbol layout is up.
            292 -> {
                kv?.setKeyboard(this.numbers)
                binding?.themeBtn?.visibility = View.GONE
                binding?.rv?.visibility = View.GONE
                kv?.isPreviewEnabled = isKeyPreviewEnabled!!
                kv?.setOnKeyboardActionListener(this)
            }

            // Switches to the numberShift layout, whose key 292 leads back to numbers.
            291 -> {
                kv?.keyboard = this.numberShift
                binding?.themeBtn?.visibility = View.GONE
                binding?.rv?.visibility = View.GONE
                kv?.isPreviewEnabled = isKeyPreviewEnabled!!
                kv?.setOnKeyboardActionListener(this)
            }

            // Returns to a letter layout, reading the number-row preference again, and brings back
            // the theme button and the strip. sb is left as it was, so suggestions go on for the
            // word in progress.
            290 -> {
                numberRowCheck = sharedPreferences?.getBoolean("numberRowCheck", false) ?: false
                Log.i("numberRowCheck",numberRowCheck.toString())
                if (numberRowCheck)
                    kv?.setKeyboard(this.qwertyNumberKeyboard)
                else
                    kv?.keyboard = this.qwertyKeyboard

                binding?.themeBtn?.visibility = View.VISIBLE
                binding?.rv?.visibility = View.VISIBLE
                kv?.isPreviewEnabled = isKeyPreviewEnabled!!
                kv?.setOnKeyboardActionListener(this)
            }

            // Shows the numbers layout, as code 292 does.
            289 -> {
                kv?.keyboard = this.numbers
                binding?.themeBtn?.visibility = View.GONE
                binding?.rv?.visibility = View.GONE
                kv?.isPreviewEnabled = isKeyPreviewEnabled!!
                kv?.setOnKeyboardActionListener(this)
            }

            // Opens the emoji popup; a chosen emoji reaches the field through the listener set in
            // initEmoji.
            293 -> {
                showEmoji()
            }

            else -> {
                // Any other code is taken as a character code; for example, code 97 gives a, and
                // with caps set it is committed as A.
                var code = primaryCode.toChar()
                if (Character.isLetter(code) && caps) {
                    code = Character.toUpperCase(code)
                }

                mInputConnection.commitText(code.toString(), 1)
                sb.append(code.toString())
                showSuggestion(sb)

                vibrate()
            }
        }
    }

    /**
     * Decides whether the banner container is hidden or a banner is loaded. Landscape hides it, a
     * fixed list of host package names hides it, and otherwise a banner loads only when the device
     * is online and the remote config banner value equals 1. With no editor info the method
     * returns without touching the container.
     */
    private fun controlAd(){
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding?.addContainer?.visibility = View.GONE
            return
        }
        if (currentInputEditorInfo == null)
            return
        when (currentInputEditorInfo.packageName) {
            "com.google.android.youtube",
            "com.google.android.googlequicksearchbox",
            "com.android.vending",
            "com.google.android.gm",
            "com.PronunciationChecker.SpellChecker.Spell.WordPronounce",
            "com.google.android.apps.docs",
            "com.google.android.apps.maps",
            "com.android.chrome",
            "com.google.android.talk" -> {
                binding?.addContainer?.visibility = View.GONE
                return
            }
        }
        if (isInternetConnected(this)) {
            if (remoteConfigViewModel.getRemoteConfig(this)?.bannerAdId?.value==1)
                loadBanner(binding!!.addContainer)
            else
                binding?.addContainer?.visibility = View.GONE
        }
        else
            binding?.addContainer?.visibility = View.GONE
    }


    /**
     * The remaining listener callbacks are required by the interface and do nothing; onKey does
     * all of the key handling.
     */
    override fun onRelease(primaryCode: Int) {}
    override fun onText(charSequence: CharSequence?) {}
    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeDown() {}
    override fun swipeUp() {}


    /**
     * Sends a matching down and up event so the editor sees a complete key press; nothing happens
     * when no input connection is bound.
     */
    private fun keyDownUp(keyEventCode: Int) {
        currentInputConnection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode))

        currentInputConnection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyEventCode))
    }

    /**
     * Maps the key code to one of the AudioManager keypress effects at full volume; code 10 shares
     * the return sound with the done key.
     */
    private fun playClick(keyCode: Int) {

        val isSoundEnabled: Boolean = sharedPreferences?.getBoolean("soundCheck", false) ?: false
        Log.i("myValue", isSoundEnabled.toString())

        if (isSoundEnabled) {
            val am = getSystemService(AUDIO_SERVICE) as AudioManager
            when (keyCode) {
                32 -> am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR, 1.0f)
                Keyboard.KEYCODE_DONE, 10 -> am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN, 1.0f)
                Keyboard.KEYCODE_DELETE -> am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE, 1.0f)
                else -> am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 1.0f)
            }
        }
    }

    /**
     * Vibrates for duration milliseconds, 100 by default, when the setting is on; API 26 and above
     * use a one-shot VibrationEffect, and older levels use the plain duration call.
     */
    private fun vibrate(duration: Long = 100L) {
        if (isVibrationEnabled) {
            val vib = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vib?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    it.vibrate(duration)
                }
            }
        }
    }

    /**
     * Replaces the emoji popup with one styled for the current theme: the stored index selects a
     * KeyboardThemeModel, whose background fills the popup. The index must be a valid position in
     * themes, or the lookup throws.
     */
    private fun initEmoji() {

        val inflater: LayoutInflater = baseContext.getSystemService(LAYOUT_INFLATER_SERVICE) as (LayoutInflater)
        selectKeyboard = sharedPreferences?.getInt("selectKeyboard", 0) ?: 0
        val model: KeyboardThemeModel = themes[selectKeyboard]

        Log.i("selectKeyboard", selectKeyboard.toString())

        val emojiView =  inflater.inflate(R.layout.emoji_layout, null)
        // A popup still showing from the previous field is closed before it is replaced.
        emojiPopup?.dismiss()
        emojiPopup = EmojiconsPopup(emojiView, this, R.color.black)
        emojiPopup?.contentView?.rootView?.setBackgroundResource(model.background)
        // Sizes the popup to match the soft keyboard area.
        emojiPopup?.setSizeForSoftKeyboard()
        emojiPopup?.setElevation(0f)
        emojiPopup?.setOnSoftKeyboardOpenCloseListener(object : EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
            override fun onKeyboardOpen(keyBoardHeight: Int) {}

            // Closing the soft keyboard also closes the popup, so it is not left floating over the
            // app.
            override fun onKeyboardClose() {
                emojiPopup?.dismiss()
            }
        })

        emojiPopup?.setOnEmojiconClickedListener { emojicon ->
            currentInputConnection?.commitText(emojicon.emoji.toString(), 1)
            // An emoji ends the word, so the tracking and the suggestion strip are reset.
            sb = StringBuilder()
            showSuggestion(sb)
        }
        // Backspace inside the popup goes through handleDelete, so sb and the strip stay in step
        // with the field.
        emojiPopup?.setOnEmojiconBackspaceClickedListener {handleDelete()}
    }

    /**
     * Sends one delete key event in every case and adjusts sb to match. A non-empty selection is
     * removed whole, so the word in progress is dropped. Otherwise one character comes off the end
     * of sb, so cat becomes ca and the strip refreshes for ca. With sb already empty, only the key
     * event is sent.
     */
    private fun handleDelete() {

        // getSelectedText with flag 0 returns plain text, or null when nothing is selected or the
        // editor cannot report a selection.
        val selectedText = currentInputConnection?.getSelectedText(0)

        if ( (selectedText != null && selectedText.toString().isNotEmpty()))
        {
            sb.setLength(0)
            keyDownUp(KeyEvent.KEYCODE_DEL)
        }
        else if (sb.isNotEmpty())
        {
            // The shortened copy is taken first and then written back after clearing, so sb keeps
            // the same builder object for later appends.
            var withoutLastChar = sb.substring(0, sb.length - 1)

            sb.delete(0, sb.length)

            sb.append(withoutLastChar)

            keyDownUp(KeyEvent.KEYCODE_DEL)
            showSuggestion(sb)
        }
        else {
            sb.delete(0, sb.length)
            keyDownUp(KeyEvent.KEYCODE_DEL)
        }
    }

    /**
     * Returns the editor's full extracted text, or an empty string when there is no connection or
     * the editor supplies none.
     */
    private fun getExtractedText(): String {
        val ic = currentInputConnection
        val extractedText = ic?.getExtractedText(ExtractedTextRequest(), 0)
        return extractedText?.text?.toString() ?: ""
    }


    /**
     * Stretches the popup to fill its parent and anchors it at the bottom of kv, over the keys.
     */
    private fun showEmoji() {
        emojiPopup?.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        emojiPopup?.showAtLocation(kv, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Sets the shift, delete and done key icons on all four layouts for a theme: 3 uses white, 4
     * blue, 1 black-gold and any other index black. The icons live on the shared Keyboard objects,
     * so each call overwrites the icons of the previous theme. The done icon is search or enter
     * depending on currentImeAction, which onStartInput must have set first.
     */
    private fun changeIcon(value: Int) {
        when (value) {
            3 -> {
                for (it in qwertyKeyboard!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == Keyboard.KEYCODE_SHIFT)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_white)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_white)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_white)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_white)
                }
                // On the symbol layouts, the shift icon goes on the key that switches to the other
                // symbol page: 291 here and 292 on numberShift.
                for (it in numbers!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == 291)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_white)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_white)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_white)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_white)
                }

                for (it in numberShift!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == 292)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_white)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_white)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_white)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_white)
                }
                for (it in qwertyNumberKeyboard!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == Keyboard.KEYCODE_SHIFT)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_white)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_white)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_white)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_white)
                }
            }
            4 -> {
                for (it in qwertyKeyboard!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == Keyboard.KEYCODE_SHIFT)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_blue)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_blue)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_blue)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_blue)
                }
                for (it in numbers!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == 291)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_blue)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_blue)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_blue)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_blue)
                }

                for (it in numberShift!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == 292)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_blue)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_blue)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_blue)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_blue)
                }

                for (it in qwertyNumberKeyboard!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == Keyboard.KEYCODE_SHIFT)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_blue)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_blue)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_blue)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_blue)
                }
            }
            1 -> {

                for (it in qwertyKeyboard!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == Keyboard.KEYCODE_SHIFT)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_blackgold)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_blackgold)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_blackgold)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_blackgold)
                }
                for (it in numbers!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == 291)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_blackgold)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_blackgold)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_blackgold)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_blackgold)
                }

                for (it in numberShift!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == 292)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_blackgold)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_blackgold)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_blackgold)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_blackgold)
                }

                for (it in qwertyNumberKeyboard!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == Keyboard.KEYCODE_SHIFT)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_blackgold)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_blackgold)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_blackgold)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_blackgold)
                }
            }

            else -> {
                // This fallback covers indexes 0, 2 and 5, which all use black icons.
                for (it in qwertyKeyboard!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == Keyboard.KEYCODE_SHIFT)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_black)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_black)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_black)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_black)
                }
                for (it in numbers!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == 291)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_black)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_black)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_black)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_black)
                }

                for (it in numberShift!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == 292)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_black)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_black)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_black)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_black)
                }

                for (it in qwertyNumberKeyboard!!.keys) {
                    Log.i("shiftLog", it.codes[0].toString())
                    if (it.codes[0] == Keyboard.KEYCODE_SHIFT)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.shift_black)

                    if (it.codes[0] == Keyboard.KEYCODE_DELETE)
                        it.icon = AppCompatResources.getDrawable(this, R.drawable.delete_black)

                    if (it.codes[0] == Keyboard.KEYCODE_DONE)
                        it.icon = if (currentImeAction.lowercase(Locale.ROOT) == "search")
                            AppCompatResources.getDrawable(this, R.drawable.search_black)
                        else
                            AppCompatResources.getDrawable(this, R.drawable.enter_black)
                }
            }
        }
    }

    /**
     * Replaces the word in progress with the tapped suggestion: it deletes sb.length characters
     * before the cursor, then commits the word and a space. For typed hel and a tap on hello,
     * three characters go and hello plus a space is committed; this relies on the cursor sitting
     * right after the typed prefix.
     */
    override fun onClick(str: String) {
        val mInputConnection: InputConnection = currentInputConnection
        mInputConnection.deleteSurroundingText(sb.length, 0)
        mInputConnection.commitText(str, 1)
        mInputConnection.commitText(" ", 1)
        // The chosen word ends the word in progress, so the builder resets and the strip clears.
        sb = StringBuilder()
        showSuggestion(sb)
    }


    /**
     * Required by the listener; presses are handled in onKey, not here.
     */
    override fun onPress(primaryCode: Int) {

    }


}
