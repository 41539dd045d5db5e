/*
 * Runs the app's main screen: a side drawer menu, two text editors (one for AI spell checking, one
 * for pronunciation), and tiles that open other screens after an interstitial ad. Spell-check text
 * flows through a watcher that sets multiWordsBool, then through a usage-quota check, an ad, a
 * loading dialog and a view-model request; an observer dismisses the dialog and writes the result
 * back into the editor. The TextToSpeech engine is rebuilt in onResume and released in onPause, so
 * speech works only while the screen is resumed. The clickCheck flag is shared by the navigation
 * tiles and is cleared only in onResume.
 */
package com.example.spellcheckerkeyboard.views

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.example.spellcheckerkeyboard.AiGrammarUsageManager
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.ExitDisplayClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.InterstitialMain
import com.example.spellcheckerkeyboard.ads.displayMainInterstitialAd
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.ads.loadBannerAd
import com.example.spellcheckerkeyboard.databinding.ActivityDashboardBinding
import com.example.spellcheckerkeyboard.disableMultiClick
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.localizationNew.LanguageScreenNew
import com.example.spellcheckerkeyboard.log
import com.example.spellcheckerkeyboard.showToast
import com.example.spellcheckerkeyboard.viewmodel.SpellCheckViewModel
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements TextToSpeech.OnInitListener because onResume builds the engine with this activity as
 * its listener, so onInit learns when the engine is ready.
 */
class Dashboard : BaseClass(), TextToSpeech.OnInitListener {

    private var binding: ActivityDashboardBinding? = null
    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null
    /**
     * Shared one-shot guard for the keyboardSetting, speakTranslate, txtTranslator and dictionary
     * tiles: once any of them sets it, none responds again until onResume clears it.
     */
    private var clickCheck = false
    /**
     * Exists only between onResume and onPause and is null otherwise, so every tts?. call quietly
     * does nothing while the screen is paused.
     */
    private var tts: TextToSpeech? = null
    /**
     * Incremented on each tile tap and only ever logged.
     */
    private var interstitialCount = 0
    /**
     * The non-cancelable loading dialog shown while a spell-check request runs; the result
     * observer dismisses it.
     */
    private var spellCheckDialog: Dialog? = null
    private val spellCheckViewModel: SpellCheckViewModel by viewModels()
    /**
     * Reloaded from the "Vibration" preferences in onResume; false makes back press show the
     * rating dialog, true shows the exit sheet.
     */
    private var dialogCheck: Boolean = false
    /**
     * Locale code applied to the engine in onInit and speakOut; the code here never reassigns it,
     * so it stays "en".
     */
    private var spinnerCode = "en"

    /**
     * Set by the spell-check text watcher and read by the spell-check button; a request is sent
     * only when it is true.
     */
    private var multiWordsBool: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        supportActionBar?.hide()
        // Kept for the rate_us drawer item, which shows its rating dialog.
        val edc = ExitDisplayClass(this)

        // The toggle is registered as a drawer listener so it follows open and close events, and
        // syncState aligns it with the drawer's current state.
        actionBarDrawerToggle =
            ActionBarDrawerToggle(this, binding?.drawerLayout, R.string.open, R.string.close)
        binding?.drawerLayout?.addDrawerListener(actionBarDrawerToggle!!)
        actionBarDrawerToggle?.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding?.trigram?.setOnClickListener {
            binding?.drawerLayout?.openDrawer(GravityCompat.START)
        }

        // With more than 100 characters, a press stops the outer scroll view from taking the
        // gesture so the editor can scroll its own text; release hands scrolling back. Returning
        // false lets the editor still handle the touch for cursor and typing.
        binding?.spellCheckTxt?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding?.spellCheckTxt?.text?.length!! > 100)
                        binding?.scrollView?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP -> {
                    binding?.scrollView?.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        // Same scroll handoff as the spell-check editor, for the pronunciation editor.
        binding?.pronounceTxt?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding?.pronounceTxt?.text?.length!! > 100)
                        binding?.scrollView?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP -> {
                    binding?.scrollView?.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        // Returning true marks a drawer item as handled; any other id is passed to
        // onOptionsItemSelected, and that result is returned instead.
        binding?.navView?.setNavigationItemSelectedListener {
            Log.i("navId", "$it")
            Log.i("navId", "${it.itemId}")

            when (it.itemId) {

                R.id.language -> {
                    startActivity(Intent(this, LanguageScreenNew::class.java))
                }

                R.id.share_us -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out the App at: https://play.google.com/store/apps/details?id=$packageName"
                    )
                    intent.type = "text/plain"
                    startActivity(intent)
                }

                R.id.rate_us -> {
                    // The drawer closes before the rating dialog appears so the dialog is not left
                    // behind an open drawer.
                    binding?.drawerLayout?.closeDrawer(binding?.navView!!)
                    edc.ratingDialog(this, resources, "Cancel")
                }


                R.id.privacy_policy -> {

                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://privacy-policy.example/home")

                        )
                    )
                }

                R.id.exit -> {
                    // Closes this activity and every activity below it in the same task.
                    finishAffinity()
                }

                else -> {
                    return@setNavigationItemSelectedListener super.onOptionsItemSelected(it)
                }
            }
            true
        }

        if (isAlreadyPurchased(this)) {
            binding?.SubscribeBtn?.visibility = View.GONE
        } else {
            binding?.SubscribeBtn?.visibility = View.VISIBLE
        }

        // Remote config is fetched only when online; offline it is null, the else branch runs, and
        // no banner is requested.
        val remoteConfigData = if (isInternetConnected(this)) {
            getRemoteConfigViewModel().getRemoteConfig(this)
        } else null

        val dashboardBanner = remoteConfigData?.dashboardBannerAd
        // The banner loads only when the flag's value is exactly 1; bannerAd still rechecks
        // connectivity and purchase status itself.
        if (remoteConfigData != null && dashboardBanner != null && dashboardBanner.value == 1) {
            binding?.let {
                // On open Main Banner
                bannerAd()
            }
        } else {
            log("Check Internet")
        }

        binding?.copyBtn?.setOnClickListener {
            copyText(binding?.spellCheckTxt)
        }

        binding?.shareBtn?.setOnClickListener {
            shareTextBtn(binding?.spellCheckTxt)
        }

        binding?.deleteBtn?.setOnClickListener {
            binding?.spellCheckTxt?.let { editText -> deleteText(editText) }
        }

        binding?.SubscribeBtn?.setOnClickListener {
            startActivity(Intent(this, SubscriptionActivity::class.java))

        }
        binding?.notification?.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }

        binding?.keyboardSetting?.setOnClickListener {

            // Tile pattern: guard with clickCheck, disable the button, show the interstitial and
            // start the screen from its callback. The button is re-enabled after 1000 ms, but
            // clickCheck stays true until onResume.
            if (!clickCheck) {
                clickCheck = true
                binding?.keyboardSetting?.isEnabled = false

                interstitialCount++
                Log.i("interstitialCount", "$interstitialCount")

                displayMainInterstitialAd(this) {
                    startActivity(Intent(this, KeyboardSetting::class.java))
                }
                binding?.keyboardSetting?.postDelayed({
                    binding?.keyboardSetting?.isEnabled = true
                }, 1000)
            }
        }
        binding?.pronounceTxt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only warns: the text is not cut, and each further change at 1000 characters or
                // more shows the toast again.
                if (s?.length!! >= 1000) {
                    showToast(this@Dashboard, "Max Limit Reached")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding?.spellCheckTxt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s?.length!! >= 1000) {
                    showToast(this@Dashboard, "Max Limit Reached")
                }
            }

            override fun afterTextChanged(s: Editable?) {

                // Words are counted by splitting the trimmed text on runs of whitespace, spaces
                // and newlines alike. "hello world" gives 2 pieces, so the flag is true. "hello "
                // gives 1, so it is false. Blank text leaves the previous value unchanged.
                if (s?.toString()?.isNotBlank() == true) {
                    // Splitting the trimmed text on whitespace runs gives the word count used by
                    // the spell-check gate.
                    val words = s.toString().trim().split(Regex("\\s+"))
                    multiWordsBool = words.size > 1
                }
            }

        })

        binding?.spellCheck?.setOnClickListener {
            disableMultiClick(binding?.spellCheck!!)
            // Usage is counted as soon as the quota allows, before the text checks below, so a tap
            // rejected for empty or one-word text still counts.
            if (AiGrammarUsageManager.canUseFeature(this)) {
                AiGrammarUsageManager.incrementUsage(this)
                // Stops any pronunciation speech before the request runs.
                tts?.stop()
                val spellCheckText = binding?.spellCheckTxt?.text.toString()

                Log.e("12121TAG", "onCreate: $spellCheckText")
                if (spellCheckText.isNotEmpty()) {
                    if (multiWordsBool) {
                        // The loading dialog and request start only inside the ad callback, and
                        // the dialog is created first so the observer has something to dismiss.
                        displayMainInterstitialAd(this) {
                            spellCheckLoadingDialog()
                            spellCheckViewModel.spellCheckWithAiApi(spellCheckText)
                        }
                    } else {
                        showToast(this, "Please enter more than one word")
                    }
                } else {
                    showToast(this, "Enter some text")
                }
            } else {
                // Over quota, a toast appears and the subscription screen opens one second later.
                showToast(this, "Purchase app for Unlimited AI Checker")
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(Intent(this, SubscriptionActivity::class.java))
                }, 1000)

            }
        }
        // Bound to this activity's lifecycle; any emission, null included, dismisses the loading
        // dialog.
        spellCheckViewModel.resultApiSpellCheck.observe(this) {

            Log.e("spellcheckerTAGdas", "onCreate: 12 $it")
            spellCheckDialog?.dismiss()
            // A null result leaves the user's text as it is.
            if (it != null && binding != null && binding?.spellCheckTxt != null)
                binding?.spellCheckTxt?.setText(it)
        }
        binding?.speakTranslate?.setOnClickListener {
            if (!clickCheck) {
                clickCheck = true
                binding?.speakTranslate?.isEnabled = false
                interstitialCount++
                Log.i("interstitialCount", "$interstitialCount")
                displayMainInterstitialAd(this) {
                    startActivity(Intent(this, SpeakAndTranslate::class.java))
                }
                binding?.speakTranslate?.postDelayed({
                    binding?.speakTranslate?.isEnabled = true
                }, 1000)
            }
        }


        binding?.txtTranslator?.setOnClickListener {
            if (!clickCheck) {
                clickCheck = true
                binding?.txtTranslator?.isEnabled = false
                interstitialCount++
                Log.i("interstitialCount", "$interstitialCount")
                displayMainInterstitialAd(this) {
                    startActivity(Intent(this, TranslationActivity::class.java))
                }
                binding?.txtTranslator?.postDelayed({
                    binding?.txtTranslator?.isEnabled = true
                }, 1000)
            }
        }


        binding?.pronunciationChecker?.setOnClickListener {
            disableMultiClick(binding?.pronunciationChecker!!)
            // Same quota gate as spell check, and usage is counted before onPronounceClick checks
            // for empty text.
            if (AiGrammarUsageManager.canUseFeature(this)) {
                AiGrammarUsageManager.incrementUsage(this)
                onPronounceClick()
            } else {
                showToast(this, "Purchase app for Unlimited AI Checker")
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(Intent(this, SubscriptionActivity::class.java))
                }, 1000)
            }
        }

        binding?.pronounDeleteBtn?.setOnClickListener {
            binding?.pronounceTxt?.let { editText -> deleteText(editText) }
        }

        binding?.setting?.setOnClickListener {
            startActivity(Intent(this, VoiceSettingActivity::class.java))
        }
        binding?.pronounCopyBtn?.setOnClickListener {
            copyText(binding?.pronounceTxt)
        }
        binding?.pronounShareBtn?.setOnClickListener {
            shareTextBtn(binding?.pronounceTxt)
        }
        binding?.dictionary?.setOnClickListener {
            if (!clickCheck) {
                clickCheck = true
                binding?.dictionary?.isEnabled = false
                interstitialCount++
                Log.i("interstitialCount", "$interstitialCount")
                displayMainInterstitialAd(this) {
                    startActivity(Intent(this, VoiceDictionaryActivity::class.java))
                }
                binding?.dictionary?.postDelayed({
                    binding?.dictionary?.isEnabled = true
                }, 1000)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.i("navId", "$item")

        // The toggle handles the drawer indicator item; the !! relies on onCreate having built the
        // toggle before any menu event.
        return if (actionBarDrawerToggle?.onOptionsItemSelected(item)!!) {
            true
        } else {

            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {

        // clickCheck is reset below so the navigation tiles accept taps again after the user
        // returns from a screen.
        InterstitialMain.getInstance().showAdAfterOnResume(this)


        clickCheck = false
        val vibrationPrefs = getSharedPreferences("Vibration", MODE_PRIVATE)
        dialogCheck = vibrationPrefs.getBoolean("dialogCheck", false)
        Log.i(
            "selectLanguageCode",
            vibrationPrefs.getString("selectLanguage", "en").toString()
        );
        super.onResume()
        // A fresh engine on every resume, paired with the shutdown in onPause; it cannot speak
        // until onInit reports SUCCESS.
        tts = TextToSpeech(this, this)


    }

    /**
     * super is never called, so back press never finishes the screen directly; it always shows
     * either the rating dialog or the exit sheet.
     */
    override fun onBackPressed() {
        if (!dialogCheck) {
            val edc = ExitDisplayClass(this)
            edc.ratingDialog(this, resources, getString(R.string.not_now))
        } else {
            exitPermission()
        }

    }

    /**
     * Builds a new full-width, centered dialog on each call and replaces the field. Because it is
     * not cancelable, neither back nor an outside touch closes it; only the result observer's
     * dismiss does.
     */
    private fun spellCheckLoadingDialog() {
        spellCheckDialog = Dialog(this).apply {
            setContentView(R.layout.spell_check_loading_dialog)
        }
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(spellCheckDialog?.window?.attributes)
        layoutParams.width = screenWidth
        spellCheckDialog?.window?.attributes = layoutParams
        spellCheckDialog?.window?.setGravity(Gravity.CENTER)
        // A transparent background, so only the layout's own background shows.
        spellCheckDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        spellCheckDialog?.setCancelable(false)
        spellCheckDialog?.show()
    }

    /**
     * Full-width dialog pinned to the bottom; "no" only dismisses it, while "yes" closes the whole
     * task through finishAffinity.
     */
    private fun exitPermission() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.bottom_dialog)
        val noBtn: Button = dialog.findViewById(R.id.noBtn)
        val yesBtn: TextView = dialog.findViewById(R.id.yesBtn)
        noBtn.setOnClickListener {
            dialog.dismiss()
        }
        yesBtn.setOnClickListener {
            finishAffinity()
        }

        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = screenWidth
        dialog.window?.attributes = layoutParams
        dialog.window?.setGravity(Gravity.BOTTOM) // Set the gravity to the bottom
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun onPronounceClick() {
        val text = binding?.pronounceTxt?.text

        // Returns early only for empty text; a null text (no binding) passes through to the ad.
        if (text != null && text.isEmpty()) {
            showToast(this, "Enter Text First")
            return
        }

        displayMainInterstitialAd(this) {
            // After the ad callback, speech waits one second in lifecycleScope, so it is cancelled
            // if the activity is destroyed first.
            lifecycleScope.launch {
                delay(1000L)
                speakOut()
            }
        }
    }


    override fun onPause() {
        super.onPause()

        // Speech stops and the engine is released when the screen pauses, and the next resume
        // builds a fresh engine.
        tts?.stop()
        tts?.shutdown()
        tts = null
    }

    /**
     * Pitch, speed and volume come from the "Vibration" preferences and default to 1.0. Volume is
     * passed per utterance through KEY_PARAM_VOLUME, which takes a value from 0 to 1. QUEUE_ADD
     * appends to any speech already playing instead of interrupting it. With tts null, nothing is
     * spoken.
     */
    fun speakOut() {
        val text = binding?.pronounceTxt?.text.toString()
        val vibrationPrefs = getSharedPreferences("Vibration", MODE_PRIVATE)
        val pitchCounter = vibrationPrefs.getFloat("pitchCounter", 1.0f)
        val volumeCounter = vibrationPrefs.getFloat("volumeCounter", 1.0f)
        val speedCounter = vibrationPrefs.getFloat("speedCounter", 1.0f)
        Log.i("pitchValue", "$pitchCounter")
        Log.i("volumeValue", "$volumeCounter")
        Log.i("speedValue", "$speedCounter")
        Log.i("tts", "$tts")
        tts?.setPitch(pitchCounter)
        tts?.setSpeechRate(speedCounter)
        val param = Bundle()
        tts?.language = Locale(spinnerCode)
        param.putFloat(
            TextToSpeech.Engine.KEY_PARAM_VOLUME,
            volumeCounter
        );
        tts?.speak(text, TextToSpeech.QUEUE_ADD, param, "MyUniqueUtteranceId")
    }

    override fun onInit(status: Int) {
        // The language is set only on SUCCESS; on failure the engine is kept, but no language is
        // set here.
        if (status == TextToSpeech.SUCCESS) {
            Log.i("inputCode", spinnerCode)
            tts?.language = Locale(spinnerCode)
        }
    }

    private fun deleteText(editText: EditText) {
        val text = editText.text
        if (text.isNullOrEmpty().not()) {
            // Setting null empties the editor, and the speech is stopped so it no longer reads the
            // cleared text.
            editText.setText(null)
            showToast(this, "Text Clear!")
            tts?.stop()
        } else {
            showToast(this, "No text found")
        }
    }

    private fun shareTextBtn(editText: EditText?) {
        // Returns early only when the text exists and is empty; otherwise a chooser lets the user
        // pick the target app.
        if (editText?.text?.isEmpty() == true) {
            showToast(this, "Enter Text First!")
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, editText?.text.toString())
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    private fun copyText(editText: EditText?) {

        // Same empty-text check as sharing; the editor's current text goes to the clipboard as
        // plain text.
        if (editText?.text?.isEmpty() == true) {
            showToast(this, "Enter Text First!")
            return
        }
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText("", editText?.text.toString())
        clipboardManager.setPrimaryClip(data)
        showToast(this, "Text Copied!")

    }

    /**
     * Shows the banner container only when online and not purchased; otherwise it is hidden. The
     * ad view is added to the container at once, the shimmer placeholder hides when the ad loads,
     * and a failed load hides the whole container.
     */
    private fun bannerAd() {


        if (isInternetConnected(this)) {


            if (!isAlreadyPurchased(this)) {

                binding?.adView?.isVisible = true
                val adView = loadBannerAd(
                    getString(R.string.MainActivityBanner),
                    onAdLoad = {
                        binding?.shimmerId?.isVisible = false


                        Log.e("AdLoaded", "Banner ad loaded successfully")
                    },
                    onAdFail = {
                        binding?.adView?.isVisible = false
                        Log.e("AdLoaded", "Banner ad failed to load")
                    }
                )
                binding?.adView?.addView(adView)
            } else {
                binding?.adView?.isVisible = false
            }

        } else {
            binding?.adView?.isVisible = false

        }
    }


}
