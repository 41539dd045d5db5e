package com.example.spellcheckerkeyboard.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object TranslationApi {
    /**
     * Read at each call, so the base URL can be pointed elsewhere at any time; it ends in "/".
     */
    private val baseUrl: String get() = System.getProperty("translation.base.url", "https://translate.example/")

    private val okHttpClient = OkHttpClient()

    /**
     * Blocking GET {base}translate?type=&text=&from=&to= answering JSON {"translation": "..."}.
     * Returns "" on any failure, so callers must run it off the main thread.
     */
    fun execute(type: String, inputText: String, outputCode: String, inputCode: String): String {
        return try {
            val url = "${baseUrl}translate".toHttpUrl().newBuilder()
                .addQueryParameter("type", type)
                .addQueryParameter("text", inputText)
                .addQueryParameter("from", inputCode)
                .addQueryParameter("to", outputCode)
                .build()
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) JSONObject(response.body!!.string()).optString("translation", "") else ""
            }
        } catch (e: Exception) {
            ""
        }
    }
}
