/*
 * Marks list-shaped API responses as successful for a small fixed set of result codes.
 */
package com.zhouyou.http.model;

// 继承 ApiResult，数据为 BaseListBean<T>
public class BaseListApiResult<T> extends ApiResult<BaseListBean<T>> {

    @Override
    public boolean isOk() {
        // Any of 0, 553, 555 or 556 counts as success; every other code fails.
        return recode == 0 || recode == 555 || recode==553 ||recode==556;
    }

    @Override
    public String toString() {
        return "CustomApiResult{recode='" + recode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data + '}';
    }
}
