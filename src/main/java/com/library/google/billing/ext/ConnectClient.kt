/*
 * Turns the client's callback-style startConnection into a suspend call: the callback completes a
 * deferred, and the caller resumes with the value it delivered.
 */
package com.library.google.billing.ext

import billingapi.ServerGroup
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CompletableDeferred

/**
 * Starts the client's connection and waits for the result of its setup.
 */
suspend fun connectClient(client: BillingClient): ServerGroup {
    val deferred = CompletableDeferred<ServerGroup>()
    client.startConnection { deferred.complete(it) }
    return deferred.await()
}
