package v0

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

/** Compose graphics' [ShaderBrush] under its minified name; `b` is its createShader. */
typealias h0_2 = ShaderBrush

fun h0_2.b(size: Size): Shader = createShader(size)
