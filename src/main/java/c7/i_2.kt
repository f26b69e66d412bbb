package c7

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/** Accompanist pager's PagerState under its minified name; h = scrollToPage. */
@OptIn(ExperimentalPagerApi::class)
typealias i_2 = PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun i_2.h(page: Int, pageOffset: Float) = scrollToPage(page, pageOffset)
