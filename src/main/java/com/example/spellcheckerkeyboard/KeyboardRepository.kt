/*
 * Builds the fixed set of keyboard themes on the first request and caches it, so every later call
 * returns the same list instance. Each theme pairs a background drawable and a keyboard drawable
 * with two color resources and matching shift and delete icons.
 */
package com.example.spellcheckerkeyboard

import com.example.spellcheckerkeyboard.models.KeyboardThemeModel

object KeyboardRepository {

    /**
     * Null until the first getThemes call; after that it holds six themes.
     */
    private var themeList : ArrayList<KeyboardThemeModel>?=null

    /**
     * The cached list is returned directly, so any change a caller makes to it is seen by every
     * later caller. Themes are added in a fixed order, so each theme keeps the same position in
     * the list across calls.
     */
    fun getThemes(): ArrayList<KeyboardThemeModel> {
        if (themeList!=null)
            return themeList!!

        themeList= ArrayList()

        var theme1= KeyboardThemeModel(
            R.drawable.background_blue,
            R.drawable.blue_keyboard,
            R.color.white,
            R.color.black,
            R.drawable.shift_black,
            R.drawable.delete_black
        )
        themeList?.add(theme1)

        var theme2= KeyboardThemeModel(
            R.drawable.background_blackgold,
            R.drawable.blackgold_keyboard,
            R.color.black,
            R.color.white,
            R.drawable.shift_white,
            R.drawable.delete_white
        )
        themeList?.add(theme2)

        var theme3= KeyboardThemeModel(
            R.drawable.background_graybrown,
            R.drawable.graybrown_keyboard,
            R.color.graybrown,
            R.color.black,
            R.drawable.shift_black,
            R.drawable.delete_black
        )
        themeList?.add(theme3)

        var theme4= KeyboardThemeModel(
            R.drawable.background_black,
            R.drawable.black_keyboard,
            R.color.black,
            R.color.white,
            R.drawable.shift_white,
            R.drawable.delete_white
        )
        themeList?.add(theme4)


        var theme5= KeyboardThemeModel(
            R.drawable.background_red,
            R.drawable.red_keyboard,
            R.color.transparent,
            R.color.black,
            R.drawable.shift_black,
            R.drawable.delete_black
        )
        themeList?.add(theme5)

        var theme6= KeyboardThemeModel(
            R.drawable.background_pink,
            R.drawable.pink_keyboard,
            R.color.white,
            R.color.black,
            R.drawable.shift_black,
            R.drawable.delete_black
        )
        themeList?.add(theme6)

        return themeList!!
    }
}
