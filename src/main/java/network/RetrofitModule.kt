package network

import com.belrador.vpn.R
import core.AppContext
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object RetrofitModule {
    /** The backend's address is the setting R.string.api_base_url. */
    @JvmStatic
    fun provideRetrofit(client: OkHttpClient, converterFactory: Converter.Factory): Retrofit = Retrofit.Builder()
        .baseUrl(AppContext.instance.getString(R.string.api_base_url))
        .client(client)
        .addConverterFactory(converterFactory)
        .build()
}
