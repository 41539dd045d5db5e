/*
 * Passes the premium screen's calls straight through to RepositoryPremium and adds no state of its
 * own: the product list LiveData, the details lookup and the purchase launch all come from the one
 * repository given at construction.
 */
package com.example.spellcheckerkeyboard.subscription

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails
import com.example.spellcheckerkeyboard.subscription.localdb.SkuDetailsModel

class ViewModelPremium(private val repository: RepositoryPremium) : ViewModel() {

    val subSkuDetailsModelListLiveData: LiveData<List<SkuDetailsModel>> =
        repository.subSkuDetailsModelListLiveData

    /**
     * Null until billing has answered the product's details.
     */
    fun getBySkuId(sku: String): ProductDetails? = repository.getBySkuId(sku)

    fun makePurchase(activity: Activity, productDetails: ProductDetails, allowFreeTrial: Boolean) {
        repository.makePurchase(activity, productDetails, allowFreeTrial)
    }
}
