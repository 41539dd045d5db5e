/*
 * Runs the billing DAO against an in-memory Room database, with no billing connection, and checks
 * the period parser. Product details are built from JSON, so each case states its offers directly
 * as lists of price and billing-period phases.
 */
package com.example.spellcheckerkeyboard

import androidx.room.Room
import com.android.billingclient.api.ProductDetails
import com.example.spellcheckerkeyboard.subscription.localdb.BillingDbInstance
import com.example.spellcheckerkeyboard.subscription.localdb.SkuDetailsModel
import com.example.spellcheckerkeyboard.subscription.localdb.convertToDays
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingRulesTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BillingDbInstance::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.skuDetailsDao()

    @After fun tearDown() { db.close(); stopKoin() }

    // Play's product JSON: each offer is a list of (price, period) phases; two phases = a free trial first.
    private fun product(id: String, vararg offers: List<Pair<String, String>>): ProductDetails {
        val json = offers.joinToString(",", "[", "]") { phases ->
            phases.joinToString(",", "{\"offerIdToken\":\"t\",\"pricingPhases\":[", "]}") {
                "{\"formattedPrice\":\"${it.first}\",\"billingPeriod\":\"${it.second}\",\"priceCurrencyCode\":\"USD\"}"
            }
        }
        // The constructor that takes the JSON string is reached by reflection and made accessible.
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("{\"productId\":\"$id\",\"type\":\"subs\",\"subscriptionOfferDetails\":$json}")
    }

    /**
     * Two phases, the first free for one week, so this offer counts as a trial.
     */
    private val trial = listOf("Free" to "P1W", "\$2.99" to "P1M")
    private val plain = listOf("\$3.99" to "P1M")

    @Test fun insertOrUpdateDetailsStoresTheOfferThatFitsTheTrialChoice() {
        dao.insertOrUpdate(product("a", trial, plain), true)
        dao.insertOrUpdate(product("b", trial, plain), false)
        dao.insertOrUpdate(product("c", trial), false)
        val a = dao.getById("a")!!
        // With trials allowed, a's first offer is chosen: the stored price is its paid phase, and
        // P1W becomes 7 days.
        assertEquals("\$2.99" to "7", a.price to a.freeTrialPeriod)
        assertTrue(a.canPurchase)
        val b = dao.getById("b")!!
        // b may not take a trial, so the single-phase offer is stored with a trial of 0 days.
        assertEquals("\$3.99" to "0", b.price to b.freeTrialPeriod)
        // c has only a trial offer, so nothing fits and no row is written.
        assertNull(dao.getById("c"))
    }

    @Test fun insertOrUpdateDetailsReopensOnlyAChangedPlan() {
        dao.insert(SkuDetailsModel(false, "m", price = "\$3.99", freeTrialPeriod = "0"))
        // The price matches the stored row, so the owned state is kept.
        dao.insertOrUpdate(product("m", plain), false)
        assertFalse(dao.getById("m")!!.canPurchase)
        dao.insertOrUpdate(product("m", listOf("\$4.99" to "P1M")), false)
        assertTrue(dao.getById("m")!!.canPurchase)
    }

    @Test fun insertOrUpdateBySkuStoresTheOwnedState() {
        dao.insertOrUpdate("w", false)
        assertFalse(dao.getById("w")!!.canPurchase)
        dao.insertOrUpdate("w", true)
        assertTrue(dao.getById("w")!!.canPurchase)
    }

    @Test fun convertToDaysAddsCompoundPeriodsAndRejectsOthers() {
        assertEquals(3, convertToDays("P3D"))
        // A month counts as 30 days and a week as 7, so 30 + 14 = 44.
        assertEquals(44, convertToDays("P1M2W"))
        assertEquals(365 + 60 + 21 + 4, convertToDays("P1Y2M3W4D"))
        // These are rejected: no leading P, units out of order, a time part, and an unknown unit.
        listOf("3D", "P1D2W", "PT12H", "P1X").forEach { p ->
            assertThrows(IllegalArgumentException::class.java) { convertToDays(p) }
        }
    }
}
