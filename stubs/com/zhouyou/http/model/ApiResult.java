// Stand-in for RxEasyHttp (com.zhouyou.http) ApiResult, as customised by the project
// (result code field `recode`); only the members the project uses.
package com.zhouyou.http.model;

public class ApiResult<T> {
    public int recode;
    public String msg;
    public T data;

    public void setRecde(int recode) {
        this.recode = recode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return recode == 0;
    }
}
