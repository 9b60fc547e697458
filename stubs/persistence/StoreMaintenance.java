// Stand-in for Firebase datatransport's store maintenance, which MultiTask only holds.
package persistence;

public interface StoreMaintenance {
}
