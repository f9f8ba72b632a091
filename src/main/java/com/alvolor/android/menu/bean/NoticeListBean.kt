/*
 * Holds one page of notices with its page index and page size.
 */
package com.alvolor.android.menu.bean

data class NoticeListBean(
    val curPage: Int,//当前分页
    val pageSize: Int,//当前分页大小
    val data:List<NoticeBean>,
)
