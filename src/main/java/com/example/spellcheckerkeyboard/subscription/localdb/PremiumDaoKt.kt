@file:JvmName("PremiumDaoKt")

package com.example.spellcheckerkeyboard.subscription.localdb

import android.util.Log

/**
 * Accepts only one unit, like "P3D"; a compound period such as "P1Y2M" throws.
 */
fun convertToDaysOld(period: String): Int {
    Log.d("TAGFFF", "convertToDays:$period ")
    // Extract the number and the time unit from the period string
    val regex = Regex("P(\\d+)([DWMY])")
    val matchResult = regex.matchEntire(period) ?: throw IllegalArgumentException("Invalid period format")

    val (number, unit) = matchResult.destructured

    return when (unit) {
        "D" -> number.toInt() // Days
        "W" -> number.toInt() * 7 // Weeks
        "M" -> number.toInt() * 30 // Months
        "Y" -> number.toInt() * 365 // Years
        else -> throw IllegalArgumentException("Unknown time unit: $unit")
    }
}

fun convertToDays(period: String): Int {
    Log.d("TAGFFF", "convertToDays:$period")
    // Extract values for days, weeks, months, and years from the period string
    val regex = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?")
    // Units must come in Y, M, W, D order; other orders or time parts with "T" throw.
    val matchResult = regex.matchEntire(period) ?: throw IllegalArgumentException("Invalid period format: $period")

    val (years, months, weeks, days) = matchResult.destructured

    // Missing groups are empty and count as 0. Months are taken as 30 days and years as 365, so
    // "P1M2W" gives 30 + 14 = 44.
    val totalDays = (years.toIntOrNull() ?: 0) * 365 +
            (months.toIntOrNull() ?: 0) * 30 +
            (weeks.toIntOrNull() ?: 0) * 7 +
            (days.toIntOrNull() ?: 0)

    return totalDays
}
