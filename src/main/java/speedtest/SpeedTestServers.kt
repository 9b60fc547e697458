package speedtest

// The download test files; a setting pointing at this machine (the tests and the start point it at the
// replacement backend's port).
object SpeedTestServers {
    var urls = listOf("http://127.0.0.1:8080/speedtest/download")
}
