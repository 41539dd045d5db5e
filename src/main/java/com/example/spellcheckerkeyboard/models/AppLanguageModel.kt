/*
 * One app language option: its code, name and drawable resource id.
 */
package com.example.spellcheckerkeyboard.models

data class AppLanguageModel(var code: String, var LanguageName: String, var drawable:Int)
