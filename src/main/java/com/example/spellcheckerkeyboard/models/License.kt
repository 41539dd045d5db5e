/*
 * Pairs a license name with its URL as an immutable Kotlin data value.
 */
package com.example.spellcheckerkeyboard.models

data class License(
    val name: String,
    val url: String
)
