/*
 * Lets the user type or dictate text, pick a language from a spinner and hear the text spoken by a
 * TextToSpeech engine. Text passed in through the "inputTxt" extra is shown and spoken one second
 * after start. The view model's language list fills the spinner, and each selection sets
 * spinnerCode, which both the speech-recognizer intent and the engine's language use. Pitch, rate
 * and volume come from the "Vibration" shared preferences on every call to speakOut. The engine is
 * created in onCreate, stopped in onPause and shut down in onDestroy, and onInit applies the
 * language once the engine is ready.
 */
package com.example.spellcheckerkeyboard.views

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.ActivityPronunciationCheckerBinding
import com.example.spellcheckerkeyboard.models.LanguageModel
import com.example.spellcheckerkeyboard.showToast
import com.example.spellcheckerkeyboard.viewmodel.PronunciationCheckerViewModel
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PronunciationCheckerActivity : BaseClass() , TextToSpeech.OnInitListener{

    private var binding: ActivityPronunciationCheckerBinding? = null
    private var interstitialCount = 0

    private var pronunciationCheckerViewModel: PronunciationCheckerViewModel? = null


    private var tts: TextToSpeech? = null
    private var languagesList: ArrayList<LanguageModel> = ArrayList()
    /**
     * Locale tag of the selected language, read by the mic intent, speakOut and onInit; it is set
     * only when the spinner reports a selection.
     */
    var spinnerCode = ""
    /**
     * Spinner index chosen when the adapter is first set; selecting it fires onItemSelected, which
     * fills spinnerCode and the flag image.
     */
    private var spinnerPosition = 14
    var inputTxt = ""
    /**
     * Holds a drawable resource id for the flag shown next to the spinner, not a name.
     */
    var spinnerName = R.drawable.english
    /**
     * Request code that onActivityResult matches to recognize the speech-recognizer result.
     */
    private val REQUEST_CODE_SPEECH_INPUT = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityPronunciationCheckerBinding.inflate(
                layoutInflater
            )
        setContentView(binding!!.root)

        window?.statusBarColor = ContextCompat.getColor(this, R.color.white)
        supportActionBar?.hide()



        inputTxt = intent.getStringExtra("inputTxt") ?: ""



        if (inputTxt.isNotEmpty()) {

            binding?.editTxt?.setText(inputTxt)
            // The engine is built here so that the delayed speakOut below has an engine to use.
            tts = TextToSpeech(this, this)
            // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed within the second; this path skips the internet check the button does.
            lifecycleScope.launch {
                delay(1000)
                onPronounceClick()
            }


        }

        // The engine made above for passed-in text is kept; only one engine is made.
        if (tts == null) tts = TextToSpeech(this, this)

        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        pronunciationCheckerViewModel =
            ViewModelProvider(this@PronunciationCheckerActivity)[PronunciationCheckerViewModel::class.java]


        binding?.arrowBack?.setOnClickListener {
            onBackPressed()
        }

        binding?.copy?.setOnClickListener {
            if (binding?.editTxt?.text?.length == 0) {

                showToast(this, "Enter Text First!")
                return@setOnClickListener

            }
            val clipboard: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", binding?.editTxt?.text.toString())
            clipboard.setPrimaryClip(clip)
            showToast(this, "Text Copied!")
        }
        binding?.delete?.setOnClickListener {
            if (binding?.editTxt?.text?.isNotEmpty() == true) {
                // Clearing the text also stops any speech in progress.
                binding?.editTxt?.setText(null)
                showToast(this, "Text Clear!")
                tts?.stop()
            } else {
                showToast(this, "No text found")
            }


        }

        binding?.share?.setOnClickListener {
            if (binding?.editTxt?.text?.isNotEmpty() == true) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, binding?.editTxt?.text.toString())
                startActivity(Intent.createChooser(intent, "Share via"))
            } else {
                showToast(this, "No text found")
            }
        }

        binding?.setting?.setOnClickListener {
            startActivity(Intent(this, VoiceSettingActivity::class.java))
        }


        // addAllLanguages fills the LiveData observed below; each emission replaces languagesList
        // before the spinner is rebuilt, so spinner positions index the same list.
        pronunciationCheckerViewModel?.addAllLanguages()

        pronunciationCheckerViewModel?.list?.observe(this) {
            languagesList = it
            val languagesName = languagesList.map { it.name }
            Log.i("len", languagesName.toString())
            initializeSpinner(languagesName)

        }

        binding?.editTxt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only warns and never truncates: at 3000 characters or more, every further edit shows
            // the toast again.
            override fun afterTextChanged(s: Editable?) {
                if (binding?.editTxt?.text.toString().length > 2999) {
                    showToast(this@PronunciationCheckerActivity, "Enter text is too Long")

                }
            }

        })


        binding?.pronounceBtn?.setOnClickListener {
            interstitialCount++
            if (isInternetConnected(this)) {
                onPronounceClick()
            } else
                showToast(this, "Check your Internet Connection")

        }


        binding?.mic?.setOnClickListener {

            interstitialCount++
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // The recognizer is asked for the same language the spinner selected for speech.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, spinnerCode)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text")
            Log.i("intent", intent.toString())
            // If no activity handles the recognize intent, startActivityForResult throws, and the
            // exception message is shown instead of crashing.
            try {
                startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
            } catch (e: Exception) {

                showToast(this, e.message.toString())
            }


        }


    }

    private fun onPronounceClick() {
        if (binding?.editTxt?.text?.length == 0) {
            showToast(this, "Enter Text First")
            return

        }
        speakOut()
    }

    /**
     * Stops speech so it does not continue while the activity is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        tts?.stop()
    }

    /**
     * The engine is released along with this activity.
     */
    override fun onDestroy() {
        // Shutdown releases the engine before the activity finishes destroying.
        tts?.shutdown()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SPEECH_INPUT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // The first entry is the recognizer's best match.
                val res = result?.get(0)


// inserting the selected result at the cursor
                binding?.editTxt?.let { txtView ->
                    txtView.text?.insert(txtView.selectionStart, "$res ")
                }
            }
        }
    }

    private fun initializeSpinner(list: List<String>) {

        // Items are the language names in languagesList order, so a spinner position maps directly
        // to a LanguageModel.
        val adapter: ArrayAdapter<String> =
            ArrayAdapter(this, R.layout.spinner_layout, list)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding?.spinner?.adapter = adapter

        binding?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                tts?.stop()
                // Uses the same index into languagesList, which relies on the adapter being built
                // from that list.
                spinnerName = languagesList[position].drawable
                spinnerCode = languagesList[position].code
                Log.i("inputCode", spinnerCode)
                binding?.spinnerImg?.setImageResource(spinnerName)

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }


        }

        // Triggers onItemSelected, which is what first sets spinnerCode and the flag image.
        binding?.spinner?.setSelection(spinnerPosition)
    }

    private fun speakOut() {
        val text = binding?.editTxt?.text.toString()
        // Settings are read on each call, so stored values changed since the last utterance take
        // effect; 1.0 is the default for all three.
        val sharedPref = getSharedPreferences("Vibration", MODE_PRIVATE)
        val pitchValue =
            sharedPref.getFloat("pitchCounter", 1.0f)
        val volumeValue =
            sharedPref.getFloat("volumeCounter", 1.0f)
        val speedValue = sharedPref.getFloat("speedCounter", 1.0f)


        Log.i("pitchValue", pitchValue.toString())
        Log.i("volumeValue", volumeValue.toString())
        Log.i("speedValue", speedValue.toString())
        Log.i("tts", tts.toString())

        tts?.setPitch(pitchValue)
        tts?.setSpeechRate(speedValue)
        val params = Bundle()

        // The language is set again on every utterance because the spinner may have changed since
        // onInit ran.
        tts?.setLanguage(Locale.forLanguageTag(spinnerCode))




        // Volume travels with the utterance in the params bundle, unlike pitch and rate, which are
        // set on the engine.
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volumeValue)

        // QUEUE_ADD appends, so a second tap queues the text again rather than interrupting; every
        // utterance uses the same id.
        tts?.speak(text, TextToSpeech.QUEUE_ADD, params, "MyUniqueUtteranceId")
    }

    /**
     * Called by the engine once it is ready; until then setLanguage and speak have no effect.
     */
    override fun onInit(status: Int) {

        if (status == TextToSpeech.SUCCESS) {

            Log.i("inputCode", spinnerCode)
            val result = tts?.setLanguage(Locale.forLanguageTag(spinnerCode))

            // Only warns; speakOut later still tries to speak in the chosen language.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                showToast(this, "This Language doesn't Support")


            }


        }
    }
}
