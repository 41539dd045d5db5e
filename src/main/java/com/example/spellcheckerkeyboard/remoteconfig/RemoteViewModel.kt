package com.example.spellcheckerkeyboard.remoteconfig

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class RemoteViewModel(application: Application, private val repository: RemoteRepository) :
    AndroidViewModel(application) {

    private val _remoteConfig = MutableLiveData<RemoteConfig>()
    val remoteConfig: LiveData<RemoteConfig> get() = _remoteConfig

    /**
     * The config last posted here, else the one currently active.
     */
    fun getRemoteConfig(context: Context): RemoteConfig? {
        return _remoteConfig.value ?: repository.getRemoteConfig()
    }

    /**
     * Fetches on the splash and posts the result to remoteConfig.
     */
    fun getRemoteConfigSplash(activity: Activity) {
        repository.fetchRemoteConfig { _remoteConfig.postValue(it) }
    }
}
