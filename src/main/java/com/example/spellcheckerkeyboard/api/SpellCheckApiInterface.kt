/*
 * Retrofit interface posting text as multipart part direct_text to gram_spell_checker, returning
 * the raw ResponseBody undecoded for the caller to parse.
 */
package com.example.spellcheckerkeyboard.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SpellCheckApiInterface {
    @Multipart
    @POST("gram_spell_checker")
    fun getCorrectSpell(
        @Part("direct_text") direct_text: RequestBody
    ): Call<ResponseBody>
}
