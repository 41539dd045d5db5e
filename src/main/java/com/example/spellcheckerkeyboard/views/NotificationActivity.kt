/*
 * Shows one notification, whose title and body are stored in the "Vibration" shared preferences,
 * and shows it only once. onCreate reads the "seen" flag and, on a fresh launch after the
 * notification was shown, clears the stored text. It then either shows the empty-state image, or
 * fills the card, loads a native ad when allowed and sets "seen" so the next fresh launch clears
 * it. Copy and share act on the body text currently shown in the card. Back goes to Dashboard when
 * this screen is the task root.
 */
package com.example.spellcheckerkeyboard.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.NativeHandler
import com.example.spellcheckerkeyboard.ads.isInternetConnected
import com.example.spellcheckerkeyboard.databinding.ActivityNotificationBinding
import com.example.spellcheckerkeyboard.isAlreadyPurchased
import com.example.spellcheckerkeyboard.log
import com.example.spellcheckerkeyboard.showToast

class NotificationActivity : BaseClass() {
    var binding : ActivityNotificationBinding? = null
private var body : String? = null
    private var title : String? = null
    /**
     * Mirrors the "seen" preference: true once the stored notification has been displayed.
     */
    private var seen = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        window.statusBarColor = ContextCompat.getColor(this@NotificationActivity, R.color.white)
        supportActionBar?.hide()
        val sharedPreferences =
            getSharedPreferences("Vibration", Context.MODE_PRIVATE)
        seen = sharedPreferences.getBoolean("seen", false) // here by default is set to false
        // One editor is reused for every write below, and each apply() commits the changes queued
        // on it so far.
        var editor = sharedPreferences.edit()

    binding?.arrowBack?.setOnClickListener {
        onBackPressed()
    }
        /**
         * an already seen notification is cleared:
         * bodyText and titleText are set to empty strings,
         * the notifications card is hidden
         * and the emptyNotifications ImageView appears
         */
        // A recreated screen (after rotation, say) keeps showing the notification it already shows.
        if (seen && savedInstanceState == null) {
            body=""
            title=""
            editor.putString("title", body.toString())
            editor.putString("body", body)
            editor.apply()
            binding?.notifications?.visibility =
                View.GONE
            binding?.emptyNotificationImg?.visibility = View.VISIBLE
            seen = false
            editor.putBoolean("seen", seen)
            editor.apply()
        }

        Log.i("title", title.toString())
        Log.i("body", body.toString())

        // Read after the clearing block, so a notification cleared just above comes back empty;
        // missing keys also default to the empty string.
        title = sharedPreferences.getString("title", "")
        body = sharedPreferences.getString("body", "")
        // The empty state needs both parts empty, so a stored title with an empty body still shows
        // the card.
        if (title.isNullOrEmpty() && body.isNullOrEmpty()) {
            binding?.notifications?.visibility =
                View.GONE
            binding?.emptyNotificationImg?.visibility = View.VISIBLE
            binding?.adFrame?.visibility = View.VISIBLE
        } else {
            // The ad loads only when the device is online, the app is not purchased and the remote
            // flag equals exactly 1. A missing config or flag fails the comparison, so no ad is
            // requested.
            if (isInternetConnected(this@NotificationActivity) && !isAlreadyPurchased(this@NotificationActivity) && getRemoteConfigViewModel().getRemoteConfig(this@NotificationActivity)?.nativeNotificationAd?.value == 1) {
                binding?.let { binding->
                    NativeHandler.loadNativeAd(this,
                        binding.adFrame,
                        R.layout.native_medium_new,
                        R.layout.shimmar_small,
                        getString(R.string.Notification_Native_AD)
                    )
                    binding.adFrame.visibility = View.VISIBLE
                }

            }else{
                log("Check Internet")
            }

            binding?.emptyNotificationImg?.visibility =
                View.GONE
            binding?.title?.text = title
            binding?.body?.text = body
            // Example: a first open displays the card and sets seen to true. The next fresh open
            // clears title and body and shows the empty image instead.
            seen = true
            editor.putBoolean("seen", seen)
            editor.apply()
        }
        Log. i("body", body.toString())

        // Copies the TextView's text rather than the field, so it copies whatever the card
        // displays.
        binding?.copy?.setOnClickListener {
            val myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
             myClipboard.setPrimaryClip(ClipData.newPlainText("", binding?.body?.text.toString()))
            showToast(this,"Text Copied!")
        }

        binding?.share?.setOnClickListener {
            // Shares the displayed body as plain text through the system chooser.
            val sh = Intent(Intent.ACTION_SEND)
            sh.type = "text/plain"
            sh.putExtra(Intent.EXTRA_TEXT, binding?.body?.text.toString())
            (startActivity(Intent.createChooser(sh, "Share via")))
        }
    }
    override fun onBackPressed() {
        // As the only activity in its task, back opens Dashboard in its place rather than leaving
        // the app.
        if (isTaskRoot) {
            val dashboardIntent = Intent(
                this@NotificationActivity,
                Dashboard::class.java
            )
            startActivity(dashboardIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
