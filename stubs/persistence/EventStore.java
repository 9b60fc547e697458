// Stand-in for Firebase datatransport's SQLite event store: its row function and event metadata, as MultiTask uses them.
package persistence;

public interface EventStore {
    interface Function {
        Object apply(Object input);
    }

    final class Metadata {
        public final String name;
        public final String value;
        public final Object extra;

        public Metadata(String name, String value, Object extra) {
            this.name = name;
            this.value = value;
            this.extra = extra;
        }
    }
}
