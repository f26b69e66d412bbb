package app.main

import androidx.lifecycle.ViewModel

/** Registered by MainActivity; no screen reads it. */
class SectionViewModel : ViewModel()
