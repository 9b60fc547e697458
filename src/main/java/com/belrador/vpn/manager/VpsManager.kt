/*
 * Picks a free and a pro VPN server and reports connection telemetry. The init block loads
 * certificate settings and the server list from a saved preference or a decrypted bundled asset,
 * then publishes that list without pinging. fetchVps then tries the remote list, saves it, pings
 * every host and selects servers, and falls back to the local list on any failure. Selection feeds
 * the free and pro flows, which currentServer merges with a manual choice. uploadVpsStatus drains
 * the connection log into an analytics event per port plus one upload.
 */
package com.belrador.vpn.manager

import android.content.Context
import android.os.Build
import app.core.AppScope.INSTANCE as AppScope
import certconfig.CertSettings
import certstore.CertStore
import com.crypt.CryptUtils
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.library.network.model.CertModel
import com.library.network.model.CurrentServer
import com.library.network.model.PingModel
import com.library.network.model.PortsInfo
import com.library.network.model.ResultModel
import com.library.network.model.Server
import com.library.network.model.ServersStatus
import com.library.network.model.VpStatusModel
import com.library.network.model.VpsModel
import com.library.network.model.buildRequest
import com.library.network.named.PingModel
import com.library.network.named.VpsModel
import com.module.openvpn.OpenVpn
import com.belrador.base.util.AndroidUtils
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ext.combineFlow
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import vpnstate.VpnLogHolder
import core.VpnStateHolder
import network.ApiService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Constructing an instance starts loading in its init block right away, so the flows below fill
 * without any call from outside.
 */
class VpsManager(
    private val context: Context,
    private val api: ApiService,
    private val moshi: Moshi,
    private val locationManager: LocationManager,
) {
    /**
     * Set only for the length of fetchVps and used as its re-entry guard, so a fetch that overlaps
     * another returns without doing anything.
     */
    val isLoading = MutableStateFlow(false)
    /**
     * Both lists are replaced as a whole by setupVpsData, never merged with earlier values.
     */
    val freeServers = MutableStateFlow(emptyList<Server>())
    val proServers = MutableStateFlow(emptyList<Server>())
    /**
     * Written only by setupVpsData through selectServer, so each is null only when its list is
     * empty.
     */
    val selectedFreeServer = MutableStateFlow<Server?>(null)
    val selectedProServer = MutableStateFlow<Server?>(null)
    /**
     * Not assigned anywhere in this class; whatever sets it overrides both automatic picks in
     * currentServer.
     */
    val selectedServer = MutableStateFlow<Server?>(null)

    // 合并已选择的服务器，根据当前选择的服务器，返回最终选定的服务器
    val currentServer: StateFlow<Server?> = combineFlow(
        selectedServer,
        selectedProServer,
        selectedFreeServer
    ) { sel, pro, free ->
        if (sel != null) {
            // 优先选择用户选中的服务器
            sel
        } else if (Preferences.useProServer && pro != null) {
            // 其次是专业版服务器
            pro
        } else {
            // Also reached when the pro preference is on but no pro server was picked, so the
            // result can still be null if the free list is empty too.
            free
        }
    }
    /**
     * UNDISPATCHED runs this block on the constructing thread until its first suspension, so
     * cached data can be in place before construction returns.
     */
    init {
        // 已有服务器缓存，预加载到内存
        AppScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // A saved certificate JSON that fails to parse gives null, which leads to the bundled
            // asset below.
            var info = Preferences.certJson?.let {
                try {
                    moshi.adapter(CertModel::class.java).fromJson(it)
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    null
                }
            }
            if (info == null) {
                // 缓存不存在，则读取 assets 里面的缓存
                try {
                    // The bundled "cert" asset is decrypted and parsed; if that also fails, info
                    // stays null and the global certificate settings are left as they were.
                    val decryptBytes =
                        CryptUtils.decryptData(context.assets.open("cert").use { it.readBytes() })
                    info = moshi.adapter(CertModel::class.java).fromJson(String(decryptBytes))
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
            // Copies the parsed fields into the process-wide CertStore and CertSettings objects
            // that other code reads.
            info?.apply {
                synchronized(this) {
                    CertStore.certUrl = certUrl
                    CertSettings.caCert = caCert
                    CertSettings.pubKey = pubKey
                    CertSettings.pin = pin
                    CertSettings.certVer = certVer
                }
            }
            // No ping at startup, so selection relies on whatever ping times PingManager already
            // holds.
            loadLocalVps()?.let { vps ->
                setupVpsData(vps, needPing = false)
            }
        }
    }

    private val vpsMutex = Mutex()
    /**
     * Makes calls to startPing take turns, so two ping rounds and their uploads never overlap.
     */
    private val pingMutex = Mutex()
    /**
     * 从远程获取 Vps 列表，失败时读取本地数据
     */
    suspend fun fetchVps() {
        // Check then set is not one atomic step; callers that need no overlap depend on fetchVps
        // not being started in parallel.
        if (isLoading.value) {
            return
        }

        isLoading.value = true
        try {
            Firebase.analytics.logEvent("Obtain_vps_request", null)
            // A reply whose status is not 200 is turned into an exception, so it follows the same
            // path as a network error: logged with its message, then the fallback to local data.
            val vps = try {
                val vps = api.getVps(buildRequest(context = context))
                if (vps.status == 200) {
                    Firebase.analytics.logEvent("Obtain_vps_success", null)
                } else {
                    throw RuntimeException("fetchVps, status = ${vps.status}")
                }
                vps
            } catch (ex: Exception) {
                Firebase.analytics.logEvent("Obtain_vps_failed") {
                    ex.message?.let {
                        param("message", it)
                    }
                }
                throw ex
            }

            // 有新的服务器列表
            // 保存 json
            try {
                // Saved before setupVpsData, so loadLocalVps returns this list on the next start
                // even if pinging fails; a failure to save does not stop the setup.
                Preferences.vpsJson =
                    moshi.adapter(VpsModel::class.java).toJson(vps)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            // 最终使用的服务器
            setupVpsData(vps = vps, needPing = true)
        } catch (ex: java.lang.Exception) {
            // Any failure in the fetch or in the setup falls back to the saved or bundled list,
            // with no ping.
            ex.printStackTrace()
            // 从本地读取
            loadLocalVps()?.let { vps ->
                setupVpsData(vps, needPing = false)
            }
        }
        isLoading.value = false
    }

    /**
     * Narrows to the countries in the filter, then keeps hosts within 25 ms of the fastest and
     * picks one at random. Example: pings 40, 60 and 90 give the window 40..65, so the pick is
     * between the first two.
     */
    private fun selectServer(servers: List<Server>): Server? {
        var list = servers
        // The filter is a comma-separated list of country values; if it matches no server, the
        // full list is kept instead of returning nothing.
        Preferences.serverFilter?.split(",")?.let {
            val l = list.filter { server -> it.contains(server.country) }
            if (l.isNotEmpty()) {
                list = l
            }
        }
        if (list.isEmpty()) {
            return null
        }
        // Starting from the first host's time means the minimum is always a time that some host in
        // the list has.
        var minTime = PingManager.pingTime(list.first().host)
        list.forEach {
            minTime = min(minTime, PingManager.pingTime(it.host))
        }
        // A minimum of Float.MAX_VALUE means no host has a usable time, so any host may be picked.
        return if (minTime == Float.MAX_VALUE) {
            // 都 ping 不通
            list.random()
        } else {
            val stepMaxTime = 25
            list.filter {
                PingManager.pingTime(it.host) in minTime..(minTime + stepMaxTime)
            }.randomOrNull()
        }
    }

    // 读取本地的服务器列表
    // 读取顺序
    // 1. 读取缓存的服务器，缓存的服务器有可能是新的版本，也有可能是本地一开始就打包好的
    // 2. 如果没有缓存的话，读取打包好的服务器数据
    private fun loadLocalVps(): VpsModel? {
        // A saved JSON that cannot be parsed is treated as missing, and the bundled asset is used
        // instead.
        val json = Preferences.vpsJson
        val vps = if (json != null) {
            try {
                moshi.adapter(VpsModel::class.java).fromJson(json)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                null
            }
        } else {
            null
        }
        vps?.let {
            return it
        }
        // 优先从缓存下载服务器
        // 缓存不存在，从 assets 里面下载
        return try {
            // The bundled "vp" asset holds only a plain server list, which is wrapped into a
            // VpsModel below.
            val decryptBytes =
                CryptUtils.decryptData(context.assets.open("vp").use { it.readBytes() })
            val list =
                moshi.adapter<List<Server>>(
                    Types.newParameterizedType(
                        List::class.java,
                        Server::class.java
                    )
                ).fromJson(String(decryptBytes))
            list?.let {
                // The bundled list has no version, id or pro servers. It is wrapped as certVer -1 with
                // status 200.
                VpsModel(
                    certUrl = "",
                    certVer = -1,
                    proServers = emptyList(),
                    servers = it,
                    status = 200
                )
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            null
        }
    }

    // 设置服务器信息
    private suspend fun setupVpsData(
        vps: VpsModel,
        needPing: Boolean,
    ) {
        // Pinging runs before the lists are published, so selectServer below reads the new times.
        if (needPing) {
            // 开始 ping 所有的 ip

            startPing(vps)
        }
        freeServers.value = vps.servers
        proServers.value = vps.proServers
        // The free and pro picks are made on their own, each from its own list.
        selectedFreeServer.value = selectServer(vps.servers)
        selectedProServer.value = selectServer(vps.proServers)
    }

    private suspend fun startPing(vps: VpsModel) {
        // While the VPN is connected, nothing is pinged or uploaded, and selection uses the ping
        // times already known.
        pingMutex.withLock {
            // vpn 已连接
            if (VpnStateHolder.vpnState.value.isConnected()) {
                return
            }
            // Sets remove duplicate hosts, so each address is pinged once per round.
            val freeHosts = vps.servers.asSequence().map { it.host }.toSet()
            val freeServerTask = AppScope.async { PingManager.startPing(freeHosts).await() }
            val proHosts = vps.proServers.asSequence().map { it.host }.toSet()
            val proServerTask = AppScope.async { PingManager.startPing(proHosts).await() }
            // Free and pro hosts are pinged at the same time; this waits until both rounds finish.
            awaitAll(freeServerTask, proServerTask)
            val serverList = vps.servers + vps.proServers
            // The report runs on its own in AppScope, so setup does not wait for it, and
            // runCatching discards any upload error.
            AppScope.launch {
                runCatching {
                    val data = PingModel(
                        country = AndroidUtils.getCountry2(),
                        ver = AndroidUtils.getVersionCode(context = context).toInt(),
                        vpn = AndroidUtils.hasVpnInterface(),
                        adid = AndroidUtils.getAdvertisingId(context = context),
                        timestamp = System.currentTimeMillis(),
                        plmn = AndroidUtils.getNetworkOperator(context = context),
                        sdk = Build.VERSION.SDK_INT,
                        simCountryIos = AndroidUtils.getSimCountryIso2(context = context),
                        lang = AndroidUtils.getLanguage2(),
                        aid = AndroidUtils.getAndroidId(context = context),
                        pkg = AndroidUtils.getPackageName(context = context),
                        installTime = AndroidUtils.getFirstInstallTime(context = context),
                        servers = serverList.map {
                            it to PingManager.pingTime(it.host)
                        }.filter {
                            // Hosts with no usable time are left out of the report.
                            it.second != Float.MAX_VALUE
                        }.map {
                            // Times are rounded and capped at 1000, so 1234.6 ms is reported as
                            // 1000.
                            ServersStatus(
                                pingTime = min(it.second.roundToInt(), 1000),
                                country = it.first.country,
                                ip = it.first.host,
                                alias = it.first.alias,
                            )
                        }
                    )
                    api.uploadPing(data, packageName = AndroidUtils.getPackageName(context = context))
                }
            }
        }
    }

    // 每 30 分钟，重新加载一次服务器列表
    suspend fun startLoopFetch() {
        // Runs until the calling coroutine is cancelled; delay can be cancelled, so cancelling
        // during the 30-minute wait ends the loop at once.
        while (coroutineContext.isActive) {
            fetchVps()
            delay(TimeUnit.MINUTES.toMillis(30))
        }
    }

    /**
     * Returns at once; the report runs in AppScope, and any error is printed and not passed back.
     */
    fun uploadVpsStatus(server: Server) {
        AppScope.launch {
            try {
                // 连接模式转换为上报使用的值
                val mode = when (Preferences.connectMode) {
                    // Turns the stored connect mode into the reported value: 1 becomes 3, 2
                    // becomes 1, 3 becomes 2, and any other value becomes 0.
                    1 -> 3
                    2 -> 1
                    3 -> 2
                    else -> 0
                }
                uploadVpsStatus(
                    server = server,
                    connectMode = mode,
                    currentIp = locationManager.location.value?.ip ?: ""
                )
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    private suspend fun uploadVpsStatus(
        server: Server,
        connectMode: Int,
        currentIp: String,
    ): Result<ResultModel> {
        return kotlin.runCatching {
            // Copies and then clears the log, so each entry is reported once; entries added
            // between these two lines are lost.
            val list = VpnLogHolder.connectionLog.toList()
            VpnLogHolder.connectionLog.clear()
            // With an empty log, nothing is sent and a 200 result is returned without a network
            // call.
            if (list.isEmpty()) {
                return@runCatching ResultModel(200)
            }
            val data = VpStatusModel(
                country = AndroidUtils.getCountry2(),
                ver = AndroidUtils.getVersionCode(context = context).toInt(),
                vpn = AndroidUtils.hasVpnInterface(),
                adid = AndroidUtils.getAdvertisingId(context = context),
                timestamp = System.currentTimeMillis(),
                plmn = AndroidUtils.getNetworkOperator(context = context),
                sdk = Build.VERSION.SDK_INT,
                simCountryIos = AndroidUtils.getSimCountryIso2(context = context),
                lang = AndroidUtils.getLanguage2(),
                aid = AndroidUtils.getAndroidId(context = context),
                pkg = AndroidUtils.getPackageName(context = context),
                installTime = AndroidUtils.getFirstInstallTime(context = context),
                // 服务器信息
                currentServer = CurrentServer(
                    auto = connectMode,
                    serverCountry = server.country,
                    serverAlias = server.alias,
                    serverIp = server.host,
                    pingTime = min(PingManager.pingTime(server.host).roundToInt(), 1000),
                    portsInfo = list.map {
                        // A port that is not a number becomes -1; a success gives status 0,
                        // otherwise 1; OpenVpn over UDP gives type 1, OpenVpn over TCP gives 2,
                        // and any other VPN type gives 3.
                        PortsInfo(
                            port = it.port.toIntOrNull() ?: -1,
                            status = if (it.success) 0 else 1,
                            times = it.times.toInt(),
                            type = if (it.vpnType == OpenVpn.TYPE) {
                                if (it.isUdp) 1 else 2
                            } else 3
                        )
                    }),
                ip = currentIp
            )
            val packageName = AndroidUtils.getPackageName(context = context)
            // Logs one analytics event for each port attempt, repeating all device and server
            // fields in each.
            data.currentServer.portsInfo.forEach { p ->
                Firebase.analytics.logEvent("UNLOAD_VPS_STATUS") {
                    param("status", p.status.toLong())
                    param("serverIp", data.currentServer.serverIp)
                    param("port", p.port.toLong())
                    param("times", p.times.toLong())
                    param("type", p.type.toLong())
                    param("bvpn", data.vpn.toString())
                    param("country", data.country)
                    param("simCountryIos", data.simCountryIos)
                    param("plmn", data.plmn)
                    param("aid", data.aid)
                    param("adid", data.adid)
                    param("timestamp", data.timestamp)
                    param("auto", data.currentServer.auto.toLong())
                    param("pingTime", data.currentServer.pingTime.toLong())
                    param("serverAlias", data.currentServer.serverAlias)
                    param("serverCountry", data.currentServer.serverCountry)
                    param("ip", data.ip)
                    param("lang", data.lang)
                    param("pkg", data.pkg)
                    param("sdk", data.sdk.toLong())
                    param("ver", data.ver.toLong())
                }
            }
            delay(1000)
            // The result of this upload, or any exception thrown before it, is returned as a
            // Result by runCatching.
            api.uploadStatus(
                data,
                packageName = packageName
            )
        }
    }
}
