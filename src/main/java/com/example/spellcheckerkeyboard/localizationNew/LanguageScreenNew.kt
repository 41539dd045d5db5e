/*
 * Lets the user pick an app language from a fixed, searchable list, then moves on to onboarding or
 * the dashboard. onCreate wires everything: it may load a native ad, reads the saved language into
 * selectedCountryCode, and builds a CountryAdapter whose click callback updates that field and the
 * header label. The search box filters the adapter on each edit. The next button and back press
 * read selectedCountryCode when they fire, and getFirstTimePreference decides where the user goes.
 */
package com.example.spellcheckerkeyboard.localizationNew

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.ads.displayMainInterstitialAdEveryTime
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.ActivityLanguageScreenNewBinding
import com.example.spellcheckerkeyboard.getFirstTimePreference
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.log
import com.example.spellcheckerkeyboard.openActivity
import com.example.spellcheckerkeyboard.views.Dashboard
import com.example.spellcheckerkeyboard.views.Onboarding.Activity.OnboardingScreen

class LanguageScreenNew : BaseClass() {
    /**
     * Language code of the current choice, read from LocaleHelper in onCreate; while it is null,
     * the next button and back press do nothing.
     */
    private var selectedCountryCode: String? = null
    private lateinit var countryAdapter: CountryAdapter

    private val binding: ActivityLanguageScreenNewBinding by lazy {
        ActivityLanguageScreenNewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this,R.color.white)

        this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()

        // Remote config is fetched only when online and not purchased; a null result makes the
        // check below fall back to 0, so no ad loads.
        val remoteConfig = if (isInternetConnected(this) && !isAlreadyPurchased(this)) {
            getRemoteConfigViewModel().getRemoteConfig(this)
        } else null

        // The ad frame is shown only when languageNativeAd holds exactly 1; any other value, or a
        // missing config, just logs.
        if ((remoteConfig?.languageNativeAd?.value ?: 0) == 1) {
            binding?.let {
                val adUnitId = getString(R.string.Language_Native_AD)
                NativeHandler.loadNativeAd(
                    this,
                    it.adFrame,
                    R.layout.native_medium_new,
                    R.layout.shimmar_small,
                    adUnitId
                )
                it.adFrame.visibility = View.VISIBLE
            }
        } else {
            log("Check Internet")
        }

        if (!getFirstTimePreference(this)) {
            binding.backLanguage.visibility = View.VISIBLE
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With no selection the press is swallowed and the screen stays; the
                // non-first-time branch closes without applying the locale.
                selectedCountryCode?.let { languageCode ->
                    if (getFirstTimePreference(this@LanguageScreenNew)) {
                        LocaleHelper.setLocale(this@LanguageScreenNew, languageCode)
                        openActivity(this@LanguageScreenNew, OnboardingScreen::class.java)
                        finish()
                    } else {
                        finish()
                    }
                }
            }
        })

        selectedCountryCode = LocaleHelper.getSelectedLanguage(this)
        // If the saved code is not in getCountries, the label is set to null and shows empty.
        val selectedCountry = getCountries().find { it.languageCode == selectedCountryCode }
        binding.textViewCurrentSelectedCountry.text = selectedCountry?.name

        binding.localizationRecycler.layoutManager = LinearLayoutManager(this)
        // The lambda may refer to countryAdapter because it runs only on a click, after this
        // assignment has finished.
        countryAdapter = CountryAdapter(getCountries(), selectedCountryCode) { country ->
            selectedCountryCode = country.languageCode
            countryAdapter.updateSelection(country.languageCode)
            binding.textViewCurrentSelectedCountry.text = country.name
        }
        binding.localizationRecycler.adapter = countryAdapter

        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                countryAdapter.filter(query)
                // Checked after filter so itemCount is the filtered count; a query matching
                // nothing gives 0 and shows the no-results text.
                binding.textViewNoResults.visibility =
                    if (countryAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        })

        binding.nextButton.setOnClickListener {
            selectedCountryCode?.let { languageCode ->
                LocaleHelper.setLocale(this, languageCode)
                if (getFirstTimePreference(this)) {
                    openActivity(this, OnboardingScreen::class.java)
                    finish()
                } else {
                    displayMainInterstitialAdEveryTime {
                        startActivity(Intent(this, Dashboard::class.java))
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        finish()
                    }
                }
            }
        }

        binding.backLanguage.setOnClickListener {
            finish()
        }
    }

    /**
     * Builds a new list on each call; onCreate calls it twice, once for the header lookup and once
     * for the adapter.
     */
    private fun getCountries(): List<Country> {
        return listOf(
            Country("English", "English", "en"),
            Country("Bengali", "বাংলা", "bn"),
            Country("French", "Français", "fr"),
            Country("Indonesian", "Indonesia", "in"),
            Country("Hindi", "हिन्दी", "hi"),
            Country("Turkish", "Türkçe", "tr"),
            Country("Spanish", "Español", "es"),
            Country("Japanese", "日本語", "ja"),
            Country("Thai", "แบบไทย", "th"),
            Country("German", "Deutsch", "de"),
            Country("Russian", "Русский", "ru"),
            Country("Italy", "Italia", "it"),
            Country("Korean", "한국인", "ko"),
            Country("Portuguese", "português", "pt")
        )
    }
}
