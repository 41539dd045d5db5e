/*
 * Offsets each page by minus its position times its width, cancelling ViewPager2's normal sideways
 * scroll offset.
 */
package com.example.spellcheckerkeyboard.views.Onboarding.Activity

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class HorizontalSlideTransformer: ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width
    }
}
