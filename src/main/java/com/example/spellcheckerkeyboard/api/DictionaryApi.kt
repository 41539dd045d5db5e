/*
 * Retrofit interface that fetches a VoiceDictionaryModel, putting the word as the path segment
 * after the base URL.
 */
package com.example.spellcheckerkeyboard.api

import com.example.spellcheckerkeyboard.models.VoiceDictionaryModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DictionaryApi {
    @GET("{word}")
    fun getTitle(@Path("word") word: String): Call<VoiceDictionaryModel>
}
