/*
 * Builds a fixed list of six app languages and publishes it through a LiveData. Each language
 * pairs a code with a localized name and a flag drawable. Callers observe getLanguageList and then
 * call getList to fill it.
 */
package com.example.spellcheckerkeyboard.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.models.AppLanguageModel

class LanguageViewModel: ViewModel() {
    private val languageList= MutableLiveData<ArrayList<AppLanguageModel>>()

    fun getLanguageList(): MutableLiveData<ArrayList<AppLanguageModel>> {
        return languageList
    }

    /**
     * Names are resolved from the passed activity's string resources at the moment getList runs.
     */
    fun getList(context: AppCompatActivity){

        val list = ArrayList<AppLanguageModel>()

        list.add(
            AppLanguageModel(
                "en",context.getString(R.string.english),R.drawable.english
            )
        )


        list.add(
            AppLanguageModel(
                "hi",context.getString(R.string.hindi),R.drawable.hindi
            )
        )

        list.add(
            AppLanguageModel(
                "pt",context.getString(R.string.portuguese),R.drawable.portuguese
            )
        )

        list.add(
            AppLanguageModel(
                "es",context.getString(R.string.spanish),R.drawable.spanish
            )
        )

        list.add(
            AppLanguageModel(
                "in",context.getString(R.string.indonesian),R.drawable.indonesian
            )
        )

        list.add(
            AppLanguageModel(
                "ko",context.getString(R.string.korean),R.drawable.korean
            )
        )

        // postValue delivers the list to observers on the main thread later, so getList may also
        // run off the main thread.
        languageList.postValue(list)
    }

}
