/*
 * Keeps one backend server per JVM in companion state. The first before() starts it, and later
 * rules find it running and return. after() is not overridden, so nothing here stops the server,
 * and later test classes reuse it.
 */
package backend

import network.RetrofitModule
import org.junit.rules.ExternalResource
import java.io.File
import java.net.BindException
import java.net.URL
import java.nio.file.Files

/**
 * Starts the replacement backend (stubs/backend) on a copy of stubs/backend/data and points the app's
 * base URL setting at it. As a class rule it runs in the test's sandbox before Robolectric creates the
 * first App (whose onCreate starts the fetch loops):
 *
 *     companion object { @get:ClassRule @JvmStatic val backend = BackendRule() }
 *
 * It serves at the port of R.string.api_base_url, or at a free one while another test run holds that.
 * data(file, text) changes what it serves (the next fetch sees it), reset() restores the shipped
 * files, uploads(name) reads back what the app sent to /ping, /status or /ad_value.
 */
class BackendRule : ExternalResource() {

    override fun before() {
        // Locking on the class keeps two rules from starting servers at the same time.
        synchronized(BackendRule::class.java) {
            if (server != null) return
            reset()
            val started = try {
                BackendServer(settingPort, dir.toPath())
            } catch (e: BindException) {
                // Port 0 lets the system pick any free port, and port then reports the one it got.
                BackendServer(0, dir.toPath())
            }
            started.start()
            server = started
            // Set after start so that port can be read; provideRetrofit reads baseUrl when it
            // builds, so this must come before that.
            RetrofitModule.baseUrl = "http://127.0.0.1:$port/"
        }
    }

    companion object {
        private var server: BackendServer? = null
        private val shipped = File(BackendServer.DATA)
        /**
         * A fresh temporary folder per JVM; data() edits land here, never in the shipped copy.
         */
        private val dir = Files.createTempDirectory("backend-data").toFile()

        /** The port of the setting in src/main/res/values/strings.xml. */
        private val settingPort = Regex("""name="api_base_url"[^>]*>http://127\.0\.0\.1:(\d+)/""")
            .find(File("src/main/res/values/strings.xml").readText())!!.groupValues[1].toInt()

        /** The port the backend serves at. */
        val port: Int
            get() = server!!.port()

        fun data(file: String, text: String) = File(dir, file).writeText(text)

        fun data(file: String): String = File(dir, file).readText()

        /**
         * Overwrites every shipped file in the folder, but a file that data() added and the
         * shipped set lacks stays.
         */
        fun reset() {
            shipped.copyRecursively(dir, overwrite = true)
        }

        /** The JSON array of what the app uploaded under name: {"query": ..., "body": ...} each. */
        fun uploads(name: String): String = URL("http://127.0.0.1:$port/uploads/$name").readText()
    }
}
