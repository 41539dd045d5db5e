/*
 * A language entry with name, code and drawable; name and code mutable.
 */
package com.example.spellcheckerkeyboard.models

data class LanguageModel(var name: String, var code: String, val drawable: Int)
