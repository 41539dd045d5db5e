/*
 * Translates typed text between two languages picked from two spinners, shows the result, and lets
 * the user copy, share or hear it. onCreate wires the views, starts the speech engine and asks the
 * view model for the language list, then observes three values: the list fills both spinners,
 * loaded switches between the button and the progress bar, and translatedText shows the result or
 * a toast. The spinner listeners keep spinnerCode and spinnerCode2 in step with languagesList by
 * position, and onTranslateBtnClick sends those codes with the text. When a result arrives and the
 * ad frame is hidden, a native ad may be loaded into it.
 */
package com.example.spellcheckerkeyboard.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.InterstitialMain
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.ads.displayMainInterstitialAd
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.ActivityTranslationBinding
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.log
import com.example.spellcheckerkeyboard.models.LanguageModel
import com.example.spellcheckerkeyboard.showToast
import com.example.spellcheckerkeyboard.viewmodel.TranslationViewModel
import java.util.Locale

class TranslationActivity : BaseClass(), TextToSpeech.OnInitListener {
    private var tts: TextToSpeech? = null

    /**
     * Passed unchanged as the first argument of every toCallApi call.
     */
    private val type = "123"
    /**
     * Icon resources shown next to each spinner; the listeners replace these defaults from the
     * selected LanguageModel.
     */
    var spinnerName: Int = R.drawable.afrikaans
    var spinnerName2: Int = R.drawable.english
    /**
     * Stay empty until a spinner listener first fires, so a translation started before the list
     * loads sends empty codes.
     */
    var spinnerCode: String = ""
    var spinnerCode2: String = ""
    private var binding: ActivityTranslationBinding? = null
    private var translationViewModel: TranslationViewModel? = null
    private var languagesList: ArrayList<LanguageModel> = ArrayList()
    /**
     * Positions applied by setSelection whenever the spinners are rebuilt; the replace button
     * swaps them, so 0 and 14 become 14 and 0.
     */
    private var spinnerPosition: Int = 0
    private var spinnerPosition2: Int = 14

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranslationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        supportActionBar?.hide()

        // Engine start-up runs asynchronously and reports through onInit.
        tts = TextToSpeech(this, this)

        binding?.arrowBack?.setOnClickListener {
            onBackPressed()
        }

        // Text passed from the caller; the spinnerCode2 check in the target listener keeps it
        // through the first target selection.
        intent.getStringExtra("bodyData")?.let { bodyData ->
            binding?.editTxt?.setText(bodyData)
        }

        // Copies the translated text, not the input, and refuses when it is empty.
        binding?.copy?.setOnClickListener {
            if (binding?.txtView?.text?.isEmpty() == true) {
                showToast(this, "Enter Text First!")
                return@setOnClickListener
            }
            val clipboard =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", binding?.txtView?.text.toString())
            clipboard.setPrimaryClip(clip)
            showToast(this, "Text Copied!")
        }

        // Stops speech and hides the result and the ad, but keeps both texts.
        binding?.delete?.setOnClickListener {
            tts?.stop()
            binding?.translation?.visibility = View.INVISIBLE
            binding?.adFrame?.visibility = View.GONE
        }

        binding?.share?.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, binding?.txtView?.text.toString())
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }

        binding?.speaker?.setOnClickListener {
            speakOut()
        }

        translationViewModel = ViewModelProvider(this)[TranslationViewModel::class.java]
        Log.i("create", "xyz")
        translationViewModel?.addAllLanguages()

        // Each emission rebuilds both spinners with new adapters and reapplies the stored
        // positions, so languagesList must be replaced before the spinners read it by position.
        translationViewModel?.list?.observe(this) { languages ->
            languagesList = languages
            val list = languages.map { it.name }
            Log.i("len", list.toString())
            initializeSpinner2(list)
            initializeSpinner(list)
        }
        binding?.editTxt?.movementMethod = ScrollingMovementMethod()

        // true shows the translate button, anything else shows the progress bar in its place.
        translationViewModel?.loaded?.observe(this) {
            if (it == true){
            binding?.pBar?.visibility=View.INVISIBLE
                binding?.btn?.visibility=View.VISIBLE
            }else{
                binding?.btn?.visibility=View.INVISIBLE
                binding?.pBar?.visibility=View.VISIBLE
            }
        }
        // An empty result is treated as a failed request and only shows a toast.
        translationViewModel?.translatedText?.observe(this) {
            if (it==""){
                showToast(this, "Internet Problem")
            }else{

                    // Loads an ad only while the frame is hidden; delete, replace and any spinner
                    // change set it GONE, so the next result loads a fresh one.
                    if (binding != null && binding?.adFrame?.visibility != View.VISIBLE) {
                        handleVisibility()
                    }
                binding?.txtView?.setText(it)
                binding?.translation?.visibility = View.VISIBLE
                binding?.txtView?.movementMethod = ScrollingMovementMethod()
            }
        }

        // Swaps source and target: reads both current positions, exchanges them and rebuilds both
        // spinners so setSelection applies the swapped positions and the listeners update the
        // codes. Example: source 0, target 14 becomes source 14, target 0. Both texts are cleared
        // first.
        binding?.replace?.setOnClickListener {
            binding?.translation?.visibility = View.INVISIBLE
            binding?.adFrame?.visibility = View.GONE
            binding?.editTxt?.setText("")
            binding?.txtView?.setText("")

            // The !! throws if the binding or spinner is null.
            spinnerPosition = binding?.spinner?.selectedItemPosition!!
            spinnerPosition2 = binding?.spinner2?.selectedItemPosition!!
            val temp=spinnerPosition
            Log.i("value", temp.toString())
            spinnerPosition = spinnerPosition2
            spinnerPosition2 = temp
            val list = languagesList.map { it.name }

            initializeSpinner2(list)
            initializeSpinner(list)


        }

        binding?.editTxt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only warns past 2999 characters; the text is not trimmed and is still sent as is.
            override fun afterTextChanged(s: Editable?) {
                if (binding?.editTxt?.text.toString().length > 2999) {
                    showToast(this@TranslationActivity, "Enter text is too Long")
                }
            }

        })

        // Translation runs inside the interstitial callback, so it starts only once that helper
        // calls back.
        binding?.btn?.setOnClickListener {

            displayMainInterstitialAd(this) {
                onTranslateBtnClick()
            }
        }


    }

    override fun onResume() {
        super.onResume()
        InterstitialMain.getInstance().showAdAfterOnResume(this)
    }

    /**
     * Loads a native ad only when online, not purchased, and the remote config has
     * translationNativeAd with value 1; in that case it returns early, and every other path ends
     * at the log call.
     */
    private fun handleVisibility() {
        if (isInternetConnected(this@TranslationActivity)) {
            if (!isAlreadyPurchased(this@TranslationActivity)) {
                val mainModel =
                    getRemoteConfigViewModel().getRemoteConfig(this@TranslationActivity)
                if (mainModel != null) {
                    if (mainModel.translationNativeAd != null && mainModel.translationNativeAd!!.value == 1) {
                        binding?.let {
                            val nativeAdId =
                                this@TranslationActivity.getString(R.string.Text_Translator_Native_AD)
                            with(NativeHandler) {
                                loadNativeAd(this@TranslationActivity,
                                    it.adFrame,
                                    R.layout.native_medium_new,
                                    R.layout.shimmar_small,
                                    nativeAdId
                                )
                            }
                            // Shown right away so the loader can fill the frame, and so the
                            // observer skips loading again for later results.
                            it.adFrame.visibility = View.VISIBLE
                        }
                        return
                    }
                }
            }
        }
        log("Check Internet")

    }

    /**
     * Checks for empty input, hides the keyboard through the focused view's window token, then
     * sends the request only when online.
     */
    private fun onTranslateBtnClick() {
        if (binding?.editTxt?.text?.isEmpty() == true) {
            showToast(this, "Enter Text First!")
            return
        }
        currentFocus?.let { v ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }

        if (isInternetConnected(this)) {
            translationViewModel?.toCallApi(
                type,
                binding?.editTxt?.text.toString(),
                spinnerCode,
                spinnerCode2
            )
        } else {
            showToast(this, "Check Your Internet Connection")
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops speech when the screen leaves the foreground without releasing the engine.
        tts?.stop()
    }

    override fun onDestroy() {
        // shutdown releases the engine; the tts reference is not cleared.
        tts?.let {
            it.stop()
            it.shutdown()
        }
        super.onDestroy()
    }

    /**
     * Builds the source spinner. Its listener maps the position straight into languagesList, so
     * the names passed in must be in the same order as that list.
     */
    private fun initializeSpinner(list: List<String>) {
        val adapter: ArrayAdapter<*> = ArrayAdapter<Any?>(this, R.layout.spinner_layout, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinner?.adapter = adapter
        binding?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Any source change stops speech and hides the previous result and ad, because
                // they belonged to the old language pair.
                tts?.stop()
                binding?.translation?.visibility = View.INVISIBLE
                binding?.adFrame?.visibility = View.GONE
                spinnerName = languagesList[position].drawable
                spinnerCode = languagesList[position].code
                Log.i("inputCode", spinnerCode)
                binding?.spinnerImg?.setImageResource(spinnerName)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }
        // Applies the stored source position; the listener then sets spinnerCode and the icon.
        binding?.spinner?.setSelection(spinnerPosition)
    }

    /**
     * Builds the target spinner the same way as the source one, updating spinnerCode2 and its icon
     * by position.
     */
    private fun initializeSpinner2(list: List<String>) {
        val adapter: ArrayAdapter<*> = ArrayAdapter<Any?>(this, R.layout.spinner_layout, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinner2?.adapter = adapter
        binding?.spinner2?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                tts?.stop()
                // Picking a target language clears the input text as well as the shown
                // translation. The selection applied when the list loads, or applied again with
                // the same language, keeps the text passed to the screen.
                if (spinnerCode2.isNotEmpty() && spinnerCode2 != languagesList[position].code) binding?.editTxt?.setText(null)
                binding?.translation?.visibility = View.INVISIBLE
                binding?.adFrame?.visibility = View.GONE
                spinnerName2 = languagesList[position].drawable
                spinnerCode2 = languagesList[position].code
                binding?.spinner2Img?.setImageResource(spinnerName2)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }
        // Applies the stored target position; after replace this is the former source position.
        binding?.spinner2?.setSelection(spinnerPosition2)
    }

    /**
     * Sets the locale from spinnerCode each time, then QUEUE_FLUSH drops any speech still queued.
     * The !! throws if tts is null.
     */
    private fun speakOut() {
        val text: String = binding?.txtView?.text.toString()
        tts!!.setLanguage(Locale.forLanguageTag(spinnerCode))
        tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    /**
     * Runs once the engine has started. On success it sets the language from spinnerCode as it is
     * at that moment, which may still be empty if the list has not loaded, and shows a toast when
     * voice data is missing or the language is not supported.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            Log.i("inputCode", spinnerCode)
            val result = tts!!.setLanguage(Locale.forLanguageTag(spinnerCode))
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                showToast(this, "This Language doesn't Support")
            }
        }
    }

}
