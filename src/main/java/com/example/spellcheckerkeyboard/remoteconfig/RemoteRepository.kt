package com.example.spellcheckerkeyboard.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class RemoteRepository(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    /**
     * Fetches and activates, then answers the config whether or not the fetch succeeded.
     */
    fun fetchRemoteConfig(onFetched: (RemoteConfig) -> Unit) {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            onFetched(getRemoteConfig())
        }
    }

    /**
     * Builds the config from the active values; keys missing here keep RemoteConfig's defaults,
     * and a value that is not a flag's JSON gives the defaults.
     */
    fun getRemoteConfig(): RemoteConfig {
        return try {
            val json = JsonObject()
            firebaseRemoteConfig.all.forEach { (key, value) ->
                json.add(key, JsonParser.parseString(value.asString()))
            }
            Gson().fromJson(json, RemoteConfig::class.java)
        } catch (e: Exception) {
            RemoteConfig()
        }
    }
}
