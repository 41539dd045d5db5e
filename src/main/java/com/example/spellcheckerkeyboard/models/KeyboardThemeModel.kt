/*
 * Int values styling one keyboard theme: background, keys, key text, icons.
 */
package com.example.spellcheckerkeyboard.models

data class KeyboardThemeModel(
    val background: Int,
    val keyboard: Int,
    val keyThemeColor: Int,
    val keyTextColor: Int,
    val shiftIcon: Int,
    val delIcon: Int
)
