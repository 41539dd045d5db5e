/*
 * Room entity for one row of sku_details_table, keyed by product id so each subscription has at
 * most one row. Only canPurchase and productId must be given; every other column defaults to null.
 */
package com.example.spellcheckerkeyboard.subscription.localdb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One subscription product as last seen from billing; can_purchase false means the user owns it.
 */
@Entity(tableName = "sku_details_table")
data class SkuDetailsModel(
    @ColumnInfo(name = "can_purchase") val canPurchase: Boolean,
    @PrimaryKey @ColumnInfo(name = "product_id") val productId: String,
    @ColumnInfo(name = "product_type") val productType: String? = null,
    @ColumnInfo(name = "free_trial_duration") val freeTrialDuration: String? = null,
    @ColumnInfo(name = "title") val title: String? = null,
    @ColumnInfo(name = "description") val description: String? = null,
    @ColumnInfo(name = "sku_details_original_json") val skuDetailsOriginalJson: String? = null,
    @ColumnInfo(name = "price") val price: String? = null,
    @ColumnInfo(name = "free_trial_period") val freeTrialPeriod: String? = null,
    @ColumnInfo(name = "price_currency_code") val priceCurrencyCode: String? = null
) {
    /**
     * Computed from productId on each read and not stored as a field of its own.
     */
    val sku: String get() = productId
}
