/*
 * Builds the OkHttp client, which runs every call through the given interceptor and gives up on a
 * connect or a read after 15 seconds each.
 */
package network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ClientModule {
    /** The one HTTP client of the app. */
    @JvmStatic
    fun provideClient(interceptor: Interceptor): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
}
