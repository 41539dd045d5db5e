/*
 * Checks the daily limit kept by AiGrammarUsageManager under Robolectric, through both its shared
 * preferences and its JSON backup file. One test uses up ten uses, then moves the stored date back
 * to see the counter and the backup reset for the new day. The other clears the preferences so
 * that only the backup file decides whether use is allowed.
 */
package com.example.spellcheckerkeyboard

import android.content.Context
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AiUsageRulesTest {
    @After fun tearDown() { stopKoin() }

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = context.getSharedPreferences("ai_grammar_usage", Context.MODE_PRIVATE)
    /**
     * Same yyyy-MM-dd form as the date field the backup stores.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    private fun backup() = JSONObject(AiGrammarUsageManager.getBackupFile(context).readText())

    @Test fun tenUsesADayThenANewDayStartsAtZero() {
        repeat(10) {
            assertTrue(AiGrammarUsageManager.canUseFeature(context))
            AiGrammarUsageManager.incrementUsage(context)
        }
        assertFalse(AiGrammarUsageManager.canUseFeature(context))
        assertEquals(10, backup().getInt("count"))
        assertEquals(today, backup().getString("date"))

        // Any past date stands for a new day, so the next check resets the count to zero.
        prefs.edit().putString("ai_grammar_last_used_date", "2000-01-01").commit()
        assertTrue(AiGrammarUsageManager.canUseFeature(context))
        assertEquals(0, prefs.getInt("ai_grammar_counter", -1))
        assertEquals(0, backup().getInt("count"))
        assertEquals(today, backup().getString("date"))
    }

    @Test fun emptyPreferencesAreRestoredFromTheBackupFile() {
        val file = AiGrammarUsageManager.getBackupFile(context)
        file.writeText("""{"date":"$today","count":10}""")
        assertFalse(AiGrammarUsageManager.canUseFeature(context))

        // With preferences cleared, only the backup is left: a past date allows use, and an
        // unreadable file below also allows use and rewrites the count as zero.
        prefs.edit().clear().commit()
        file.writeText("""{"date":"2000-01-01","count":10}""")
        assertTrue(AiGrammarUsageManager.canUseFeature(context))

        prefs.edit().clear().commit()
        file.writeText("not json")
        assertTrue(AiGrammarUsageManager.canUseFeature(context))
        assertEquals(0, backup().getInt("count"))
    }
}
