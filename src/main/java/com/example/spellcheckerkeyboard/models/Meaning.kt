/*
 * Groups definitions under one part of speech, with synonym and antonym lists.
 */
package com.example.spellcheckerkeyboard.models

data class Meaning(
    val antonyms: List<String>,
    val definitions: List<Definition>,
    val partOfSpeech: String,
    val synonyms: List<String>
)
