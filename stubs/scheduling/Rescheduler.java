// Stand-in for Firebase datatransport's WorkInitializer: the store of transport contexts and the scheduler MultiTask
// reschedules them with.
package scheduling;

import servers.ServerGroup;

public final class Rescheduler {
    public interface Store {
        Iterable<ServerGroup> loadGroups();
    }

    public interface Scheduler {
        void schedule(ServerGroup group, int attempt);
    }

    public final Store store;
    public final Scheduler scheduler;

    public Rescheduler(Store store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
