/*
 * Describes a paged list payload wrapped in HttpData: ListBean holds one page of items with its
 * page number, page size and total, and isLastPage is derived from these.
 */
package com.telvoro.common.http.model

//summary: 数据源是列表类型的请求模型类
class HttpListData<T>:HttpData<HttpListData.ListBean<T>>(){

   class ListBean<T> {
       var page: Int = 0
           private set
       //数据
       var list:List<T>?=null
           private set

       var per_page:Int=0
           private set

       var total:Int=0
           private set
       //是否是最后一页
       val isLastPage:Boolean
           get() {
               // The page is the last one when ceil(total / per_page) ≤ page. For example, total
               // 45 and per_page 20 give ceil(2.25) = 3, so page 3 is last. With per_page 0 the
               // quotient is Infinity or NaN, so the result is false.
               return (kotlin.math.ceil((total.toFloat() / per_page.toFloat()).toDouble())).toFloat() <= page.toFloat()
           }
   }
}
