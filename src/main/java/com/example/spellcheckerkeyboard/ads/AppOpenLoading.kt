/*
 * Full-screen white loading dialog bound to an activity. Its dismiss does nothing unless the
 * dialog is showing and the activity is not finishing.
 */
package com.example.spellcheckerkeyboard.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.example.spellcheckerkeyboard.R

class AppOpenLoading (private val context: Activity) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_app_open_loading)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The white dialog fills the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun dismiss() {
        try {
            // Any exception thrown while dismissing is caught and discarded, so callers can
            // dismiss without their own guard.
            if (this.isShowing && !context.isFinishing)
                super.dismiss()
        } catch (e: Exception) {
            e.message
        }
    }
}
