// Stand-in for RxEasyHttp (com.zhouyou.http) BaseListBean, the list payload of BaseListApiResult.
package com.zhouyou.http.model;

public class BaseListBean<T> {
}
