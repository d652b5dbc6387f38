// Stand-in for ZIMResponse of the face-verification SDK (com.alipay.face.api, not served).
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public String msg;
}
