/*
 * Wraps one SharedPreferences file for reading and writing booleans, strings and ints. The
 * preferences and editor live in the companion object, so each new instance reassigns them for all
 * instances, and each put commits synchronously.
 */
package com.example.spellcheckerkeyboard

import android.content.Context
import android.content.SharedPreferences

class SharedPref(var context: Context) {
    var PRIVATE_MODE = Context.MODE_PRIVATE

    companion object {
        private const val PREF_NAME = "Spell and Pronounce"
        lateinit var pref: SharedPreferences
        lateinit var editor: SharedPreferences.Editor
    }

    init {
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref.edit()
    }

    fun getBoolean(id: String?, value: Boolean): Boolean {
        return pref.getBoolean(id, value)
    }

    fun putBoolean(id: String?, value: Boolean) {
        editor.putBoolean(id, value)
        editor.commit()
    }

    fun getString(id: String?, value: String?): String? {
        return pref.getString(id, value)
    }

    fun putString(id: String?, value: String?) {
        editor.putString(id, value)
        editor.commit()
    }

    /**
     * Returns 0 when the key has never been set.
     */
    fun getInteger(name:String):Int{
        return pref.getInt(name,0)
    }
    fun setInteger(name:String,position:Int){
        editor.putInt(name,position)
        editor.commit()
    }
}
