/*
 * Holds one setting per ad placement, read from a JSON config through Gson. Each JSON key maps to
 * a property through its annotation, and every property falls back to RemoteDefaultVal(1) when no
 * value is supplied.
 */
package com.example.spellcheckerkeyboard.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, which leaves a key that is absent from the JSON at its RemoteDefaultVal(1) default.
 * Matching goes by the SerializedName string, not the property name, so keys such as
 * "splashInterstitial" and "splash-app-open" must stay exactly as written. A property can be
 * renamed without breaking parsing, but editing a key string stops that value from being read and
 * leaves the default in place.
 */
data class RemoteConfig(

    @SerializedName("openAppAdID")
    val openAppAdID: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("splash_nativeAd")
    val splashNativeAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("inner_interstitial_ads")
    val innerInterstitialAds: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("splashInterstitial")
    val admobInterstitialSplash: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("native_initial_keyboard_settings")
    val nativeInitialKeyboardSettings: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("keyboard_theme_native")
    val keyboardThemeNative: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("dashboard_native")
    val dashboardNativeAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("native_notification_ad")
    val nativeNotificationAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("splash-app-open")
    val splashAppOpen: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("pronunciation_native_ad")
    val pronunciationNativeAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("speak_and_translate_native_ad")
    val speakAndTranslateNativeAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("spell_checker_native_ad")
    val spellCheckerNativeAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("translation_native_ad")
    val translationNativeAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("voice_dictionary_native_ad")
    val voiceDictionaryNativeAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("voice_setting_native_ad")
    val voiceSettingNativeAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("keyboard_setting_native_ad")
    val keyboardSettingNativeAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("banner_ad_id")
    val bannerAdId: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("language_native_ad")
    val languageNativeAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("onboarding_full_native")
    val onboardingFullNative: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("dashboard_banner_ad")
    val dashboardBannerAd: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("showAd_after_premium")
    val showInterAdAfterPremium : RemoteDefaultVal = RemoteDefaultVal(1),



    )
