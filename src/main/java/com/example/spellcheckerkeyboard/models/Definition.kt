/*
 * A word sense: definition, example, and untyped synonym and antonym lists.
 */
package com.example.spellcheckerkeyboard.models

data class Definition(
    val antonyms: List<Any>,
    val definition: String,
    val example: String,
    val synonyms: List<Any>
)
