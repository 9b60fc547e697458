// Stand-in for Firebase datatransport's Encoding: a payload format by name.
package transport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
