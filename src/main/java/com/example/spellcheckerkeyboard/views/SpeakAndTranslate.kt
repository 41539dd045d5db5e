/*
 * Runs a screen that records speech, translates the recognized text through TranslationViewModel
 * and lists each result newest first. The view model's language list fills both spinners. Picking
 * an item in a spinner sets the language code, flag drawable and name fields for that side. The
 * mic starts the platform speech recognizer in the input language. The recognized text is saved in
 * inputTxt and, after an interstitial, sent to toCallApi. Each translatedText emission is paired
 * with the spinner fields as they are at that moment, then prepended to arr and handed to the
 * adapter.
 */
package com.example.spellcheckerkeyboard.views

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.adapter.SpeakAndTranslateAdapter
import com.example.spellcheckerkeyboard.ads.InterstitialMain
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.ads.displayMainInterstitialAd
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.ActivitySpeakAndTranslateBinding
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.models.LanguageModel
import com.example.spellcheckerkeyboard.models.TranslationModel
import com.example.spellcheckerkeyboard.remoteconfig.RemoteConfig
import com.example.spellcheckerkeyboard.showToast
import com.example.spellcheckerkeyboard.viewmodel.TranslationViewModel

class SpeakAndTranslate : BaseClass() {

    private lateinit var speakAndTranslateAdapter: SpeakAndTranslateAdapter
    var binding: ActivitySpeakAndTranslateBinding? = null
    var translationViewModel: TranslationViewModel? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var interstitialCount = 0
    private var languagesList: ArrayList<LanguageModel> = ArrayList()
    val arr = ArrayList<TranslationModel>()
    /**
     * Passed unchanged as the first argument of every toCallApi call.
     */
    private val type = "123"
    var inputFlagName = ""
    var outputFlagName = ""
    /**
     * Starting flag drawables, used until a spinner's onItemSelected replaces them.
     */
    var spinnerInName = R.drawable.english
    var spinnerOutName = R.drawable.afrikaans
    var spinnerCode = ""
    var spinnerCode2 = ""
    var inputTxt = ""
    /**
     * Start positions: the output spinner at index 0 and the input spinner at index 14.
     * setSelection reapplies them each time the spinners are rebuilt, and the swap button
     * exchanges them.
     */
    private var spinnerPosition = 0
    private var spinnerPosition2 = 14
    private val REQUEST_CODE_SPEECH_INPUT = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakAndTranslateBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        //  set status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        // Hide default title bar of application
        supportActionBar?.hide()

        linearLayoutManager = LinearLayoutManager(this)
        binding?.rv?.layoutManager = linearLayoutManager

        translationViewModel = ViewModelProvider(this)[TranslationViewModel::class.java]
        Log.i("create", "xyz")
        translationViewModel?.addAllLanguages()
        // Every emission replaces languagesList before the spinners are built, because both
        // selection listeners index languagesList by the spinner position.
        translationViewModel?.list?.observe(this) {
            languagesList = it

            val languages = ArrayList<String>(it.size)
            for (language in it) {
                languages.add(language.name)
            }
            Log.i("len", languages.toString())
            // Each initializer ends with setSelection, which fires onItemSelected and fills
            // spinnerCode/spinnerCode2 from the language list.
            initializeSpinner2(languages)
            initializeSpinner(languages)
        }

        // admob integration
        if (isInternetConnected(this) && !isAlreadyPurchased(this)) {
            val remoteConfig: RemoteConfig? =
                getRemoteConfigViewModel().getRemoteConfig(this)

            // The native ad is requested only when the remote value is exactly 1; a null config or
            // any other value skips it.
            if (remoteConfig?.speakAndTranslateNativeAd?.value == 1) {
                with(NativeHandler) { getNativeAd(
                    getString(R.string.Speak_And_Translate_Native_AD),
                    { ad ->
                        speakAndTranslateAdapter.setListAd(ad)
                    }
                ) }
                Log.d("TAGaa", "onViewCreatedNative Ad: ")
            }
        }
        // Back Arrow on click
        binding?.arrowBack?.setOnClickListener {
            onBackPressed()
        }
        // mic on click
        binding?.mic?.setOnClickListener {
            interstitialCount += 1
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // The recognizer language comes from the input spinner (spinner2), so it stays empty
            // until that spinner has reported a selection.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, spinnerCode2)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text")
            // startActivityForResult throws if no installed activity handles the speech intent;
            // the exception message is shown in a toast instead.
            try {
                startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
            } catch (e: Exception) {
                showToast(this@SpeakAndTranslate, " " + e.message)
            }
        }

        // Swap Languages control
        binding?.replace?.setOnClickListener {

            // Reads the current selections before swapping. For example, output 0 and input 14
            // become output 14 and input 0.
            spinnerPosition = binding?.spinner?.selectedItemPosition!!
            spinnerPosition2 = binding?.spinner2?.selectedItemPosition!!
            val temp = spinnerPosition
            Log.i("value", temp.toString())

            spinnerPosition = spinnerPosition2
            spinnerPosition2 = temp

            // Both spinners are rebuilt from languagesList with new adapters so their setSelection
            // calls apply the swapped positions and refire the selection listeners.
            val languages = ArrayList<String>(languagesList.size)
            for (language in languagesList) {
                languages.add(language.name)
            }
            initializeSpinner2(languages)
            initializeSpinner(languages)

        }

        speakAndTranslateAdapter = SpeakAndTranslateAdapter(this)
        binding?.rv?.adapter = speakAndTranslateAdapter

        // The progress bar is hidden only when loaded is true; false or null shows it.
        translationViewModel?.loaded?.observe(this) {
            if (it == true) {
                binding?.pBar?.visibility = View.INVISIBLE
            } else {
                binding?.pBar?.visibility = View.VISIBLE
            }
        }
        translationViewModel?.translatedText?.observe(this, Observer {

            // The card takes inputTxt and the language fields as they are when the translation
            // arrives. If a spinner changes while a request is pending, the card shows the new
            // language.
            val model = TranslationModel(
                inputTxt, it, spinnerInName, spinnerOutName, inputFlagName, outputFlagName
            )
            // An empty translation is treated as a failed request and nothing is added to the
            // list.
            if (it == "") {
                showToast(this@SpeakAndTranslate, "Internet Problem")
            } else {
                binding?.iconBg?.visibility = View.INVISIBLE
                binding?.iconBgTxt?.visibility = View.INVISIBLE
                // Inserting at index 0 keeps the newest translation at the top; the whole list is
                // passed to the adapter each time.
                arr.add(0, model)
                Log.e("aerrTAG", "onCreate:" + arr + " ")
                speakAndTranslateAdapter.setData(arr)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Gives InterstitialMain a chance to show an ad each time this screen resumes.
        InterstitialMain.getInstance().showAdAfterOnResume(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && data != null) {
                // Only the first recognizer result is used. A missing list or an empty string ends
                // the flow with no message.
                val res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val speech = res?.get(0)
                if (speech?.isNotEmpty() == true) {
                    inputTxt = speech

                    if (isInternetConnected(this)) {
                        // The translation request is sent only from the interstitial callback;
                        // when offline, only a toast is shown and nothing is sent.
                        displayMainInterstitialAd(this) {
                            showResult()
                        }
                    } else {
                        showToast(this, "Check Your Internet Connection")
                    }
                }
            }
        }
    }

    private fun showResult() {
        // The arguments are passed as type, the spoken text, the output spinner's code, then the
        // input spinner's code.
        translationViewModel?.toCallApi(
            type, inputTxt, spinnerCode, spinnerCode2
        )
    }

    //for Languages spinner output
    private fun initializeSpinner(languages: List<String>) {

        // The adapter lists names in the same order as languagesList, so a spinner position maps
        // straight to a LanguageModel.
        val adapter = ArrayAdapter(this, R.layout.spinner_layout, languages)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinner?.adapter = adapter

        // Select language
        binding?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                // The output spinner fills the Out fields and spinnerCode. The !! on drawable
                // throws if the selected language has no drawable.
                outputFlagName = languagesList[pos].name.toString()
                spinnerOutName = languagesList[pos].drawable!!
                spinnerCode = languagesList[pos].code.toString()
                binding?.spinnerImg?.setImageResource(spinnerOutName)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        // Applies the stored output position; the same index must exist in the new list.
        binding?.spinner?.setSelection(spinnerPosition)

    }

    //for Languages spinner input
    private fun initializeSpinner2(languages: List<String>) {

        val adapter = ArrayAdapter(this, R.layout.spinner_layout, languages)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinner2?.adapter = adapter

        // Select language
        binding?.spinner2?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                // The input spinner fills the In fields and spinnerCode2, which the mic uses as
                // the recognition language.
                inputFlagName = languagesList[pos].name.toString()
                spinnerInName = languagesList[pos].drawable!!
                spinnerCode2 = languagesList[pos].code.toString()
                binding?.spinner2Img?.setImageResource(spinnerInName)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        // Applies the stored input position. The default of 14 needs a list of at least 15
        // languages.
        binding?.spinner2?.setSelection(spinnerPosition2)
    }

}
