package ors.client

import xd.d_2

/**
 * Used for the application/geo+json converter; holds the same two settings as JsonOptions.
 */
internal val JsonOptionsAlt: d_2.() -> Unit =
    {
        c = true
        b = false
    }
