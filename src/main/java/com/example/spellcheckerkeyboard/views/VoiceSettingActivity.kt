/*
 * Lets the user set pitch, volume and speed factors for speech, stored in the "Vibration"
 * preferences file. On start it reads the three factors, seeds the counters and turns each factor
 * into percent progress on a 0–200 seek bar. Each bar's listener turns progress back into a factor
 * in its counter. Save writes the counters and closes the screen, while reset writes 1.0 at once
 * and moves the bars to 100. A native ad is loaded only when the device is online, nothing has
 * been purchased, and the remote flag equals 1.
 */
package com.example.spellcheckerkeyboard.views

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.ActivityVoiceSettingBinding
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.showLog

class VoiceSettingActivity : BaseClass() {

    private var binding: ActivityVoiceSettingBinding? = null
    /**
     * Raw values read from preferences, kept only to seed the counters and the bars.
     */
    private var pitchValue: Float? = null
    private var volumeValue: Float? = null
    private var speedValue: Float? = null
    var sharedPreferences: SharedPreferences? = null
    /**
     * Current factors, changed by the seek bar listeners and written by save; they start at 1.0
     * until onCreate loads the stored values.
     */
    var pitchCounter = 1.0f
    var volumeCounter = 1.0f
    var speedCounter = 1.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceSettingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        supportActionBar?.hide()
        // All three conditions must hold; otherwise the ad frame keeps its layout visibility and
        // only a log line is written.
        if (isInternetConnected(this) && !isAlreadyPurchased(this) && getRemoteConfigViewModel().getRemoteConfig(this)
                ?.voiceSettingNativeAd?.value == 1) {
            binding?.apply {
                NativeHandler.loadNativeAd(
                    this@VoiceSettingActivity,
                    adFrame,
                    R.layout.native_medium_new,
                    R.layout.shimmar_small,
                    getString(R.string.Voice_Setting_Native_AD)
                )
                adFrame.visibility = View.VISIBLE
            }
        } else {
            showLog("Check Internet")
        }
        sharedPreferences = getSharedPreferences("Vibration", MODE_PRIVATE)
        pitchValue = sharedPreferences?.getFloat("pitchCounter", 1.0f)
        volumeValue = sharedPreferences?.getFloat("volumeCounter", 1.0f)
        speedValue = sharedPreferences?.getFloat("speedCounter", 1.0f)
        // Seeding the counters here means that saving without touching a bar writes the stored
        // values back unchanged.
        pitchCounter = pitchValue!!
        volumeCounter = volumeValue!!
        speedCounter = speedValue!!

        // Stored values are factors (1.0 = normal); seek bars work in percent
        val pitchValInt = pitchValue!! * 100
        val volumeValInt = volumeValue!! * 100
        val speedValInt = speedValue!! * 100
        Log.i("pitchValInt", "${pitchValInt}")
        Log.i("volumeValInt", "${volumeValInt}")
        Log.i("speedValInt", "${speedValInt}")
        binding?.apply {
            // A maximum of 200 limits each factor to 0.0–2.0. For example, a stored 1.25 becomes
            // progress 125, and toInt truncates, so 1.257 gives 125.
            pitchSeekBar.max = 200
            volumeSeekBar.max = 200
            speedSeekBar.max = 200
            // The listeners are attached only later in onCreate, so these initial assignments do
            // not overwrite the seeded counters.
            pitchSeekBar.progress = pitchValInt.toInt()
            volumeSeekBar.progress = volumeValInt.toInt()
            speedSeekBar.progress = speedValInt.toInt()
        }

        binding?.arrowBack?.setOnClickListener {
            onBackPressed()
        }
        // Reset saves 1.0 immediately. Moving a bar to 100 fires its listener whenever the
        // progress actually changes, so the counter follows and becomes 1.0.
        binding?.reset?.setOnClickListener {
            val pref = sharedPreferences?.edit()
            pref?.putFloat("pitchCounter", 1.0f)
            pref?.putFloat("volumeCounter", 1.0f)
            pref?.putFloat("speedCounter", 1.0f)
            pref?.apply()
            binding?.pitchSeekBar?.progress = 100
            binding?.volumeSeekBar?.progress = 100
            binding?.speedSeekBar?.progress = 100
        }
        // apply writes asynchronously, so the screen closes without waiting for the write to
        // finish.
        binding?.save?.setOnClickListener {
            Log.i("volumeCounter", volumeCounter.toString())
            val pref = sharedPreferences?.edit()
            pref?.putFloat("pitchCounter", pitchCounter)
            pref?.putFloat("volumeCounter", volumeCounter)
            pref?.putFloat("speedCounter", speedCounter)
            pref?.apply()
            onBackPressed()
        }
        binding?.pitchSeekBar?.setOnSeekBarChangeListener(pitchListener)
        binding?.volumeSeekBar?.setOnSeekBarChangeListener(volumeListener)
        binding?.speedSeekBar?.setOnSeekBarChangeListener(speedListener)
    }

    /**
     * Called for both user drags and programmatic progress changes, because fromUser is ignored.
     * For example, progress 150 gives a pitch factor of 1.5.
     */
    private val pitchListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            pitchCounter = (progress.toFloat() / 100)
            Log.i("counter", "${pitchCounter}")

        }

        // The interface requires the tracking callbacks, but nothing needs to happen when a drag
        // starts or stops.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }
    /**
     * Same conversion as pitch: progress 80 gives a volume factor of 0.8.
     */
    private val volumeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            volumeCounter = (progress.toFloat() / 100)
            Log.i("counter", "${volumeCounter}")

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }
    /**
     * Same conversion again: progress 200, the maximum, gives a speed factor of 2.0.
     */
    private val speedListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            speedCounter = (progress.toFloat() / 100)
            Log.i("counter", "${speedCounter}")

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }

}
