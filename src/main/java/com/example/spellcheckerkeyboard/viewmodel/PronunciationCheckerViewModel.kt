package com.example.spellcheckerkeyboard.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.models.LanguageModel

/**
 * Supplies the fixed set of pronunciation languages, each with a display name, a language tag and
 * a flag drawable.
 */
class PronunciationCheckerViewModel:ViewModel() {

    var list = MutableLiveData<ArrayList<LanguageModel>>()

    /**
     * The full list is rebuilt on every call, so repeated calls replace the posted value instead
     * of duplicating entries.
     */
    fun addAllLanguages(){


        // The order here is display order. It is mostly, but not strictly, alphabetical by name,
        // so any consumer that needs sorted entries must sort them itself.
        val list1 = arrayListOf<LanguageModel>()
        // Most tags are language-region pairs such as "af-ZA". A few carry only a language, for
        // example "zh", "eo", "la", "ga", "pa" and "ps".
        list1.add(LanguageModel("Afrikaans","af-ZA", R.drawable.afrikaans))
        list1.add(LanguageModel("Amharic","am-ET", R.drawable.amharic))
        list1.add(LanguageModel("Arabic","ar-SA", R.drawable.arabic))
        list1.add(LanguageModel("Armenian","hy-AM", R.drawable.armenian))
        list1.add(LanguageModel("Azerbaijan","az-AZ", R.drawable.azerbaycan))
        list1.add(LanguageModel("Basque","eu-ES", R.drawable.basque))
        list1.add(LanguageModel("Bengali","bn-BD", R.drawable.bengali))
        list1.add(LanguageModel("Bulgarian","bg-BG", R.drawable.bulgarian))
        list1.add(LanguageModel("Catalan","ca-ES", R.drawable.catalan))
        list1.add(LanguageModel("Croatian","hr-HR", R.drawable.croatian))
        list1.add(LanguageModel("Czech","cs-CZ", R.drawable.czech))
        list1.add(LanguageModel("Chinese","zh", R.drawable.chinese))
        list1.add(LanguageModel("Danish","da-DK", R.drawable.danish))
        list1.add(LanguageModel("Dutch","nl-NL", R.drawable.dutch))
        list1.add(LanguageModel("English","en-GB", R.drawable.english))
        list1.add(LanguageModel("Esperanto","eo", R.drawable.esperanto))
        list1.add(LanguageModel("Estonian","et", R.drawable.estonian))
        list1.add(LanguageModel("Filipino","fil-PH", R.drawable.filipino))
        list1.add(LanguageModel("French","fr-FR", R.drawable.french))
        list1.add(LanguageModel("Finnish","fi-FI", R.drawable.finnish))
        list1.add(LanguageModel("Galician","gl-ES", R.drawable.galician))
        list1.add(LanguageModel("Georgian","ka-GE", R.drawable.georgian))
        list1.add(LanguageModel("Gujarati","gu-IN", R.drawable.gujarati))
        list1.add(LanguageModel("German","de-DE", R.drawable.german))
        list1.add(LanguageModel("Greek","el-GR", R.drawable.greek))
        list1.add(LanguageModel("Hebrew","he-IL", R.drawable.hebrew))
        list1.add(LanguageModel("Hindi","hi-IN", R.drawable.hindi))
        list1.add(LanguageModel("Hungarian","hu-HU", R.drawable.hungarian))
        list1.add(LanguageModel("Indonesian","id-ID", R.drawable.indonesian))
        list1.add(LanguageModel("Icelandic","is-IS", R.drawable.icelandic))
        list1.add(LanguageModel("Italian","it-IT", R.drawable.italian))
        list1.add(LanguageModel("Javanese","jv-ID", R.drawable.javanese))
        list1.add(LanguageModel("Kannada","kn-IN", R.drawable.kannada))
        list1.add(LanguageModel("Khmer","km-KH", R.drawable.khmer))
        list1.add(LanguageModel("Korean","ko-KR", R.drawable.korean))
        list1.add(LanguageModel("Latin","la", R.drawable.lao))
        list1.add(LanguageModel("Latvian","lv-LV", R.drawable.latvian))
        list1.add(LanguageModel("Lao","lo-LA", R.drawable.lao))
        list1.add(LanguageModel("Irish","ga", R.drawable.irish))
        list1.add(LanguageModel("Lithuanian","lt-LT", R.drawable.lithuanian))
        list1.add(LanguageModel("Malay","ms-MY", R.drawable.malay))
        list1.add(LanguageModel("Malayalam","ml-IN", R.drawable.malayalam))
        list1.add(LanguageModel("Moldavian","mo", R.drawable.moldavian))
        list1.add(LanguageModel("Marathi","mr-IN", R.drawable.marathi))
        list1.add(LanguageModel("Nepali","ne-NP", R.drawable.nepali))
        list1.add(LanguageModel("Norwegian","nb-NO", R.drawable.norwegian))
        list1.add(LanguageModel("Persian","fa-IR", R.drawable.persian))
        list1.add(LanguageModel("Punjabi","pa", R.drawable.punjabi))
        list1.add(LanguageModel("Pashto","ps", R.drawable.pashto))
        list1.add(LanguageModel("Polish","pl-PL", R.drawable.polish))
        list1.add(LanguageModel("Portuguese","pt-PT", R.drawable.portuguese))
        list1.add(LanguageModel("Romanian","ro-RO", R.drawable.romanian))
        list1.add(LanguageModel("Russian","ru-RU", R.drawable.russian))
        list1.add(LanguageModel("Sinhala","si-LK", R.drawable.sinhala))
        list1.add(LanguageModel("Slovak","sk-SK", R.drawable.slovak))
        list1.add(LanguageModel("Slovenian","sl-SI", R.drawable.slovenian))
        list1.add(LanguageModel("Spanish","es-ES", R.drawable.spanish))
        list1.add(LanguageModel("Sundanese","su-ID", R.drawable.sundanese))
        list1.add(LanguageModel("Swahili","sw-TZ", R.drawable.swahili))
        list1.add(LanguageModel("Swedish","sv-SE", R.drawable.swedish))
        list1.add(LanguageModel("Serbian","sr-RS", R.drawable.serbian))
        list1.add(LanguageModel("Tamil","ta-IN", R.drawable.tamil))
        list1.add(LanguageModel("Telugu","te-IN", R.drawable.telugu))
        list1.add(LanguageModel("Thai","th-TH", R.drawable.thai))
        list1.add(LanguageModel("Turkish","tr-TR", R.drawable.turkish))
        list1.add(LanguageModel("Ukrainian","uk-UA", R.drawable.ukrainian))
        list1.add(LanguageModel("Urdu","ur-PK", R.drawable.urdu))
        list1.add(LanguageModel("Vietnamese","vi-VN", R.drawable.vietnamese))
        list1.add(LanguageModel("Zulu","zu-ZA", R.drawable.zulu))

        // postValue lets this run off the main thread. If it is called twice before dispatch, only
        // the last list reaches observers.
        this.list.postValue(list1)
        // With the entries above, this logs 69.
        Log.i("length", list1.size.toString())


    }
}
