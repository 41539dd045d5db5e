/*
 * Base activity that applies the language chosen through LocaleHelper before any resources load,
 * exposes a Koin-injected RemoteViewModel, and creates a SharedPref once onCreate runs.
 */
package com.example.spellcheckerkeyboard

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.spellcheckerkeyboard.localizationNew.LocaleHelper
import com.example.spellcheckerkeyboard.remoteconfig.RemoteViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseClass : AppCompatActivity() {
    /**
     * Stays null until onCreate, so subclasses must not read it earlier, for example from field
     * initializers.
     */
    var sharedPref: SharedPref? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, LocaleHelper.getSelectedLanguage(newBase)))
    }



    private val remoteViewModel: RemoteViewModel by viewModel()
    fun getRemoteConfigViewModel() = remoteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.sharedPref = SharedPref(this)
    }
}
