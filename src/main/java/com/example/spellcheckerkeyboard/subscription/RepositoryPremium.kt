/*
 * Keeps a Room table of three subscription products in step with billing, and launches purchases.
 * Setup is a chain of callbacks. A successful connection queries product details, which are cached
 * in memory for purchasing and queued for storage. Only then are existing purchases queried and
 * turned into per-product ownership rows. Purchase updates from the billing listener go through
 * the same ownership step, and screens read the table through the exposed LiveData and look up
 * cached details by id before calling makePurchase.
 */
package com.example.spellcheckerkeyboard.subscription

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.spellcheckerkeyboard.subscription.localdb.BillingDbInstance
import com.example.spellcheckerkeyboard.subscription.localdb.SkuDetailsModel
import java.util.concurrent.Executors

/**
 * Connects to billing once, stores the three subscriptions with their prices, then marks each as
 * owned (can_purchase false) or not from the user's purchases. Room work runs on one background
 * thread, in order, since Room refuses main-thread queries.
 */
class RepositoryPremium(context: Context) {

    private val subSkus = listOf("sku_weekly_sub_grammar", "sku_monthly_sub_grammar", "sku_yearly_sub_grammar")

    private val dao = BillingDbInstance.getInstance(context).skuDetailsDao()
    /**
     * A single thread runs database writes in the order they are queued. So the details rows
     * queued in queryProductDetails are written before the ownership pass that processPurchases
     * queues later, and they cannot overwrite it.
     */
    private val dbExecutor = Executors.newSingleThreadExecutor()
    /**
     * Filled from the billing callback once details arrive, keyed by product id; it stays empty
     * until then.
     */
    private val productDetailsMap = HashMap<String, ProductDetails>()

    val subSkuDetailsModelListLiveData: LiveData<List<SkuDetailsModel>> = dao.getSubscriptionSkuDetails()

    /**
     * Failed update results and null purchase lists are dropped, so table rows keep their last
     * state.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                processPurchases(purchases)
            }
        }
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails()
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryProductDetails() {
        val products = subSkus.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetailsList.forEach { productDetailsMap[it.productId] = it }
                // Stored without trial offers, as the paywall purchases them (allowFreeTrial false).
                dbExecutor.execute { productDetailsList.forEach { dao.insertOrUpdate(it, false) } }
                // Purchases are queried only after details succeed and their insert is already
                // queued.
                queryPurchases()
            }
        }
    }

    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                processPurchases(purchases)
            }
        }
    }

    /**
     * Owned products become not purchasable, every other subscription purchasable.
     */
    private fun processPurchases(purchases: List<Purchase>) {
        // Pending or any other non-purchased state counts as not owned.
        val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // One purchase can list several products, so all of them are collected.
        val ownedSkus = owned.flatMap { it.products }
        // Every one of the three ids is written. For example, owning only the monthly one gives
        // weekly true, monthly false and yearly true, and an empty purchase list makes all three
        // purchasable.
        dbExecutor.execute { subSkus.forEach { dao.insertOrUpdate(it, it !in ownedSkus) } }
    }

    fun getBySkuId(sku: String): ProductDetails? = productDetailsMap[sku]

    /**
     * Launches the flow with the product's first offer that fits allowFreeTrial (an offer with two
     * or more pricing phases has a free trial).
     */
    fun makePurchase(activity: Activity, productDetails: ProductDetails, allowFreeTrial: Boolean) {
        // Offers are tried in the order billing lists them. With allowFreeTrial false and offers
        // [a trial with two phases, a plain offer with one], the plain offer is chosen.
        val offer = productDetails.subscriptionOfferDetails?.find {
            allowFreeTrial || it.pricingPhases.pricingPhaseList.size < 2
        } ?: return
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offer.offerToken)
            .build()
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams)).build()
        )
    }
}
