/*
 * Declares the backend's HTTP endpoints for Retrofit. Each suspend method posts its body,
 * converted by the Retrofit converter, to a path relative to the base URL and returns the decoded
 * reply. Fetches send a RequestModel, and uploads get back a ResultModel.
 */
package network

import com.library.network.model.AdValueModel
import com.library.network.model.ConfigModel
import com.library.network.model.LocationModel
import com.library.network.model.PingModel
import com.library.network.model.RequestModel
import com.library.network.model.ResultModel
import com.library.network.model.VpStatusModel
import com.library.network.model.VpsModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's backend.
 */
interface ApiService {

    @POST("vps")
    suspend fun getVps(@Body req: RequestModel): VpsModel

    /**
     * On ping and status uploads alike, the pkg query parameter carries the package name alongside
     * the body.
     */
    @POST("ping")
    suspend fun uploadPing(@Body data: PingModel, @Query("pkg") packageName: String): ResultModel

    @POST("status")
    suspend fun uploadStatus(@Body data: VpStatusModel, @Query("pkg") packageName: String): ResultModel

    @POST("config")
    suspend fun requestConfig(@Body req: RequestModel): ConfigModel

    @POST("location")
    suspend fun requestLocation(@Body req: RequestModel): LocationModel

    @POST("ad_value")
    suspend fun reportAdValue(@Body model: AdValueModel): ResultModel
}
