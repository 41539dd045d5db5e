/*
 * Shows a bottom-anchored, full-width rating dialog whose emoji and action text follow the star
 * rating. Ratings one to four point the action text at a feedback email. Five points it at the
 * store listing and records a flag in preferences. The exit button either closes the dialog or
 * finishes the whole task, depending on the label passed in. ratingState carries the chosen branch
 * from the rating listener to the click handler.
 */
package com.example.spellcheckerkeyboard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.example.spellcheckerkeyboard.databinding.ExitDisplayBinding

class ExitDisplayClass(context: Activity) : Dialog(context) {


    var binding: ExitDisplayBinding? = null

    private var ratingState = 0


    /**
     * Builds and shows a separate Dialog on each call rather than displaying this one; cancelTxt
     * decides the exit button's behaviour by matching localized strings.
     */
    fun ratingDialog(context: Activity, resources: Resources, cancelTxt: String) {

        val dialog = Dialog(context)
        binding = ExitDisplayBinding.inflate(layoutInflater)
        dialog.setContentView(binding!!.root)
        val exitBtn: Button = dialog.findViewById(R.id.exit)
        exitBtn.text = cancelTxt
        val rateTxt: TextView = dialog.findViewById(R.id.rate)
        // Starts at four stars so the initial state matches the rate4 image and ratingState 0, the
        // feedback branch.
        binding?.ratingBar?.rating = 4f
        binding?.emojiImg?.setImageResource(R.drawable.rate4)
        exitBtn.setOnClickListener {
            // Any label other than the cancel or not_now strings leaves the button doing nothing.
            if (cancelTxt == context.getString(R.string.cancel)) {
                dialog.dismiss()
            } else if (cancelTxt == context.getString(R.string.not_now)  ) {
                ActivityCompat.finishAffinity(context)
            }
        }

        binding?.ratingBar?.onRatingBarChangeListener =
            OnRatingBarChangeListener { ratingBar: RatingBar?, rating: Float, fromUser: Boolean ->
                when (binding!!.ratingBar.rating.toInt()) {
                    1 -> {
                        binding?.emojiImg?.setImageResource(R.drawable.rate1)
                        rateTxt.text = context.getString(R.string.feedback)
                        ratingState = 0
                    }

                    2 -> {
                        binding?.emojiImg?.setImageResource(R.drawable.rate2)
                        rateTxt.text = context.getString(R.string.feedback)
                        ratingState = 0
                    }

                    3 -> {
                        binding?.emojiImg?.setImageResource(R.drawable.rate3)
                        rateTxt.text = context.getString(R.string.feedback)
                        ratingState = 0
                    }

                    4 -> {
                        binding?.emojiImg?.setImageResource(R.drawable.rate4)
                        rateTxt.text = context.getString(R.string.feedback)
                        ratingState = 0
                    }

                    5 -> {
                        binding?.emojiImg?.setImageResource(R.drawable.rate5)
                        rateTxt.text = context.getString(R.string.rate_us)
                        ratingState = 1
                    }
                }
            }


        rateTxt.setOnClickListener { v: View? ->
            if (ratingState == 0) {
                try {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "message/rfc822"
                    emailIntent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("feedback@studio.example")
                    )
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Spell & Pronounce")
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Kindly tell us which issues you are facing?")
                    emailIntent.setPackage("com.google.android.gm")
                    context.startActivity(Intent.createChooser(emailIntent, "Send mail"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (ratingState == 1) {
                // Stores dialogCheck as true in the Vibration preferences file, then dismisses the
                // dialog and opens the store listing for this package.
                val edit: SharedPreferences.Editor = context.getSharedPreferences("Vibration", Context.MODE_PRIVATE).edit()
                edit.putBoolean("dialogCheck", true)
                edit.apply()
                dialog.dismiss()
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    )
                )
            }
        }

        // Copies the current window attributes and widens them to the screen's pixel width. It
        // then anchors the window at the bottom with a transparent background so the layout's own
        // shape shows.
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = width
        dialog.window?.attributes = layoutParams
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }


}
