/*
 * Lets the user type or speak one word, look it up through the view model, and show its meanings
 * as tabs over a pager. Every submit path (Enter key, search icon, a tap near the left screen
 * edge, a speech result) goes through handleSubmit. handleSubmit may load a native ad, then passes
 * the lookup to the interstitial helper as a callback. The view model answers through two LiveData
 * streams: list rebuilds the tabs and the adapter, and responseCheck reports a miss. Tabs and
 * pages share one index, and two listeners keep them in step.
 */
package com.example.spellcheckerkeyboard.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.adapter.VoiceDictionaryAdapter
import com.example.spellcheckerkeyboard.ads.InterstitialMain
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.ads.displayMainInterstitialAd
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.ActivityVoiceDictionaryBinding
import com.example.spellcheckerkeyboard.hasSpecialOrDigits
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.log
import com.example.spellcheckerkeyboard.models.Meaning
import com.example.spellcheckerkeyboard.showToast
import com.example.spellcheckerkeyboard.viewmodel.VoiceDictionaryViewModel
import com.google.android.material.tabs.TabLayout
import java.util.Locale

/**
 * The current adapter handles spoken playback, so onPause, onDestroy, tab changes and adapter
 * replacement all stop it or shut it down.
 */
class VoiceDictionaryActivity : BaseClass() {
    /**
     * Set in onCreate before any observer or submit path uses it.
     */
    private var voiceDictionaryViewModel: VoiceDictionaryViewModel? = null
    /**
     * onActivityResult compares against this value so that only the recognizer's reply is handled.
     */
    private val REQUEST_CODE_SPEECH_INPUT = 1
    /**
     * Replaced on every new result list, and setAdapter shuts the old one down first.
     */
    private var voiceDictionaryAdapter: VoiceDictionaryAdapter? = null
    var binding: ActivityVoiceDictionaryBinding? = null
    /**
     * Incremented by the speech, edge-tap and Enter submit paths, but not by the search icon.
     */
    private var interstitialCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceDictionaryBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        this.window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        supportActionBar?.hide()

        binding?.arrowBack?.setOnClickListener { onBackPressed() }

        // Asks for free-form recognition in the device locale. If the recognizer cannot be
        // started, the exception message is shown as a toast instead of crashing the screen.
        binding?.mic?.setOnClickListener {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text")
            try {
                startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
            } catch (e: Exception) {
                showToast(this,  " ${e.message}")
            }
        }

        voiceDictionaryViewModel=ViewModelProvider(this).get(VoiceDictionaryViewModel::class.java)
        // Only a true value acts: it reports the typed word as not found and hides the spinner.
        // The pager is left as it was.
        voiceDictionaryViewModel?.responseCheck?.observe(this) {
            Log.e("1212TAG", "onCreate: $it", )
            if (it==true){
                showToast(this,"${binding?.editTxt?.text} word not found ")
                binding?.pBar?.visibility=View.INVISIBLE
            }
        }

        binding?.editTxt?.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {

                // This only warns. Text longer than 44 characters stays in the field and can still
                // be submitted.
                if ("${binding?.editTxt?.text}".length>44){
                    showToast(this@VoiceDictionaryActivity,"Enter text is too Long")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding?.searchIcon?.setOnClickListener {
            // Only an exactly empty string is rejected. The word watcher already cuts the text at
            // the first space, so a space-only query cannot remain.
            if ("${binding?.editTxt?.text}"!=""){
                handleSubmit()
            }else{
                showToast(this,"write any word ")
            }
        }

        // For example, entries [noun (2 defs), verb (0), noun (1), adjective (3), adverb (1)] give
        // noun, adjective, adverb. The verb is dropped by the filter, and the second noun is
        // dropped by distinctBy, which keeps the first entry of each part of speech. take(3) then
        // caps the count. The tabs are built in the same order as the list handed to setAdapter,
        // so tab i matches page i.
        voiceDictionaryViewModel?.list?.observe(this){ list->
            Log.e("1212TAG", "onCreate: $list")
            val listMeaning=list.filter{
                it.definitions.isNotEmpty()
            }
            val meaningList=listMeaning.distinctBy{
                it.partOfSpeech
            }.take(3)
            binding?.tabLayout?.removeAllTabs()

            meaningList.forEach { meaning->
                binding?.tabLayout?.newTab()?.setText(meaning.partOfSpeech.capitalize())?.let {
                    binding?.tabLayout?.addTab(it)
                }
            }

            setAdapter(meaningList)

        }

        // Add horizontal margin around each tab view
        val tabStrip = binding?.tabLayout?.getChildAt(0)
        // This runs once in onCreate, so only tab views that already exist get the 20px margins.
        // Tabs added later by the list observer do not pass through this loop.
        val count: Int = (tabStrip as ViewGroup).childCount
        for (i in 0 until count) {
            val tabView: View = tabStrip.getChildAt(i)
            val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = 20
            layoutParams.marginEnd = 20
            tabView.layoutParams = layoutParams
            binding?.tabLayout?.requestLayout()
        }

        // Choosing a tab moves the pager to the same index and stops any speech on the page being
        // left.
        binding?.tabLayout?.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                        binding?.viewPager2?.setCurrentItem(it)
                    }
                    voiceDictionaryAdapter?.stopSpeaking()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })


        // Swiping the pager selects the matching tab. That fires the tab listener above, which
        // stops speech for swipes too.
        binding?.viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(position))
            }
        })

        initInputView()

    }

    override fun onResume() {
        super.onResume()
        InterstitialMain.getInstance().showAdAfterOnResume(this)
    }

    /**
     * A native ad loads only when the device is online, the user has not purchased, and the remote
     * config flag equals 1. The frame is made visible at once, so handleSubmit skips this call
     * until clearing hides the frame again. In every other case, including the flag being off,
     * execution falls through to the log call.
     */
    private fun handleAdVisibility() {
        if (isInternetConnected(this) && !isAlreadyPurchased(this)) {
            val remoteConfig = getRemoteConfigViewModel().getRemoteConfig(this)
            if (remoteConfig?.voiceDictionaryNativeAd?.value == 1) {
                binding?.let {
                    NativeHandler.loadNativeAd(
                        this,
                        it.adFrame,
                        R.layout.native_medium_new,
                        R.layout.shimmar_small,
                        getString(R.string.Dictionary_Native_AD)
                    )
                    it.adFrame.visibility = View.VISIBLE
                }
                return
            }
        }
        log("Check Internet")
    }

    /**
     * The previous adapter is shut down before it is dropped. An empty meaningList still hides the
     * placeholders and the spinner and shows an empty pager.
     */
    private fun setAdapter(meaningList: List<Meaning>) {
        voiceDictionaryAdapter?.shutdown()
        voiceDictionaryAdapter= VoiceDictionaryAdapter(meaningList)
        binding?.viewPager2?.adapter = voiceDictionaryAdapter
        voiceDictionaryAdapter?.notifyDataSetChanged()
        binding?.pBar?.visibility=View.INVISIBLE
        binding?.iconBg?.visibility=View.INVISIBLE
        binding?.iconBgTxt?.visibility=View.INVISIBLE
        binding?.viewPager2?.visibility=View.VISIBLE
    }

    /**
     * Only the first recognition result is used. A phrase with a space is rejected, because the
     * word watcher would cut it to its first word anyway. Setting the text fires the watchers,
     * which hide the mic and placeholders before the submit runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && data != null) {
                val res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val cText=res?.get(0)
                if (cText!=null && cText!=""){
                    if (cText.contains(" ")){
                        showToast(this,"Avoid combination of words")
                    }else{
                        if (isInternetConnected(this)){
                            binding?.editTxt?.setText(cText)
                            interstitialCount += 1
                            handleSubmit()
                            binding?.viewPager2?.visibility = View.INVISIBLE
                            binding?.pBar?.visibility = View.VISIBLE
                            binding?.iconBg?.visibility = View.INVISIBLE
                            binding?.iconBgTxt?.visibility = View.INVISIBLE
                        }else{
                            showToast(this,"Check your Internet Connection")
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops playback whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        voiceDictionaryAdapter?.stopSpeaking()
    }

    /**
     * Releases the last adapter; earlier adapters were already released in setAdapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        voiceDictionaryAdapter?.shutdown()
    }

    private fun initInputView() {

        binding?.apply {

            // Resets the screen to its start state. setText("") also fires the empty branch of
            // afterTextChanged, which repeats most of these visibility changes.
            clear.setOnClickListener {
                editTxt.setText("")
                voiceDictionaryAdapter?.tts?.stop()
                adFrame.visibility = View.GONE
                pBar.visibility = View.GONE
                mic.visibility = View.VISIBLE
                iconBg.visibility = View.VISIBLE
                iconBgTxt.visibility = View.VISIBLE
                tabLayout.removeAllTabs()
                viewPager2.adapter = null
            }

            // rawX is a screen coordinate in pixels, not one relative to the field. Returning
            // false lets the EditText still handle the touch for focus and the cursor. This path
            // checks neither the connection nor whether the text is empty.
            editTxt.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX <= 100) {
                        interstitialCount += 1
                        handleSubmit()
                    }
                }
                false
            }

            editTxt.addTextChangedListener(object : TextWatcher {
                // Holds the text as it was just before each edit, so an invalid edit can be
                // undone.
                var previous = ""

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    previous = s.toString()
                }

                // Calling setText here re-enters this watcher, but the restored or trimmed text
                // passes both checks, so the recursion stops after one level. Exceptions from an
                // out-of-range selection are swallowed by the two fallbacks.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        if (it.toString().hasSpecialOrDigits()) {
                            editTxt.setText(previous)
                            try {
                                editTxt.setSelection(previous.length - 1)
                            } catch (e: Exception) {
                                try {
                                   Selection.setSelection(editTxt.text,previous.length - 1)
                                } catch (e: Exception) {
                                    //Handle Non spannable exception
                                }
                            }

                        } else if (s.toString().contains(" ")) {
                            // For example, "cat dog" becomes "cat", and " cat" splits into ["",
                            // "cat"] and becomes "cat".
                            val strs = s.toString().split(" ")
                            var str = strs[0]
                            if (str.isEmpty() && strs.size > 1) {
                                str = strs[1]
                            }
                            editTxt.setText(str)
                            try {
                                editTxt.setSelection(str.length)
                            } catch (e: Exception) {
                                try {
                                    Selection.setSelection(editTxt.text,str.length)
                                } catch (e: Exception) {
                                    //Handle Non spannable exception
                                }
                            }

                        }
                    }
                }

                // Empty text hides the clear button, the ad, the pager and the tabs, and drops the
                // adapter. Any text hides the mic and the placeholder icon and caption. This
                // watcher runs alongside the length watcher registered in onCreate.
                override fun afterTextChanged(s: Editable?) {

                    val flag = s?.let { it.length == 0 } ?: false
                    clear.visibility = if (flag) View.GONE else View.VISIBLE

                    if (flag) {
                        adFrame.visibility = View.GONE
                        binding?.mic?.visibility = View.VISIBLE
                        viewPager2?.visibility = View.INVISIBLE
                        binding?.iconBg?.visibility = View.VISIBLE
                        binding?.iconBgTxt?.visibility = View.VISIBLE
                        tabLayout.removeAllTabs()
                        viewPager2?.adapter = null
                    }
                    else {
                        binding?.mic?.visibility = View.GONE
                        binding?.iconBg?.visibility = View.INVISIBLE
                        binding?.iconBgTxt?.visibility = View.INVISIBLE
                    }
                }

            })

            // Acts only on the key-down of Enter, so one press submits once. Returning false
            // passes the key on to the field's normal handling.
            editTxt.setOnKeyListener { view, keyCode, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (isInternetConnected(this@VoiceDictionaryActivity)) {
                        interstitialCount += 1
                        handleSubmit()
                    } else {
                        showToast(this@VoiceDictionaryActivity,"Check your Internet Connection")
                    }
                }
                false
            }
        }
    }

    /**
     * The native ad is requested only if its frame is not already showing. The lookup, keyboard
     * hiding and spinner all run inside the lambda given to displayMainInterstitialAd, so they
     * depend on when that helper calls it. The text is read at that moment, not at submit time.
     */
    private fun handleSubmit() {
        if (binding?.adFrame != null) {
            if (binding?.adFrame?.visibility != View.VISIBLE) {
                handleAdVisibility()
            }
        }
        displayMainInterstitialAd(this) {
            voiceDictionaryViewModel?.getData("${binding?.editTxt?.text}")
            val view = this.currentFocus
            if (view != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            binding?.viewPager2?.visibility = View.INVISIBLE
            binding?.pBar?.visibility = View.VISIBLE
        }

    }

}
