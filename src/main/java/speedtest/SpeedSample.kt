package speedtest

// Bytes read so far, the milliseconds they took, and the ping to the test server in ms.
data class SpeedSample(val bytes: Long, val elapsed: Long, val ping: Int)
