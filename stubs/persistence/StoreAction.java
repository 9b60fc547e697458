// Stand-in for a Firebase datatransport store action, run in MultiTask's critical section.
package persistence;

public interface StoreAction {
    Object perform();
}
