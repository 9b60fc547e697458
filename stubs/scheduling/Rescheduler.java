// Stand-in for Firebase datatransport's WorkInitializer: the store of transport contexts and the scheduler MultiTask
// reschedules them with.
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class Rescheduler {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public Rescheduler(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
