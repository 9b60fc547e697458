package network

import api.ConfigRepository
import retrofit2.Retrofit

object ApiModule {
    @JvmStatic
    fun provideApi(retrofit: Retrofit): ConfigRepository = retrofit.create(ConfigRepository::class.java)
}
