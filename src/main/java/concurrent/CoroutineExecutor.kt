/*
 * Callers launch into scope. Nothing here cancels it, so jobs run until they finish or are
 * cancelled themselves.
 */
package concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * A scope on the given dispatcher; one failed job does not cancel the others.
 */
class CoroutineExecutor(dispatcher: CoroutineDispatcher) {
    val scope = CoroutineScope(SupervisorJob() + dispatcher)
}
