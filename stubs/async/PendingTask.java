// Stand-in for Play services' Task, as MultiTask reads a finished one.
package async;

public interface PendingTask {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
