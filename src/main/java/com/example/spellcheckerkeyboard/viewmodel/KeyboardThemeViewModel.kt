/*
 * Holds the keyboard theme list in a LiveData; getList fetches the themes from KeyboardRepository
 * and posts them to observers.
 */
package com.example.spellcheckerkeyboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.spellcheckerkeyboard.KeyboardRepository
import com.example.spellcheckerkeyboard.models.KeyboardThemeModel

class KeyboardThemeViewModel:ViewModel() {
    var themeList = MutableLiveData<ArrayList<KeyboardThemeModel>>()

    fun getList(){
        themeList.postValue(KeyboardRepository.getThemes())
    }

}
