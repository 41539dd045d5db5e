/*
 * Bundles input and translated text with two integer spinner values and two flag names.
 */
package com.example.spellcheckerkeyboard.models

data class TranslationModel(
    val inputTxt:String,
    val translatedTxt:String,
    val spinnerInName:Int,
    val spinnerOutName:Int,
    val inputFlagName:String,
    val OutputFlagName:String,
)
