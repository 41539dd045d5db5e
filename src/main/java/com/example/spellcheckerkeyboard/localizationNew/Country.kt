/*
 * Language option; isSelected, declared in the body, is left out of equals and copy.
 */
package com.example.spellcheckerkeyboard.localizationNew

data class Country(
    val name: String,
    val translation: String,
    val languageCode: String
) {
    var isSelected = false
}
