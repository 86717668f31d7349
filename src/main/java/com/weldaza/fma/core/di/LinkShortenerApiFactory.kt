/*
 * Builds the link shortener's Retrofit service for Koin from the scope's shared Retrofit.Builder,
 * a qualified OkHttpClient and a base URL held in string resources.
 */
package com.weldaza.fma.core.di

import com.weldaza.catzpasadena.R
import linkshortener.LinkShortenerApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** Koin definition building the Retrofit service for the link shortener. */
internal class LinkShortenerApiFactory : Function2<Scope, ParametersHolder, LinkShortenerApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): LinkShortenerApi {
        val retrofitBuilder = scope.get<Retrofit.Builder>()
        val okHttpClient = scope.get<OkHttpClient>(okHttpQualifier())
        // toHttpUrl throws if the resource is not a valid http or https URL, and Retrofit rejects
        // a base URL whose path doesn't end in a slash.
        val baseUrl = scope.androidContext().getString(R.string.link_shortener_base_url).toHttpUrl()

        return retrofitBuilder
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
            .create(LinkShortenerApi::class.java)
    }

    internal companion object {
        val instance = LinkShortenerApiFactory()
    }
}
