/*
 * Declares an empty SpellCheckApiRepo class with no members or behavior.
 */
package com.example.spellcheckerkeyboard.api

class SpellCheckApiRepo
