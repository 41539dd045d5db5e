/*
 * Holds one direct_text string, named like the spell-check request part.
 */
package com.example.spellcheckerkeyboard.api

data class ApiSpellCheckModel(
    val direct_text: String
)
