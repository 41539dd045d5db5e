/*
 * Builds a Retrofit client for DictionaryApi with Gson conversion.
 */
package com.example.spellcheckerkeyboard

import com.example.spellcheckerkeyboard.api.DictionaryApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CreateDictionaryRetrofit {

    companion object {

        /**
         * Read from the system property on every access, falling back to the built-in endpoint;
         * Retrofit requires the base URL to end in a slash.
         */
        private val baseUrl: String get() = System.getProperty("dictionary.base.url", "https://api.dictionaryapi.dev/api/v2/entries/en/")

        fun getApiService(): DictionaryApi {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            return retrofit.create(DictionaryApi::class.java)
        }
    }
}
