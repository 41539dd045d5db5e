/*
 * Provides the catalogue of languages offered for pronunciation checking. addAllLanguages builds a
 * fresh list of LanguageModel entries, each made of a display name, a language tag and a flag
 * drawable, and posts it to the public list LiveData. Observers receive the whole list at once.
 * Nothing is filtered or sorted, so the order they see is exactly the insertion order below.
 */
package com.example.spellcheckerkeyboard.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.models.LanguageModel

class PronunciationCheckerViewModel:ViewModel() {

    /**
     * Holds no value until addAllLanguages posts. It is declared var, so replacing this LiveData
     * object would leave observers attached to the old one.
     */
    var list = MutableLiveData<ArrayList<LanguageModel>>()

    /**
     * Touches no shared state except list, so it can be called from any thread.
     */
    fun addAllLanguages(){


        // A new list is built on each call, so calling this again reposts an identical list
        // instead of appending duplicates.
        val languages = arrayListOf<LanguageModel>()
        // Arguments are display name, tag and drawable; most tags take language-region form, such
        // as af-ZA.
        languages.add(LanguageModel("Afrikaans","af-ZA", R.drawable.afrikaans))
        languages.add(LanguageModel("Amharic","am-ET", R.drawable.amharic))
        languages.add(LanguageModel("Arabic","ar-SA", R.drawable.arabic))
        languages.add(LanguageModel("Armenian","hy-AM", R.drawable.armenian))
        languages.add(LanguageModel("Azerbaijan","az-AZ", R.drawable.azerbaycan))
        languages.add(LanguageModel("Basque","eu-ES", R.drawable.basque))
        languages.add(LanguageModel("Bengali","bn-BD", R.drawable.bengali))
        languages.add(LanguageModel("Bulgarian","bg-BG", R.drawable.bulgarian))
        languages.add(LanguageModel("Catalan","ca-ES", R.drawable.catalan))
        languages.add(LanguageModel("Croatian","hr-HR", R.drawable.croatian))
        languages.add(LanguageModel("Czech","cs-CZ", R.drawable.czech))
        // Chinese uses a bare tag with no region subtag, as do eo, et, la, ga, mo, pa and ps
        // below. The list is also not strictly alphabetical: Chinese follows Czech, and French
        // precedes Finnish.
        languages.add(LanguageModel("Chinese","zh", R.drawable.chinese))
        languages.add(LanguageModel("Danish","da-DK", R.drawable.danish))
        languages.add(LanguageModel("Dutch","nl-NL", R.drawable.dutch))
        // English appears once, with region GB; no other English tag is offered.
        languages.add(LanguageModel("English","en-GB", R.drawable.english))
        languages.add(LanguageModel("Esperanto","eo", R.drawable.esperanto))
        languages.add(LanguageModel("Estonian","et", R.drawable.estonian))
        languages.add(LanguageModel("Filipino","fil-PH", R.drawable.filipino))
        languages.add(LanguageModel("French","fr-FR", R.drawable.french))
        languages.add(LanguageModel("Finnish","fi-FI", R.drawable.finnish))
        languages.add(LanguageModel("Galician","gl-ES", R.drawable.galician))
        languages.add(LanguageModel("Georgian","ka-GE", R.drawable.georgian))
        languages.add(LanguageModel("Gujarati","gu-IN", R.drawable.gujarati))
        languages.add(LanguageModel("German","de-DE", R.drawable.german))
        languages.add(LanguageModel("Greek","el-GR", R.drawable.greek))
        languages.add(LanguageModel("Hebrew","he-IL", R.drawable.hebrew))
        languages.add(LanguageModel("Hindi","hi-IN", R.drawable.hindi))
        languages.add(LanguageModel("Hungarian","hu-HU", R.drawable.hungarian))
        languages.add(LanguageModel("Indonesian","id-ID", R.drawable.indonesian))
        languages.add(LanguageModel("Icelandic","is-IS", R.drawable.icelandic))
        languages.add(LanguageModel("Italian","it-IT", R.drawable.italian))
        languages.add(LanguageModel("Javanese","jv-ID", R.drawable.javanese))
        languages.add(LanguageModel("Kannada","kn-IN", R.drawable.kannada))
        languages.add(LanguageModel("Khmer","km-KH", R.drawable.khmer))
        languages.add(LanguageModel("Korean","ko-KR", R.drawable.korean))
        languages.add(LanguageModel("Latin","la", R.drawable.lao))
        languages.add(LanguageModel("Latvian","lv-LV", R.drawable.latvian))
        languages.add(LanguageModel("Lao","lo-LA", R.drawable.lao))
        languages.add(LanguageModel("Irish","ga", R.drawable.irish))
        languages.add(LanguageModel("Lithuanian","lt-LT", R.drawable.lithuanian))
        languages.add(LanguageModel("Malay","ms-MY", R.drawable.malay))
        languages.add(LanguageModel("Malayalam","ml-IN", R.drawable.malayalam))
        languages.add(LanguageModel("Moldavian","mo", R.drawable.moldavian))
        languages.add(LanguageModel("Marathi","mr-IN", R.drawable.marathi))
        languages.add(LanguageModel("Nepali","ne-NP", R.drawable.nepali))
        languages.add(LanguageModel("Norwegian","nb-NO", R.drawable.norwegian))
        languages.add(LanguageModel("Persian","fa-IR", R.drawable.persian))
        languages.add(LanguageModel("Punjabi","pa", R.drawable.punjabi))
        languages.add(LanguageModel("Pashto","ps", R.drawable.pashto))
        languages.add(LanguageModel("Polish","pl-PL", R.drawable.polish))
        languages.add(LanguageModel("Portuguese","pt-PT", R.drawable.portuguese))
        languages.add(LanguageModel("Romanian","ro-RO", R.drawable.romanian))
        languages.add(LanguageModel("Russian","ru-RU", R.drawable.russian))
        languages.add(LanguageModel("Sinhala","si-LK", R.drawable.sinhala))
        languages.add(LanguageModel("Slovak","sk-SK", R.drawable.slovak))
        languages.add(LanguageModel("Slovenian","sl-SI", R.drawable.slovenian))
        languages.add(LanguageModel("Spanish","es-ES", R.drawable.spanish))
        languages.add(LanguageModel("Sundanese","su-ID", R.drawable.sundanese))
        languages.add(LanguageModel("Swahili","sw-TZ", R.drawable.swahili))
        languages.add(LanguageModel("Swedish","sv-SE", R.drawable.swedish))
        languages.add(LanguageModel("Serbian","sr-RS", R.drawable.serbian))
        languages.add(LanguageModel("Tamil","ta-IN", R.drawable.tamil))
        languages.add(LanguageModel("Telugu","te-IN", R.drawable.telugu))
        languages.add(LanguageModel("Thai","th-TH", R.drawable.thai))
        languages.add(LanguageModel("Turkish","tr-TR", R.drawable.turkish))
        languages.add(LanguageModel("Ukrainian","uk-UA", R.drawable.ukrainian))
        languages.add(LanguageModel("Urdu","ur-PK", R.drawable.urdu))
        languages.add(LanguageModel("Vietnamese","vi-VN", R.drawable.vietnamese))
        languages.add(LanguageModel("Zulu","zu-ZA", R.drawable.zulu))

        // postValue hands the list to the main thread, so observers get it after this method
        // returns rather than synchronously.
        this.list.postValue(languages)
        // Logs the entry count under the tag length; with the entries above, this prints 69.
        Log.i("length", languages.size.toString())


    }
}
