/*
 * Describes one word with its meanings, phonetics, source URLs and license.
 */
package com.example.spellcheckerkeyboard.models

data class VoiceDictionaryModelItem(
    val license: License,
    val meanings: List<Meaning>,
    val phonetics: List<Phonetic>,
    val sourceUrls: List<String>,
    val word: String
)
