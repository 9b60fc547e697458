/*
 * Builds the ApiService implementation from a configured Retrofit instance.
 */
package network

import retrofit2.Retrofit

object ApiModule {
    @JvmStatic
    fun provideApi(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
