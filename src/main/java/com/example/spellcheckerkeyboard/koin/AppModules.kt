/*
 * Koin dependency graphs: appModule holds one shared API repository, Remote Config client, config
 * repository and subscription repository, and viewModelModule builds the view models from them.
 * Context and Application must already be registered with Koin, as androidContext() does at
 * startup.
 */
package com.example.spellcheckerkeyboard.koin

import android.app.Application
import android.content.Context
import com.example.spellcheckerkeyboard.api.SpellCheckApiRepo
import com.example.spellcheckerkeyboard.remoteconfig.RemoteClient
import com.example.spellcheckerkeyboard.remoteconfig.RemoteRepository
import com.example.spellcheckerkeyboard.remoteconfig.RemoteViewModel
import com.example.spellcheckerkeyboard.subscription.RepositoryPremium
import com.example.spellcheckerkeyboard.subscription.ViewModelPremium
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.dsl.module

/**
 * Each single is created lazily on its first get and then reused, so RemoteRepository gets the
 * same FirebaseRemoteConfig that RemoteClient initialised.
 */
val appModule = module {

    // Spell check API repository
    single { SpellCheckApiRepo() }

    // Firebase remote config
    single<FirebaseRemoteConfig> { RemoteClient().init(get<Context>()) }

    // Remote Config Repository
    single { RemoteRepository(get<FirebaseRemoteConfig>()) }

    // Subscription Repository
    single { RepositoryPremium(get<Context>()) }

}

/**
 * factory builds a new view model on every get, while the repositories passed in stay shared
 * singletons.
 */
val viewModelModule = module {

    // Remote View Model
    factory { RemoteViewModel(get<Application>(), get<RemoteRepository>()) }

    // Subscription View Model
    factory { ViewModelPremium(get<RepositoryPremium>()) }

}
