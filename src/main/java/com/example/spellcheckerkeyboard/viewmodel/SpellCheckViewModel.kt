/*
 * Sends text to a remote spell-check service through Retrofit and exposes the corrected answer as
 * read-only LiveData. spellCheckWithAiApi enqueues the request asynchronously, and the callback
 * writes the result.
 */
package com.example.spellcheckerkeyboard.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.spellcheckerkeyboard.api.SpellCheckerRetrofit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpellCheckViewModel:ViewModel() {

    /**
     * Never set in this class; it is left for callers to write and observe.
     */
    val forSetColor = MutableLiveData<Boolean>()

    private var _resultApiSpellCheck = MutableLiveData<String>()
    val resultApiSpellCheck: LiveData<String> get() = _resultApiSpellCheck


    fun spellCheckWithAiApi(inputText: String){
        Log.e("spellchecker", "spellCheckWithAiApi: " )

        // The input is sent as a raw text/plain body, not as JSON.
        val textBody =inputText.toRequestBody("text/plain".toMediaType())

        SpellCheckerRetrofit.getSpellCheckApi().getCorrectSpell(textBody).enqueue(object :Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Log.e("spellchecker", "onResponse------>: ", )
                // Non-2xx responses are ignored, which leaves the previous result unchanged.
                if (response.isSuccessful){
                    // An empty body yields a null result
                    val jsonObject = response.body()?.string()?.let { JSONObject(it) }
                    // A missing Answer is key yields an empty string.
                    val answer = jsonObject?.optString("Answer is","")
                    _resultApiSpellCheck.value = answer

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Failures are only logged; the result LiveData keeps its previous value.
                Log.e("spellcheckerTAG", "onFailure     "+t.message )
            }

        })

    }



}
