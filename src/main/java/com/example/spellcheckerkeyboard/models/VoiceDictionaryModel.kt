/*
 * Subclasses ArrayList so a list of VoiceDictionaryModelItem entries has its own named type.
 */
package com.example.spellcheckerkeyboard.models

class VoiceDictionaryModel : ArrayList<VoiceDictionaryModelItem>()
