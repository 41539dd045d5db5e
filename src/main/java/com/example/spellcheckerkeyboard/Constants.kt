/*
 * Process-wide settings; the var fields start from these values on each launch.
 */
package com.example.spellcheckerkeyboard

object Constants {


    const val preferenceName = "Spell and Pronounce"



    var remoteInterstitialCounter = 3
    var interstitialAdCounter = 1


    var fullNativeAdVisible = false


    var nativeAdColor = "#D4511E"

}
