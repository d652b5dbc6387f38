// Stand-in for ZIMCallback of the face-verification SDK (com.alipay.face.api, not served).
package com.alipay.face.api;

public interface ZIMCallback {
    /** Gets the verification's result; true when the result has been handled. */
    boolean response(ZIMResponse response);
}
