package com.example.spellcheckerkeyboard.localizationNew

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The chosen language code is kept under "selectLanguage" in the "Vibration" preferences. Until
 * one is chosen there is none, and screens keep the device language.
 */
object LocaleHelper {

    private const val SELECTED_LANGUAGE = "selectLanguage"

    /**
     * Stores the code and returns a context whose resources use it, for attachBaseContext; with
     * no code the context is returned as it is.
     */
    fun setLocale(context: Context, language: String?): Context {
        if (language == null) return context
        context.getSharedPreferences("Vibration", Context.MODE_PRIVATE).edit()
            .putString(SELECTED_LANGUAGE, language).apply()
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language))
        return context.createConfigurationContext(configuration)
    }

    fun getSelectedLanguage(context: Context): String? {
        return context.getSharedPreferences("Vibration", Context.MODE_PRIVATE)
            .getString(SELECTED_LANGUAGE, null)
    }
}
