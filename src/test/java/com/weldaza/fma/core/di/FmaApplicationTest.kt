/*
 * Checks the Koin graph that the application builds under Robolectric by reading the global
 * container; Koin is stopped after each test so the next launch can start it again.
 */
package com.weldaza.fma.core.di

import android.net.Uri
import java.lang.reflect.Proxy
import linkshortener.LinkShortenerApi
import okhttp3.OkHttpClient
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.*
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class FmaApplicationTest {
    private val koin get() = GlobalContext.get()

    @After
    fun stop() = stopKoin()

    @Test
    fun givesRedirectUri() = assertEquals("com.example.studioapp://authorize", koin.get<Uri>().toString())

    @Test
    fun buildsLinkShortenerApi() {
        val handler = Proxy.getInvocationHandler(koin.get<LinkShortenerApi>())
        // Reads the Retrofit instance that created the proxy through its handler's synthetic
        // outer-instance field.
        val retrofit = handler.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(handler) as Retrofit
        assertEquals("http://localhost/", retrofit.baseUrl().toString())
        // The same instance, so Retrofit calls through the qualified singleton client.
        assertSame(koin.get<OkHttpClient>(okHttpQualifier()), retrofit.callFactory())
    }
}
