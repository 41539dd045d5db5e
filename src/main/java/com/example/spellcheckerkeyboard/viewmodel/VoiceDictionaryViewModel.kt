/*
 * Looks up a word through a Retrofit dictionary service and publishes the outcome. The meanings of
 * every returned entry go to list, and an empty or missing body sets responseCheck to true. The
 * request is enqueued, so getData returns before either LiveData changes, and a failed call
 * changes neither.
 */
package com.example.spellcheckerkeyboard.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.spellcheckerkeyboard.CreateDictionaryRetrofit
import com.example.spellcheckerkeyboard.models.Meaning
import com.example.spellcheckerkeyboard.models.VoiceDictionaryModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoiceDictionaryViewModel : ViewModel() {

    val list = MutableLiveData<List<Meaning>>()
    /**
     * Only ever posted as true; a later successful lookup updates list and leaves this value as it
     * was.
     */
    var responseCheck = MutableLiveData<Boolean>()

    fun getData(word:String){
        Log.i( "dictionaryWords",word)
        val result = CreateDictionaryRetrofit.getApiService()?.getTitle(word)
        Log.i("result", result.toString())
        try {
            // If getApiService returns null, result is null and this !! throws; the empty catch
            // absorbs it and nothing is posted.
            result!!.enqueue(
                object : Callback<VoiceDictionaryModel> {
                    override fun onResponse(
                        call: Call<VoiceDictionaryModel>,
                        response: Response<VoiceDictionaryModel>,
                    ) {
                        // Retrofit gives a null body for non-2xx responses, so an HTTP error also
                        // lands here, just like an empty result.
                        if (response.body().isNullOrEmpty()){
                            responseCheck.postValue(true)
                        }else{
                            Log.i("responseBody", response.body().toString())
                            Log.i("responseBody", response.code().toString())
                            Log.i("responseBody", response.errorBody().toString())
                            // The meanings of all entries are posted together, in entry order, so
                            // none is lost to a later post.
                            response.body()?.forEach {
                                Log.i("Meaning", it.meanings.toString())
                            }
                            list.postValue(response.body()?.flatMap { it.meanings })

                        }
                    }

                    // Network or parsing failures are only logged here, so observers get no
                    // signal.
                    override fun onFailure(call: Call<VoiceDictionaryModel>, t: Throwable) {
                        Log.i("VoiceDictionary", "onFailure" + t.message)
                    }
                }
            )
        }catch (e:Exception){

        }
    }




}
