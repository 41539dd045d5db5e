/*
 * Enforces a daily limit of ten uses for the AI grammar feature. The date and count live in shared
 * preferences and are mirrored to a JSON file in app-specific external storage. canUseFeature
 * first restores preferences from that file when no date is stored, then zeroes the count on a new
 * day. incrementUsage adds one and rewrites both stores without comparing dates itself, so callers
 * should check canUseFeature before incrementUsage.
 */
package com.example.spellcheckerkeyboard

import android.content.Context
import com.example.spellcheckerkeyboard.models.AiUsageBackup
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AiGrammarUsageManager {


    private const val PREF_NAME = "ai_grammar_usage"
    private const val PREF_FILE_NAME = "ai_grammar_backup.json"
    private const val KEY_DATE = "ai_grammar_last_used_date"
    private const val KEY_COUNT = "ai_grammar_counter"


    /**
     * Dates compare as plain yyyy-MM-dd strings in the default time zone, so the day rolls over at
     * local midnight.
     */
    private fun getTodayDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    fun getBackupFile(context: Context): File {
        return File(context.getExternalFilesDir(null), PREF_FILE_NAME)
    }

    fun canUseFeature(context: Context): Boolean {

        syncFromFileIfNeeded(context)

        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val lastUsedDate = prefs.getString(KEY_DATE, "")
        val today = getTodayDate()

        // The usage counter starts over on a new day
        if (today != lastUsedDate) {
            prefs.edit()
                .putString(KEY_DATE, today)
                .putInt(KEY_COUNT, 0)
                .apply()
            saveToFile(context, 0, today)
        }

        // With a stored count of 9 this returns true. After one more incrementUsage the count is
        // 10 and it returns false until the date changes.
        val count = prefs.getInt(KEY_COUNT, 0)
        return count < 10
    }

    fun incrementUsage(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val currentCount = prefs.getInt(KEY_COUNT, 0)
        val newCount = currentCount + 1
        val today = getTodayDate()

        prefs.edit()
            .putInt(KEY_COUNT, newCount)
            .putString(KEY_DATE, today)
            .apply()

        saveToFile(context, newCount, today)
    }

    private fun saveToFile(context: Context, count: Int, date: String) {
        try {
            val backup = AiUsageBackup(date, count)
            val json = Gson().toJson(backup)
            val file = getBackupFile(context)
            file.writeText(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Restores the preferences from the backup file when no date has been stored yet
    private fun syncFromFileIfNeeded(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val currentDate = prefs.getString(KEY_DATE, null)

        // Only a missing key triggers a restore; a stored date, even an empty one, leaves the file
        // unread. A file that fails to read or parse is logged and ignored.
        if (currentDate == null) {
            val file = getBackupFile(context)
            if (file.exists()) {
                try {
                    val json = file.readText()
                    val backup = Gson().fromJson(json, AiUsageBackup::class.java)

                    prefs.edit()
                        .putInt(KEY_COUNT, backup.count)
                        .putString(KEY_DATE, backup.date)
                        .apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }



}
