/*
 * Guides the user through turning on this app's keyboard and then selecting it. An integer
 * inputState drives the screen: onResume recomputes it, and updateUi and the button's click
 * handler both read it. In state 0 the button opens the system input-method settings. In states 1
 * and 2 it shows the input-method picker and registers InputReceiver, which listens for
 * input-method changes and closes the screen once isInputMethodEnabled reports true. A native ad
 * is loaded into adFrame only when all three checks on the same line pass.
 */
package com.example.spellcheckerkeyboard.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.ActivityInitialKeyboardSettingsBinding
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.isInputMethodEnabled
import com.example.spellcheckerkeyboard.log

class InitialKeyboardSettings : BaseClass() {

    /**
     * 0 is the starting value, 1 means this package is in the enabled input-method list, and 2
     * means isInputMethodEnabled returned true. onResume never sets it back to 0, so a state keeps
     * its value until a later check raises it.
     */
    private var inputState = 0
    /**
     * Holds at most one registered receiver so that repeated button taps do not stack
     * registrations, and onDestroy unregisters it.
     */
    private var receiver: InputReceiver? = null


    var binding:ActivityInitialKeyboardSettingsBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInitialKeyboardSettingsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)



        window.statusBarColor = ContextCompat.getColor(this,R.color.white)
        supportActionBar?.hide()

        // The ad needs a connection, no purchase and a remote flag equal to 1; if the config is
        // null, the comparison with 1 is false and the ad is skipped.
        if (isInternetConnected(this) && !isAlreadyPurchased(this) && getRemoteConfigViewModel().getRemoteConfig(this)?.nativeInitialKeyboardSettings?.value == 1) {
            binding?.apply {
                NativeHandler.loadNativeAd(this@InitialKeyboardSettings,adFrame,R.layout.native_medium_new,R.layout.shimmar_small,getString(R.string.Select_Keyboard_Native_AD))
                adFrame.visibility = View.VISIBLE
            }
        } else {
            log("Check Internet")
        }

        binding?.apply {
            binding?.arrowBack?.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            binding?.btn?.setOnClickListener {
                when (inputState) {
                    0 -> startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
                    1 -> {
                        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.showInputMethodPicker()
                        val filter = IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED)
                        // The previous receiver is unregistered before the new one is registered;
                        // without this step, each tap would leave one more registration behind.
                        receiver?.let { unregisterReceiver(it) }
                        receiver = InputReceiver()
                        registerReceiver(receiver, filter)
                    }

                    2 -> {
                        val changeKb = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        changeKb.showInputMethodPicker()
                        val filter = IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED)
                        receiver?.let { unregisterReceiver(it) }
                        receiver = InputReceiver()
                        registerReceiver(receiver, filter)
                    }
                }
            }
        }



    }

    override fun onResume() {
        super.onResume()
        Log.i("inputState", inputState.toString())
        // The two checks run in this order so that state 2 overrides 1 when both are true; for
        // example, an enabled list holding this package plus isInputMethodEnabled returning true
        // gives 2.
        if (isThisImeEnabled()) {
            inputState = 1
            Log.i("inputState", inputState.toString())
        }
        if (isInputMethodEnabled(this)) {
            inputState = 2
            Log.i("inputState", inputState.toString())
        }
        updateUi()
    }

    private fun updateUi() {
        when (inputState) {
            // In state 0 neither branch matches, so the button keeps the text set by the layout.
            1 -> binding?.btn?.setText(getString(R.string.enable_keyboard))
            2 -> binding?.btn?.setText(getString(R.string.disable_keyboard))
        }
    }

    override fun onDestroy() {
        // receiver is non-null only after the button was tapped in state 1 or 2.
        if (receiver != null)
            unregisterReceiver(receiver)
        super.onDestroy()
    }

    inner class InputReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                if (isInputMethodEnabled(this@InitialKeyboardSettings)) {
                    inputState = 2
                    updateUi()
                    Log.i("inputState", inputState.toString())
                    // After the state is set to 2, the screen leaves through the back dispatcher
                    // and is also finished.
                    onBackPressedDispatcher.onBackPressed()
                    finish()
                } else {
                    inputState = 1
                    updateUi()
                }
            }
        }
    }

    /**
     * Returns true at the first enabled input method whose package matches this app's, and false
     * when the list is empty or has no match.
     */
    private fun isThisImeEnabled(): Boolean {
        val imeManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val imeList = imeManager.enabledInputMethodList

        for (ime in imeList)
            if (packageName == ime.packageName)
                return true

        return false
    }
}
