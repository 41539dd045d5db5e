/*
 * Checks that the voice settings screen shows pitch, volume and speed from the "Vibration"
 * preferences as seek-bar progress equal to value times 100, and saves progress divided by 100. A
 * stored pitch of 1.5 shows as 150, while the unset volume and speed show 100. Moving volume to 50
 * and speed to 180 and pressing Save stores 0.5 and 1.8 and finishes the screen.
 */
package com.example.spellcheckerkeyboard

import android.content.Context
import android.widget.SeekBar
import com.example.spellcheckerkeyboard.views.VoiceSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VoiceSettingTest {
    @After fun tearDown() { stopKoin() }

    @Test fun barsShowStoredValuesSaveAndReset() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Vibration", Context.MODE_PRIVATE)
        // Written before the activity is built, since the bars take the stored values when the
        // screen is created.
        prefs.edit().putFloat("pitchCounter", 1.5f).commit()
        val activity = Robolectric.buildActivity(VoiceSettingActivity::class.java).setup().get()
        val pitch = activity.findViewById<SeekBar>(R.id.pitchSeekBar)
        val volume = activity.findViewById<SeekBar>(R.id.volumeSeekBar)
        val speed = activity.findViewById<SeekBar>(R.id.speedSeekBar)
        assertEquals(listOf(150, 100, 100), listOf(pitch.progress, volume.progress, speed.progress))
        volume.progress = 50
        speed.progress = 180
        activity.findViewById<android.view.View>(R.id.save).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(listOf(1.5f, 0.5f, 1.8f), listOf("pitchCounter", "volumeCounter", "speedCounter").map { prefs.getFloat(it, 0f) })

        val again = Robolectric.buildActivity(VoiceSettingActivity::class.java).setup().get()
        assertEquals(50, again.findViewById<SeekBar>(R.id.volumeSeekBar).progress)
        // Reset puts all three bars back to 100 and stores 1.0 for each at once, without Save.
        again.findViewById<android.view.View>(R.id.reset).performClick()
        assertEquals(listOf(100, 100, 100), listOf(R.id.pitchSeekBar, R.id.volumeSeekBar, R.id.speedSeekBar).map { again.findViewById<SeekBar>(it).progress })
        assertEquals(listOf(1f, 1f, 1f), listOf("pitchCounter", "volumeCounter", "speedCounter").map { prefs.getFloat(it, 0f) })
    }
}
