package com.example.spellcheckerkeyboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class NotificationReceiver: BroadcastReceiver() {

    private val titleParam = "title"
    private val bodyParam = "body"

    /**
     * Stores title and body and marks them not yet seen only when both extras exist. Otherwise
     * newNotification becomes false and the old title and body stay. Exceptions are dropped silently.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val pref=context?.getSharedPreferences("Vibration",Context.MODE_PRIVATE)
        val editor=pref?.edit()
       try {
           intent?.extras?.let {
               if (it.getString(titleParam) != null) {
                   if (it.getString(bodyParam) != null) {
                       Log.i("title", it.getString(titleParam)!!)
                       Log.i("body", it.getString(bodyParam)!!)

                       editor?.putString("title", it.getString(titleParam))
                       editor?.putString("body", it.getString(bodyParam))
                       editor?.putBoolean("seen",false)

                       // A non-null result skips the elvis branch; a null result from let falls
                       // through and sets the flag false.
                       return@let editor?.apply()
                   }
               }
               null
           } ?: editor?.putBoolean("newNotification",false)
           editor?.apply()
       }catch (e: Exception){}
    }
}
