package velvotor;

/**
 * Implementations hand back a task; callers read the VelvoTorResult once it completes.
 */
public interface VelvoTorProvider {

  /** Returns a task which resolves to an {@link VelvoTorResult}. */
  l7.e_2<VelvoTorResult> getVelvoTorTask();
}
