// Stand-in for Firebase datatransport's TransportContext under the name MultiTask uses (not the server list's group).
package servers;

public final class ServerGroup {
    public final String backendName;

    public ServerGroup(String backendName) {
        this.backendName = backendName;
    }
}
