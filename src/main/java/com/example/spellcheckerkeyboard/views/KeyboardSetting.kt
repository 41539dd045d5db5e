/*
 * Settings screen for the keyboard: it walks the user through enabling and choosing the input
 * method and toggles four boolean options saved in the "Vibration" SharedPreferences file.
 * onResume works out inputState from the enabled input methods, and updateUi sets the label to
 * match. The settings button branches on that state: it either opens InitialKeyboardSettings
 * behind an interstitial, or shows the system picker and registers InputReceiver. The receiver
 * updates the state on ACTION_INPUT_METHOD_CHANGED and leaves the screen once isInputMethodEnabled
 * reports true.
 */
package com.example.spellcheckerkeyboard.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.InterstitialMain
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.databinding.ActivityKeyboardSettingBinding
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.log
import com.example.spellcheckerkeyboard.isInputMethodEnabled
import com.example.spellcheckerkeyboard.ads.displayMainInterstitialAd
import com.example.spellcheckerkeyboard.ads.isInternetConnected

class KeyboardSetting : BaseClass() {
    private var binding: ActivityKeyboardSettingBinding? = null
    /**
     * Starts at 0. onResume sets it to 1 when an input method from this package is enabled, and to
     * 2 when isInputMethodEnabled returns true. onResume only ever assigns 1 or 2, so if neither
     * check holds the earlier value stays.
     */
    private var inputState = 0
    /**
     * Null until the picker is first opened. It is kept so the old registration can be removed
     * before a new one is made, and again in onDestroy.
     */
    private var receiver: InputReceiver? = null
    /**
     * These four flags mirror keys of the same name in the "Vibration" preferences and are loaded
     * in onCreate with false as the default.
     */
    private var vibrationCheck = false
    private var soundCheck = false
    private var popupCheck = false
    private var numberRowCheck = false


    fun getVibrationCheck(): Boolean {
        return vibrationCheck
    }

    fun setVibrationCheck(vibrationCheck: Boolean) {
        this.vibrationCheck = vibrationCheck
    }

    fun getSoundCheck(): Boolean {
        return soundCheck
    }

    fun setSoundCheck(soundCheck: Boolean) {
        this.soundCheck = soundCheck
    }

    fun getPopupCheck(): Boolean {
        return popupCheck
    }

    fun setPopupCheck(popupCheck: Boolean) {
        this.popupCheck = popupCheck
    }

    fun getNumberRowCheck(): Boolean {
        return numberRowCheck
    }

    fun setNumberRowCheck(numberRowCheck: Boolean) {
        this.numberRowCheck = numberRowCheck
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeyboardSettingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        window.statusBarColor = ContextCompat.getColor(this@KeyboardSetting, R.color.white)
        supportActionBar?.hide()

        // The remote config is read only when online and not purchased. Otherwise, or when the
        // config lookup yields null, nativeAd is null and no ad is loaded.
        val nativeAd = if (isInternetConnected(this@KeyboardSetting) && !isAlreadyPurchased(this@KeyboardSetting)) {
            getRemoteConfigViewModel().getRemoteConfig(this@KeyboardSetting)?.keyboardSettingNativeAd
        } else {
            null
        }

        // Only a config value of exactly 1 loads the ad. adFrame is made visible straight away, so
        // the shimmer layout passed in can show while the ad loads.
        if (nativeAd != null && nativeAd.value == 1) {
            binding?.let {
                NativeHandler.loadNativeAd(
                    this@KeyboardSetting,
                    it.adFrame,
                    R.layout.native_medium_new,
                    R.layout.shimmar_small,
                    getString(R.string.Keyboard_Native_AD)
                )
                it.adFrame.visibility = View.VISIBLE
            }
        } else {
            log("Check Internet")
        }

        binding?.arrowBack?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding?.keyboardSettingBtn?.setOnClickListener {
            Log.i("inputState", inputState.toString())
            // The button is disabled for 1000 ms so that a double tap cannot start two activities
            // or register receivers twice in a row.
            binding?.keyboardSettingBtn?.isEnabled = false
            // With state 0 the keyboard is not yet enabled, so the user goes to the setup screen
            // once the interstitial callback runs. States 1 and 2 both open the system input
            // method picker.
            when (inputState) {
                0 -> {
                    displayMainInterstitialAd(this@KeyboardSetting) {
                         startActivity(Intent(this@KeyboardSetting, InitialKeyboardSettings::class.java))
                    }
                }

                1 -> {
                    val imeManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imeManager.showInputMethodPicker()
                    val filter = IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED)
                    // Any previous receiver is unregistered before it is replaced, so at most one
                    // registration is held and onDestroy can release it.
                    receiver?.let { unregisterReceiver(it) }
                    receiver = InputReceiver()
                    registerReceiver(receiver, filter)
                }

                2 -> {
                    val imeManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imeManager.showInputMethodPicker()
                    val filter = IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED)
                    receiver?.let { unregisterReceiver(it) }
                    receiver = InputReceiver()
                    registerReceiver(receiver, filter)
                }
            }
            // Re-enable the button after 1000ms
            binding?.keyboardSettingBtn?.postDelayed({
                binding?.keyboardSettingBtn?.isEnabled = true
            }, 1000)
        }

        binding?.keyboardTheme?.setOnClickListener {
            binding?.keyboardTheme?.isEnabled = false
            displayMainInterstitialAd(this@KeyboardSetting){
                startActivity(
                    Intent(this@KeyboardSetting, KeyboardThemeActivity::class.java)
                )
            }
            // Re-enable the button after 1000ms
            binding?.keyboardTheme?.postDelayed({
                binding?.keyboardTheme?.isEnabled = true
            }, 1000)
        }






        // All four settings share this one preferences file and are read once per onCreate. The
        // click handlers below then keep the fields and the file in step.
        val sharedPreferencesV =
            getSharedPreferences("Vibration", MODE_PRIVATE)
        vibrationCheck = sharedPreferencesV.getBoolean("vibrationCheck", false)
        soundCheck = sharedPreferencesV.getBoolean("soundCheck", false)
        popupCheck = sharedPreferencesV.getBoolean("popupCheck", false)
        numberRowCheck = sharedPreferencesV.getBoolean("numberRowCheck", false)
        Log.i("myValue", soundCheck.toString())
        Log.i("numberRowCheck", numberRowCheck.toString())
        binding?.voiceSlashRadioBtn?.isChecked = getVibrationCheck()
        binding?.voiceHighRadioBtn?.isChecked = getSoundCheck()
        binding?.popupVisibilityRadioBtn?.isChecked = getPopupCheck()
        binding?.numberIconRadioBtn?.isChecked = getNumberRowCheck()

        // Each row follows the same pattern: negate the field, mirror it in the radio button, then
        // persist it with apply, which writes asynchronously. For example, if vibrationCheck is
        // true, a click sets it to false, unchecks voiceSlashRadioBtn and stores "vibrationCheck"
        // as false.
        binding?.vibration?.setOnClickListener {
            if(vibrationCheck){
                setVibrationCheck(false)
                binding?.voiceSlashRadioBtn?.isChecked = getVibrationCheck()
                val editor = sharedPreferencesV.edit()
                editor.putBoolean("vibrationCheck",  getVibrationCheck())
                editor.apply()
            }else{
                setVibrationCheck(true)
                binding?.voiceSlashRadioBtn?.isChecked = getVibrationCheck()
                val editor = sharedPreferencesV.edit()
                editor.putBoolean("vibrationCheck",  getVibrationCheck())
                editor.apply()
            }
        }


        // Same toggle as vibration, but for soundCheck, voiceHighRadioBtn and the "soundCheck"
        // key.
        binding?.sound?.setOnClickListener {
            if(soundCheck){
                setSoundCheck(false)
                binding?.voiceHighRadioBtn?.isChecked = getSoundCheck()
                val editor = sharedPreferencesV.edit()
                editor.putBoolean("soundCheck",  getSoundCheck())
                editor.apply()
            }else{
                setSoundCheck(true)
                binding?.voiceHighRadioBtn?.isChecked = getSoundCheck()
                val editor = sharedPreferencesV.edit()
                editor.putBoolean("soundCheck",  getSoundCheck())
                editor.apply()
            }
        }

        // Same toggle for popupCheck, popupVisibilityRadioBtn and the "popupCheck" key.
        binding?.popup?.setOnClickListener {
            if(popupCheck){
                setPopupCheck(false)
                binding?.popupVisibilityRadioBtn?.isChecked = getPopupCheck()
                val editor = sharedPreferencesV.edit()
                editor.putBoolean("popupCheck",  getPopupCheck())
                editor.apply()
            }else{
                setPopupCheck(true)
                binding?.popupVisibilityRadioBtn?.isChecked = getPopupCheck()
                val editor = sharedPreferencesV.edit()
                editor.putBoolean("popupCheck",  getPopupCheck())
                editor.apply()
            }
        }


        // Same toggle for numberRowCheck, numberIconRadioBtn and the "numberRowCheck" key.
        binding?.numbers?.setOnClickListener {
            if(numberRowCheck){
                setNumberRowCheck(false)
                binding?.numberIconRadioBtn?.isChecked = getNumberRowCheck()
                val editor = sharedPreferencesV.edit()
                editor.putBoolean("numberRowCheck",  getNumberRowCheck())
                editor.apply()
            }else{
                setNumberRowCheck(true)
                binding?.numberIconRadioBtn?.isChecked = getNumberRowCheck()
                val editor = sharedPreferencesV.edit()
                editor.putBoolean("numberRowCheck",  getNumberRowCheck())
                editor.apply()
            }
        }


    }

    override fun onResume() {
        super.onResume()
        InterstitialMain.getInstance().showAdAfterOnResume(this)
        Log.i("inputState", inputState.toString())
        // The order matters: the second check runs after the first, so when both hold the state
        // ends at 2.
        if (this.isThisImeEnabled) {
            inputState = 1
            Log.i("inputState", "1")
        }
        if (isInputMethodEnabled(this)) {
            inputState = 2
            Log.i("inputState", "2")
        }
        updateUi()
    }

    private fun updateUi() {
        // State 0 matches no branch, so the label keeps the text from the layout.
        when (inputState) {
            1 -> {
                binding?.keyboardTxt?.text = getString(R.string.enable_keyboard)
            }

            2 -> {
                binding?.keyboardTxt?.text = getString(R.string.disable_keyboard)
            }
        }
    }

    /**
     * Scans the enabled input method list and returns true when any entry's packageName equals
     * this app's package. This shows only that it is enabled, not that it is the current keyboard.
     */
    private val isThisImeEnabled: Boolean
        get() {
            val imeManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            for (imeInfo in imeManager.enabledInputMethodList) {
                if (packageName == imeInfo.packageName) {
                    return true
                }
            }
            return false
        }

    override fun onDestroy() {
        // The receiver is released only if the picker path ever registered one.
        if (receiver != null) unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Declared inner so it can write inputState and call updateUi and the back dispatcher of the
     * enclosing activity.
     */
    inner class InputReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                // This is re-checked on every input method change. If the result is true the state
                // becomes 2 and the screen closes; otherwise the state falls back to 1.
                if (isInputMethodEnabled(this@KeyboardSetting)) {
                    inputState = 2
                    Log.i("inputState", inputState.toString())
                    updateUi()
                    // Reaching state 2 ends this step of setup, so the activity dispatches a back
                    // press and leaves the screen.
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    inputState = 1
                    updateUi()
                }
            }
        }
    }
}
