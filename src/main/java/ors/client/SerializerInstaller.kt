package ors.client

internal val SerializerInstaller: v8.f_2.b_2.() -> Unit = {
    b = d0.a4_2()
    c = 1
}
