/*
 * Shows a scrollable list of keyboard themes, with a native ad above it when the device is online,
 * nothing is purchased and a remote config flag allows it. onCreate first sets up the layout and
 * back arrow and settles the ad. It then wires the RecyclerView to its adapter, asks the view
 * model to load themes, and pushes each emitted list into the adapter. The adapter reports back
 * through callBack, and a true result leaves the screen through onBackPressed.
 */
package com.example.spellcheckerkeyboard.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.adapter.KeyboardThemeAdapter
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.ActivityKeyboardThemeBinding
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.log
import com.example.spellcheckerkeyboard.remoteconfig.RemoteDefaultVal
import com.example.spellcheckerkeyboard.viewmodel.KeyboardThemeViewModel

class KeyboardThemeActivity : BaseClass() {
    var binding: ActivityKeyboardThemeBinding? = null
    private var keyboardThemeAdapter: KeyboardThemeAdapter? = null
    private var linearLayoutManager:LinearLayoutManager?=null
    private var keyboardThemeViewModel: KeyboardThemeViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeyboardThemeBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        supportActionBar?.hide()
        binding?.arrowBack?.setOnClickListener {
            onBackPressed()
        }
        val remoteKeyboardThemeNativeAd: RemoteDefaultVal?
        if (isInternetConnected(
                this
            ) && !isAlreadyPurchased(this)
        ) {
            // Remote config is only read when online and not purchased; otherwise the value stays
            // null, so the check below fails.
            remoteKeyboardThemeNativeAd =
                getRemoteConfigViewModel().getRemoteConfig(this)?.keyboardThemeNative
        } else remoteKeyboardThemeNativeAd = null
        // Only a value of exactly 1 loads the ad; a null config or any other value takes the log
        // branch, and adFrame keeps its layout visibility.
        if (remoteKeyboardThemeNativeAd?.value == 1)
        {
            binding?.apply {
                // Takes the ad layout, a shimmer placeholder layout and the ad unit id string for
                // this screen.
                NativeHandler.loadNativeAd(
                    this@KeyboardThemeActivity, binding!!.adFrame,
                    R.layout.native_medium_new,
                    R.layout.shimmar_small,getString(R.string.Keyboard_Themes_Native_AD)
                )
                adFrame.visibility = View.VISIBLE
            }

        }
        else{log("Check Internet")}
        linearLayoutManager = LinearLayoutManager(this)
        binding?.rv?.layoutManager = linearLayoutManager
        keyboardThemeAdapter = KeyboardThemeAdapter(this)
        binding?.rv?.adapter = keyboardThemeAdapter
        keyboardThemeViewModel = ViewModelProvider(this)[KeyboardThemeViewModel::class.java]
        keyboardThemeViewModel!!.getList()
        // If themeList is still null here, the safe call skips the observer and the adapter never
        // receives data.
        keyboardThemeViewModel!!.themeList?.observe(this) {
            keyboardThemeAdapter!!.setList(it)
        }
        keyboardThemeAdapter?.apply {
            // A true value leaves the screen; false is ignored.
            callBack = {
                if (it) {
                    onBackPressed()
                }
            }
        }
    }

    override fun onBackPressed() {
        // When this is the only activity in the task, back opens Dashboard in its place instead of
        // leaving the task empty.
        if (isTaskRoot){
            startActivity(Intent(this,Dashboard::class.java))
            finish()
        }else{
            super.onBackPressed()
        }

    }
}
