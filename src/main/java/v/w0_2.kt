package v

/** foundation-layout's [androidx.compose.foundation.layout.PaddingValues] under its minified name. */
typealias w0_2 = androidx.compose.foundation.layout.PaddingValues
