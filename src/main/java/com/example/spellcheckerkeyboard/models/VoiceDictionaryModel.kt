package com.example.spellcheckerkeyboard.models

/**
 * Overrides only delegate to ArrayList, so list behaviour is unchanged.
 */
class VoiceDictionaryModel : ArrayList<VoiceDictionaryModelItem>(){
    /**
     * Lookups and removal rely on the data-class equality of items, matching by content rather
     * than identity.
     */
    override fun contains(element: VoiceDictionaryModelItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: VoiceDictionaryModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: VoiceDictionaryModelItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: VoiceDictionaryModelItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): VoiceDictionaryModelItem {
        return super.removeAt(index)
    }

}
