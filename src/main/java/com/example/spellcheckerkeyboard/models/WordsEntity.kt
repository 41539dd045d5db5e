package com.example.spellcheckerkeyboard.models

/**
 * Name may be null, so readers must handle a missing word.
 */
data class WordsEntity(
        val id: Int ,val name: String?
)
