package com.example.spellcheckerkeyboard.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

class RemoteClient {

    /**
     * The in-app defaults are RemoteConfig's own: each key holds its flag as JSON, e.g.
     * "openAppAdID" -> {"value":1}.
     */
    fun init(context: Context): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
        )
        remoteConfig.setDefaultsAsync(
            Gson().toJsonTree(RemoteConfig()).asJsonObject.entrySet().associate { it.key to it.value.toString() }
        )
        return remoteConfig
    }
}
