// Stand-in for Firebase datatransport's LogResponse: the wait before the next upload that a CCT answer carries.
package backend;

public final class LogResponseBody {
    public final long nextRequestWaitMillis;

    public LogResponseBody(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
