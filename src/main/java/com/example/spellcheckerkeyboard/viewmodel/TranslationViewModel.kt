/*
 * Builds a fixed catalogue of languages and runs translation requests, publishing both through
 * LiveData that the UI observes. addAllLanguages fills the catalogue when it is called. toCallApi
 * hands its four strings to TranslationApi.execute on a background coroutine and brackets the
 * result with the loaded flag. The three LiveData fields are the only state; they are written with
 * postValue, so any thread may update them and delivery happens on the main thread. Observers see
 * no value until one of the two methods has run.
 */
package com.example.spellcheckerkeyboard.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.api.TranslationApi
import com.example.spellcheckerkeyboard.models.LanguageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exposes the language list, the latest translation and a loaded flag as LiveData, so observers
 * get values on the main thread while the work runs elsewhere.
 */
class TranslationViewModel : ViewModel() {

    /**
     * Holds the catalogue posted by addAllLanguages; because this is a var, assigning a new
     * MutableLiveData would leave existing observers attached to the old one.
     */
    var list = MutableLiveData<ArrayList<LanguageModel>>()
    /**
     * Receives whatever TranslationApi.execute returns; with overlapping toCallApi calls, the
     * request that finishes last decides the value observers end with.
     */
    var translatedText = MutableLiveData<String>()
    /**
     * Shared by all calls, so with two requests in flight the first to finish posts true while the
     * other is still running.
     */
    var loaded = MutableLiveData<Boolean>()

    /**
     * Builds a new list on each call and posts it whole, so calling again replaces the catalogue
     * rather than adding to it. Entries keep the order they are added in, and each pairs a display
     * name with a language code and a flag drawable.
     */
    fun addAllLanguages() {
        // This local shadows the field, which is why the post below goes through this.list.
        val list = ArrayList<LanguageModel>()
        list.add(LanguageModel("Afrikaans", "af-ZA", R.drawable.afrikaans))
        list.add(LanguageModel("Amharic", "am-ET", R.drawable.amharic))
        list.add(LanguageModel("Arabic", "ar-SA", R.drawable.arabic))
        list.add(LanguageModel("Armenian", "hy-AM", R.drawable.armenian))
        list.add(LanguageModel("Azerbaijan", "az-AZ", R.drawable.azerbaycan))
        list.add(LanguageModel("Basque", "eu-ES", R.drawable.basque))
        list.add(LanguageModel("Bengali", "bn-BD", R.drawable.bengali))
        list.add(LanguageModel("Bulgarian", "bg-BG", R.drawable.bulgarian))
        list.add(LanguageModel("Catalan", "ca-ES", R.drawable.catalan))
        list.add(LanguageModel("Croatian", "hr-HR", R.drawable.croatian))
        list.add(LanguageModel("Czech", "cs-CZ", R.drawable.czech))
        list.add(LanguageModel("Chinese","zh", R.drawable.chinese))
        list.add(LanguageModel("Danish", "da-DK", R.drawable.danish))
        list.add(LanguageModel("Dutch", "nl-NL", R.drawable.dutch))
        list.add(LanguageModel("English", "en-GB", R.drawable.english))
        list.add(LanguageModel("Esperanto", "eo", R.drawable.esperanto))
        list.add(LanguageModel("Estonian", "et", R.drawable.estonian))
        list.add(LanguageModel("Filipino", "fil-PH", R.drawable.filipino))
        list.add(LanguageModel("French", "fr-FR", R.drawable.french))
        list.add(LanguageModel("Finnish", "fi-FI", R.drawable.finnish))
        list.add(LanguageModel("Galician", "gl-ES", R.drawable.galician))
        list.add(LanguageModel("Georgian", "ka-GE", R.drawable.georgian))
        list.add(LanguageModel("Gujarati", "gu-IN", R.drawable.gujarati))
        list.add(LanguageModel("German", "de-DE", R.drawable.german))
        list.add(LanguageModel("Greek", "el-GR", R.drawable.greek))
        list.add(LanguageModel("Hebrew", "he-IL", R.drawable.hebrew))
        list.add(LanguageModel("Hindi", "hi-IN", R.drawable.hindi))
        list.add(LanguageModel("Hungarian", "hu-HU", R.drawable.hungarian))
        list.add(LanguageModel("Indonesian", "id-ID", R.drawable.indonesian))
        list.add(LanguageModel("Icelandic", "is-IS", R.drawable.icelandic))
        list.add(LanguageModel("Italian", "it-IT", R.drawable.italian))
        list.add(LanguageModel("Javanese", "jv-ID", R.drawable.javanese))
        list.add(LanguageModel("Kannada", "kn-IN", R.drawable.kannada))
        list.add(LanguageModel("Khmer", "km-KH", R.drawable.khmer))
        list.add(LanguageModel("Korean", "ko-KR", R.drawable.korean))
        list.add(LanguageModel("Latin", "la", R.drawable.lao))
        list.add(LanguageModel("Latvian", "lv-LV", R.drawable.latvian))
        list.add(LanguageModel("Lao", "lo-LA", R.drawable.lao))
        list.add(LanguageModel("Irish", "ga", R.drawable.irish))
        list.add(LanguageModel("Lithuanian", "lt-LT", R.drawable.lithuanian))
        list.add(LanguageModel("Malay", "ms-MY", R.drawable.malay))
        list.add(LanguageModel("Malayalam", "ml-IN", R.drawable.malayalam))
        list.add(LanguageModel("Moldavian", "mo", R.drawable.moldavian))
        list.add(LanguageModel("Marathi", "mr-IN", R.drawable.marathi))
        list.add(LanguageModel("Nepali", "ne-NP", R.drawable.nepali))
        list.add(LanguageModel("Norwegian", "nb-NO", R.drawable.norwegian))
        list.add(LanguageModel("Persian", "fa-IR", R.drawable.persian))
        list.add(LanguageModel("Punjabi", "pa", R.drawable.punjabi))
        list.add(LanguageModel("Pashto", "ps", R.drawable.pashto))
        list.add(LanguageModel("Polish", "pl-PL", R.drawable.polish))
        list.add(LanguageModel("Portuguese", "pt-PT", R.drawable.portuguese))
        list.add(LanguageModel("Romanian", "ro-RO", R.drawable.romanian))
        list.add(LanguageModel("Russian", "ru-RU", R.drawable.russian))
        list.add(LanguageModel("Sinhala", "si-LK", R.drawable.sinhala))
        list.add(LanguageModel("Slovak", "sk-SK", R.drawable.slovak))
        list.add(LanguageModel("Slovenian", "sl-SI", R.drawable.slovenian))
        list.add(LanguageModel("Spanish", "es-ES", R.drawable.spanish))
        list.add(LanguageModel("Sundanese", "su-ID", R.drawable.sundanese))
        list.add(LanguageModel("Swahili", "sw-TZ", R.drawable.swahili))
        list.add(LanguageModel("Swedish", "sv-SE", R.drawable.swedish))
        list.add(LanguageModel("Serbian", "sr-RS", R.drawable.serbian))
        list.add(LanguageModel("Tamil", "ta-IN", R.drawable.tamil))
        list.add(LanguageModel("Telugu", "te-IN", R.drawable.telugu))
        list.add(LanguageModel("Thai", "th-TH", R.drawable.thai))
        list.add(LanguageModel("Turkish", "tr-TR", R.drawable.turkish))
        list.add(LanguageModel("Ukrainian", "uk-UA", R.drawable.ukrainian))
        list.add(LanguageModel("Urdu", "ur-PK", R.drawable.urdu))
        list.add(LanguageModel("Vietnamese", "vi-VN", R.drawable.vietnamese))
        list.add(LanguageModel("Zulu", "zu-ZA", R.drawable.zulu))
        // postValue instead of setValue lets callers invoke this from any thread; observers
        // receive the list later on the main thread.
        this.list.postValue(list)
        // Logs the entry count, which is 69 for the list above.
        Log.i("length",list.size.toString())
    }

    /**
     * Runs the request on the IO dispatcher inside viewModelScope, so it is cancelled when the
     * ViewModel is cleared. Observers see loaded as false while the request runs and true after
     * the result has been posted.
     */
    fun toCallApi(type:String,inputText:String,outputCode:String,inputCode:String){
        // Each call launches its own coroutine, so calls are neither queued nor cancelled by later
        // ones.
        viewModelScope.launch (Dispatchers.IO){
            // postValue keeps only the newest pending value, so a request that finishes before the
            // main thread dispatches this false may deliver only the later true.
            loaded.postValue(false)
            // Arguments pass through in the same order, with the output code before the input
            // code. translatedText is posted before loaded becomes true, so its observers run
            // first on the main thread.
            translatedText.postValue(TranslationApi.execute(type,inputText,outputCode,inputCode))
            loaded.postValue(true)
        }
    }
}
