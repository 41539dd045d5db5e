package com.example.spellcheckerkeyboard.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * One remote flag, stored remotely as {"value": n}; the screens treat 1 as on.
 */
data class RemoteDefaultVal(
    @SerializedName("value")
    val value: Int?
)
