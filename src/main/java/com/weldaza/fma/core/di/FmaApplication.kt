/*
 * Starts Koin as the application is created, registering one module that other code resolves from
 * the global container.
 */
package com.weldaza.fma.core.di

import android.app.Application
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Shared by the provider and by lookups so both address the same named client.
 */
fun okHttpQualifier() = named("okHttp")

class FmaApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@FmaApplication)
            modules(module {
                // A factory, so each lookup gets its own unconfigured builder.
                factory { Retrofit.Builder() }
                single(okHttpQualifier()) { OkHttpClient() }
                single(definition = AuthorizationUriDefinition.instance)
                single(definition = LinkShortenerApiFactory.instance)
            })
        }
    }
}
