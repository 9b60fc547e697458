// Stand-in for Play services' task Continuation (then(Task)) under its scrambled name, as MultiTask implements it.
package com.google.android.gms.tasks;

import async.PendingTask;

public interface a_2 {
    Object k(PendingTask task);
}
