package s5

import serviceprovider.ServiceProvider
import u5.SectionViewModel

/** The factory MainActivity registers for [SectionViewModel]. */
object a_2 {
    val b: (ServiceProvider) -> SectionViewModel = { SectionViewModel() }
}
