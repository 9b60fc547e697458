/*
 * Lists the two native ad sizes a caller can ask for.
 */
package com.library.ad.common

/** Size of a native ad: Small uses layout_ads_small, Medium layout_ads_medium. */
enum class AdSize {
    Small,
    Medium,
}
