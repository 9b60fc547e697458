/*
 * Builds the Retrofit instance from a client and a converter factory, against a base URL that can
 * be replaced at run time.
 */
package network

import com.belrador.vpn.R
import core.AppContext
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object RetrofitModule {
    /**
     * Null until the setter runs, and null means the resource value is used.
     */
    private var url: String? = null

    /** The backend's address: the setting R.string.api_base_url, unless a start or a test points it elsewhere first. */
    @JvmStatic
    var baseUrl: String
        get() = url ?: AppContext.instance.getString(R.string.api_base_url)
        set(value) {
            url = value
        }

    /**
     * baseUrl is read at build time, so setting it later only affects instances built afterwards.
     */
    @JvmStatic
    fun provideRetrofit(client: OkHttpClient, converterFactory: Converter.Factory): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(converterFactory)
        .build()
}
