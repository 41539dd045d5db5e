/*
 * Holds one pronunciation's text, audio reference, source URL and license.
 */
package com.example.spellcheckerkeyboard.models

data class Phonetic(
    val audio: String,
    val license: License,
    val sourceUrl: String,
    val text: String
)
