/*
 * Runs the premium subscription screen, where the user picks a weekly, monthly or yearly plan and
 * starts a purchase. The view model's product list fills the plan prices, and the mutable
 * SelectedPackage string ties things together: card taps set and restyle it, setPricesText reads
 * it for the summary line, and the purchase button reads it to pick a SKU. A product reported as
 * not purchasable is handled as an existing subscription, and the activity moves on to
 * MainActivity. The close button and the back key share the same three-way exit routing.
 */
package com.example.spellcheckerkeyboard.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.spellcheckerkeyboard.BaseClass
import com.example.spellcheckerkeyboard.R
import com.example.spellcheckerkeyboard.ads.ShowAdAfterPremium
import com.example.spellcheckerkeyboard.ads.displayResumeInterAd
import com.example.spellcheckerkeyboard.databinding.ActivitySubscriptionBinding
import com.example.spellcheckerkeyboard.getFirstTimePreference
import com.example.spellcheckerkeyboard.hideSystemUI
import com.example.spellcheckerkeyboard.openActivity
import com.example.spellcheckerkeyboard.openPrivatePolicyLink
import com.example.spellcheckerkeyboard.setFirstTime
import com.example.spellcheckerkeyboard.isFirstTimeLanguage
import com.example.spellcheckerkeyboard.subscription.ViewModelPremium
import com.example.spellcheckerkeyboard.updateSubscriptionStatus
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionActivity : BaseClass() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding use sees the same views.
     */
    val binding: ActivitySubscriptionBinding
            by lazy { ActivitySubscriptionBinding.inflate(layoutInflater) }

    /**
     * Holds one of exactly "Weekly", "Monthly" or "Yearly", the keys every when block here matches
     * on. It starts as "Monthly", so tapping the purchase button before any card buys the monthly
     * plan.
     */
    var SelectedPackage = "Monthly"
    /**
     * The three price strings stay "0" until the observer delivers product details. They keep the
     * last formatted price so setPricesText can rebuild the summary whenever the selection
     * changes.
     */
    var weeklyPrice = "0"
    var monthlyPrice = "0"
    var yearlyPrice = "0"

    private val premiumViewModel by viewModel<ViewModelPremium>()
    /**
     * The setter is private and no method here assigns it, so every makePurchase call receives
     * false.
     */
    var allowFreeTrial: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.hideSystemUI()
        // Subscribing here, before the card listeners exist, means prices can arrive as soon as
        // the LiveData holds a value. Because observe is tied to this activity, updates come only
        // while it is started.
        setupObserver()

        this.window.apply {
            statusBarColor = ContextCompat.getColor(this@SubscriptionActivity, R.color.white)
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        supportActionBar?.hide()
        setViews()
        clickListeners()
    }

    /**
     * Hides the system UI, status bar and action bar again on each resume, so the full-screen look
     * holds when the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        window?.hideSystemUI()
        this.window.apply {
            statusBarColor = ContextCompat.getColor(this@SubscriptionActivity, R.color.white)
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        supportActionBar?.hide()
    }

    /**
     * Rebuilds the summary line from the current plan and its stored price. For example, if
     * monthlyPrice is "$4.99" and Monthly is selected, the line shows "$4.99/ Monthly". A
     * SelectedPackage outside the three keys leaves the text unchanged.
     */
    private fun setPricesText() {
        when (SelectedPackage) {
            "Weekly" -> {
                binding.tvtrialText.text = "$weeklyPrice/ Weekly"
            }

            "Monthly" -> {
                binding.tvtrialText.text = "$monthlyPrice/ Monthly"
            }

            "Yearly" -> {
                binding.tvtrialText.text = "$yearlyPrice/ Yearly"
            }
        }
    }

    private fun clickListeners() {
        // Maps the selected plan to a SKU ID, which must match the strings the observer checks.
        // When getBySkuId returns null, for instance before product details have loaded, the tap
        // does nothing.
        binding.subcriptionBtn.setOnClickListener {
            when (SelectedPackage) {
                "Weekly" -> {
                   val weeklyProduct = premiumViewModel.getBySkuId("sku_weekly_sub_grammar")
                    if (weeklyProduct != null) {
                        Log.d("sub", "clickListeners: Weekly selected")
                        premiumViewModel.makePurchase(this, weeklyProduct, allowFreeTrial)
                    }
                }

                "Monthly" -> {

                    val monthlyProduct = premiumViewModel.getBySkuId("sku_monthly_sub_grammar")
                    if (monthlyProduct != null) {
                        premiumViewModel.makePurchase(this, monthlyProduct,allowFreeTrial)
                        Log.d("sub", "clickListeners: monthlu selected")
                    }
                }

                "Yearly" -> {
                    val yearlyProduct = premiumViewModel.getBySkuId("sku_yearly_sub_grammar")
                    if (yearlyProduct != null) {
                        premiumViewModel.makePurchase(this, yearlyProduct,allowFreeTrial)
                        Log.d("sub", "clickListeners: Yearly selected")
                    }
                }
            }
        }
        // Uses the same routing as onBackPressed. Inside these lambdas, super.onBackPressed calls
        // the base class version, so it does not loop back into the override below.
        binding.closeSubscription.setOnClickListener {

            // Compared with == true, so only an actual true result takes the first-launch path.
            // That path clears the flag, opens Dashboard and finishes, so the user cannot go back
            // to this screen.
            if (getFirstTimePreference(this) == true) {
                setFirstTime(this, false)
                isFirstTimeLanguage = false
                openActivity(this, Dashboard::class.java)
                finish()
                return@setOnClickListener
            } else {
                // When the screen was opened from outside the app, the interstitial ad is shown
                // first, and its completion lambda performs the default back navigation.
                if (intent.getBooleanExtra("isFromOutSideApp", false)) {
                    displayResumeInterAd {
                        super.onBackPressed()
                    }
                    return@setOnClickListener

                } else {
                    // The FromSplash flag is cleared before navigating, so the special route is
                    // used only once. Dashboard is started without finish, so this activity stays
                    // on the back stack.
                    if (sharedPref!!.getBoolean("FromSplash", false)) {
                        sharedPref!!.putBoolean("FromSplash", false)
                        isFirstTimeLanguage = false
                        startActivity(Intent(this, Dashboard::class.java))
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        }

        binding.tvPrivacy.setOnClickListener {
            openPrivatePolicyLink()
        }
        // Makes links in the cancel-subscription text respond to taps; without it, link spans in
        // that TextView would not be clickable.
        binding.tvCancelSubscription.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Each card listener sets the selection, styles its own card as selected and the other two as
     * unselected, then refreshes the summary. Any new plan must be added to all three listeners,
     * or an old selection could stay highlighted.
     */
    private fun setViews() {
        binding.containerMonthlyPackage.setOnClickListener {
            SelectedPackage = "Monthly"

            // Minimize other packages

            styleSelectedPackage(
                this,
                binding.containerMonthlyPackage,
                binding.lineDividerMonthly,
                binding.tvMonthly,
                binding.tvPriceMonthly
            )


            styleUNSelectedPackage(
                this,
                binding.containerWeeklyPackage,
                binding.lineDividerWeekly,
                binding.tvWeekly,
                binding.tvPriceWeekly
            )
            styleUNSelectedPackage(
                this,
                binding.containerYearlyPackage,
                binding.lineDividerYearly,
                binding.tvYearly,
                binding.tvPriceYearly
            )
            setPricesText()
        }

        binding.containerWeeklyPackage.setOnClickListener {
            SelectedPackage = "Weekly"
            styleSelectedPackage(
                this,
                binding.containerWeeklyPackage,
                binding.lineDividerWeekly,
                binding.tvWeekly,
                binding.tvPriceWeekly
            )


            styleUNSelectedPackage(
                this,
                binding.containerYearlyPackage,
                binding.lineDividerYearly,
                binding.tvYearly,
                binding.tvPriceYearly
            )
            styleUNSelectedPackage(
                this,
                binding.containerMonthlyPackage,
                binding.lineDividerMonthly,
                binding.tvMonthly,
                binding.tvPriceMonthly
            )
            setPricesText()
        }

        binding.containerYearlyPackage.setOnClickListener {
            SelectedPackage = "Yearly"
            styleSelectedPackage(
                this,
                binding.containerYearlyPackage,
                binding.lineDividerYearly,
                binding.tvYearly,
                binding.tvPriceYearly
            )


            styleUNSelectedPackage(
                this,
                binding.containerWeeklyPackage,
                binding.lineDividerWeekly,
                binding.tvWeekly,
                binding.tvPriceWeekly
            )
            styleUNSelectedPackage(
                this,
                binding.containerMonthlyPackage,
                binding.lineDividerMonthly,
                binding.tvMonthly,
                binding.tvPriceMonthly
            )
            setPricesText()

        }


    }

    /**
     * Resets a card to the unselected background and black text, and shrinks it to the _100sdp
     * height so the selected card, at _115sdp, stands out.
     */
    private fun styleUNSelectedPackage(
        context: Context,
        container: ConstraintLayout,
        lineDivider: View,
        titleTextView: TextView,
        priceTextView: TextView
    ) {
        // Set unselected background
        container.setBackgroundResource(R.drawable.bg_unselected_package)

        // Assigning the params back through the setter is what makes the view lay out again at the
        // new height; only changing the field on the existing object would not request a new
        // layout.
        val layoutParams = container.layoutParams
        layoutParams.height = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._100sdp)
        container.layoutParams = layoutParams
        // Update line divider color
        lineDivider.setBackgroundResource(R.color.black)

        // Update text colors
        val textColor = ContextCompat.getColor(context, R.color.black)
        titleTextView.setTextColor(textColor)
        priceTextView.setTextColor(textColor)
    }

    /**
     * Mirrors styleUNSelectedPackage with the selected background, the selected_package colour for
     * the divider and texts, and the taller _115sdp height.
     */
    private fun styleSelectedPackage(
        context: Context,
        container: ConstraintLayout,
        lineDivider: View,
        titleTextView: TextView,
        priceTextView: TextView
    ) {
        // Set selected background
        container.setBackgroundResource(R.drawable.bg_selected_package)

        val layoutParams = container.layoutParams
        layoutParams.height = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._115sdp)
        container.layoutParams = layoutParams
        // Update line divider color
        lineDivider.setBackgroundResource(R.color.selected_package)

        // Update text colors
        val textColor = ContextCompat.getColor(context, R.color.selected_package)
        titleTextView.setTextColor(textColor)
        priceTextView.setTextColor(textColor)
    }

    /**
     * Each emitted list is scanned in full. For every known SKU, the observer updates that card's
     * price, stores it and refreshes the summary line, so the summary follows whichever price
     * arrives last. SKUs outside the three handled IDs are ignored.
     */
    private fun setupObserver() {
        premiumViewModel.subSkuDetailsModelListLiveData.observe(this) {
            for (i in it) {
                when (i.sku) {
                    "sku_weekly_sub_grammar" -> {
                        // Weekly Subscription
                        Log.d("Observer", "Weekly: ${i.price} / ${i.freeTrialPeriod}")
                        binding.tvPriceWeekly.text = i.price.toString()
                        weeklyPrice = i.price.toString()
                        setPricesText()
                        // A product that cannot be purchased is treated as already owned. The code
                        // saves the subscription status, sets the ad-suppression purchase flag,
                        // then opens MainActivity and finishes this screen.
                        if (!i.canPurchase) {
                            with(Dispatchers.IO) {
                                updateSubscriptionStatus(this@SubscriptionActivity, true)
                                ShowAdAfterPremium.getInstance().setPurchaseStatus(true)
                                runOnUiThread {
                                    startActivity(
                                        Intent(
                                            this@SubscriptionActivity,
                                            MainActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                            }
                        }
                    }

                    "sku_monthly_sub_grammar" -> {
                        // Monthly Subscription
                        Log.d("Observer", "Monthly: ${i.price} / ${i.freeTrialPeriod}")
                        binding.tvPriceMonthly.text = i.price.toString()
                        monthlyPrice = i.price.toString()
                        setPricesText()
                        // Same owned-subscription handling as the weekly branch, triggered by the
                        // monthly product.
                        if (!i.canPurchase) {
                            with(Dispatchers.IO) {
                                updateSubscriptionStatus(this@SubscriptionActivity, true)
                                ShowAdAfterPremium.getInstance().setPurchaseStatus(true)
                                runOnUiThread {
                                    startActivity(
                                        Intent(
                                            this@SubscriptionActivity,
                                            MainActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                            }
                        }
                    }

                    "sku_yearly_sub_grammar" -> {
                        // Yearly Subscription
                        Log.d("Observer", "Yearly: ${i.price} / ${i.freeTrialPeriod}")
                        binding.tvPriceYearly.text = i.price.toString()
                        yearlyPrice = i.price.toString()
                        setPricesText()
                        // Same owned-subscription handling as the other branches, triggered by the
                        // yearly product.
                        if (!i.canPurchase) {
                            with(Dispatchers.IO) {
                                updateSubscriptionStatus(this@SubscriptionActivity, true)
                                ShowAdAfterPremium.getInstance().setPurchaseStatus(true)
                                runOnUiThread {
                                    startActivity(
                                        Intent(
                                            this@SubscriptionActivity,
                                            MainActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Back-key routing identical to the close button: the first launch goes to Dashboard and
     * finishes, an entry from outside the app shows the resume ad before going back, and an entry
     * from the splash screen opens Dashboard once. Otherwise it falls through to the default back
     * behaviour.
     */
    override fun onBackPressed() {
        if (getFirstTimePreference(this) == true) {
            setFirstTime(this, false)
            isFirstTimeLanguage = false
            openActivity(this, Dashboard::class.java)
            finish()
            return
        } else {
            if (intent.getBooleanExtra("isFromOutSideApp", false)) {
                displayResumeInterAd {
                    super.onBackPressed()
                }
                return

            } else {
                // Clearing FromSplash here means a second back press on this screen falls through
                // to the default back behaviour.
                if (sharedPref!!.getBoolean("FromSplash", false)) {
                    sharedPref!!.putBoolean("FromSplash", false)
                    isFirstTimeLanguage = false
                    startActivity(Intent(this, Dashboard::class.java))
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

}
