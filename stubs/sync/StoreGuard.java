// Stand-in for Firebase datatransport's SynchronizationGuard: its critical section, as MultiTask implements it.
package sync;

public interface StoreGuard {
    interface Section {
        Object produce();
    }
}
