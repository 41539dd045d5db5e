/*
 * Builds the spell-check Retrofit service from a configurable base URL and one shared OkHttp
 * client.
 */
package com.example.spellcheckerkeyboard.api

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class SpellCheckerRetrofit {
    companion object {
        /**
         * Read from the system property on every access, falling back to the fixed URL when unset.
         */
        private val baseUrl: String get() = System.getProperty("spellcheck.base.url", "https://spellcheck.example/")
        /**
         * Created once and shared by every service built below, with 90-second connect, read and
         * write timeouts.
         */
        private var okHttpClient = OkHttpClient.Builder()
            .connectTimeout(90, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(90, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(90, java.util.concurrent.TimeUnit.SECONDS)
            .build()
        /**
         * Builds a fresh Retrofit per call; its executor posts enqueue callbacks to the main
         * looper, so they run on the UI thread.
         */
        fun getSpellCheckApi(): SpellCheckApiInterface {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addConverterFactory(ToStringConverterFactory())
                .build()
                .create(SpellCheckApiInterface::class.java)
        }
    }
}
