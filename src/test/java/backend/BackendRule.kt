package backend

import org.junit.rules.ExternalResource
import java.io.File
import java.net.BindException
import java.net.URL

/**
 * Starts the replacement backend (stubs/backend) once per test JVM at the port of the app's setting
 * R.string.api_base_url, serving a copy of stubs/backend/data. As a class rule it runs before
 * Robolectric creates the first App (whose onCreate starts the fetch loops):
 *
 *     companion object { @get:ClassRule @JvmStatic val backend = BackendRule() }
 *
 * data(file, text) changes what it serves (the next fetch sees it), reset() restores the shipped
 * files, uploads(name) reads back what the app sent to /ping, /status or /ad_value.
 */
class BackendRule : ExternalResource() {

    override fun before() {
        synchronized(BackendRule::class.java) {
            if (started) return
            reset()
            try {
                BackendServer(port, dir.toPath()).start()
            } catch (e: BindException) {
                // Already serving there (another class loader of this JVM started it).
            }
            started = true
        }
    }

    companion object {
        private var started = false
        private val shipped = File(BackendServer.DATA)
        private val dir = File(System.getProperty("java.io.tmpdir"), "backend-data-$port")

        /** The port of the setting in src/main/res/values/strings.xml. */
        val port: Int
            get() = Regex("""name="api_base_url"[^>]*>http://127\.0\.0\.1:(\d+)/""")
                .find(File("src/main/res/values/strings.xml").readText())!!.groupValues[1].toInt()

        fun data(file: String, text: String) = File(dir, file).writeText(text)

        fun data(file: String): String = File(dir, file).readText()

        fun reset() {
            shipped.copyRecursively(dir, overwrite = true)
        }

        /** The JSON array of what the app uploaded under name: {"query": ..., "body": ...} each. */
        fun uploads(name: String): String = URL("http://127.0.0.1:$port/uploads/$name").readText()
    }
}
