package ors.client

import xd.d_2

/**
 * Used by the converter registered first in GeoJsonContentConfig; holds the same settings as
 * JsonOptionsAlt.
 */
internal val JsonOptions: d_2.() -> Unit =
    {
        c = true
        b = false
    }
