/*
 * Room DAO for the sku_details_table cache of billing products, plus two default methods that
 * merge fresh data into it. The ProductDetails overload picks a subscription offer and takes a
 * trial length in days from convertToDays and a paid price from it. It then inserts a new row or
 * marks an existing one purchasable. The String overload only records whether a product can be
 * purchased.
 */
package com.example.spellcheckerkeyboard.subscription.localdb

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.ProductDetails

@Dao
interface PremiumDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(skuDetailsModel: SkuDetailsModel)

    @Query("SELECT * FROM sku_details_table")
    fun getInappSkuDetails(): LiveData<List<SkuDetailsModel>>

    @Query("SELECT * FROM sku_details_table")
    fun getSubscriptionSkuDetails(): LiveData<List<SkuDetailsModel>>

    @Query("SELECT * FROM sku_details_table WHERE product_id = :sku")
    fun getById(sku: String): SkuDetailsModel?

    @Query("UPDATE sku_details_table SET can_purchase = :canPurchase WHERE product_id = :sku")
    fun update(sku: String, canPurchase: Boolean)

    @Query("DELETE FROM sku_details_table")
    fun deleteAll()

    fun insertOrUpdate(skuDetails: ProductDetails, allowFreeTrial: Boolean): ProductDetails {
        val savedDetails = getById(skuDetails.productId)

        // The first offer that passes the filter is used. With allowFreeTrial true any offer
        // passes; otherwise only offers with a single pricing phase do, since two or more phases
        // are read as a trial followed by a paid phase.
        val matchingOffer = skuDetails.subscriptionOfferDetails?.find { offer ->
            val phases = offer.pricingPhases.pricingPhaseList
            val hasFreeTrial = phases.size >= 2
            allowFreeTrial || !hasFreeTrial
        }

        // Nothing is written when there are no subscription offers, such as for an in-app product,
        // or when none pass the filter.
        if (matchingOffer == null) {
            Log.w("Billing", "No matching offer found for allowFreeTrial = $allowFreeTrial")
            return skuDetails
        }

        val pricingPhases = matchingOffer.pricingPhases.pricingPhaseList
        val hasFreePhase = pricingPhases.size >= 2

        val freePhase = if (hasFreePhase) pricingPhases[0] else null
        val paidPhase = if (hasFreePhase) pricingPhases[1] else pricingPhases[0]

        // For example, a first phase with billing period P1W gives 7 and P1M gives 30. With no
        // free phase the value is 0.
        val freeTrialInDays = freePhase?.billingPeriod?.let { convertToDays(it) } ?: 0

        val skuDetailsModel = SkuDetailsModel(
            canPurchase = true,
            productId = skuDetails.productId,
            productType = skuDetails.productType,
            freeTrialDuration = paidPhase.formattedPrice,
            title = skuDetails.title,
            description = skuDetails.description,
            skuDetailsOriginalJson = skuDetails.toString(),
            price = paidPhase.formattedPrice,
            freeTrialPeriod = freeTrialInDays.toString(),
            priceCurrencyCode = paidPhase.priceCurrencyCode
        )

        // An existing row keeps its stored price and trial values. A difference in either only
        // sets can_purchase to true.
        if (savedDetails != null) {
            if (savedDetails.freeTrialPeriod != skuDetailsModel.freeTrialPeriod || savedDetails.price != skuDetailsModel.price) {
                update(skuDetails.productId, true)
            }
        } else {
            insert(skuDetailsModel)
        }

        return skuDetails
    }

    fun insertOrUpdate(sku: String, canPurchase: Boolean) {
        val skuDetails = getById(sku)
        if (skuDetails != null) {
            if (skuDetails.canPurchase != canPurchase) {
                update(sku, canPurchase)
            }
        } else {
            val skuDetailsModel = SkuDetailsModel(canPurchase = canPurchase, productId = sku
            )
            insert(skuDetailsModel)
        }
    }
}
