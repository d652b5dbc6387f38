// Stand-in for IDTResponseCode of the renamed face-verify SDK (com.veldavan.face.api, not served).
// Only the two codes called; their values are placeholders (the vendor's are not known here).
package com.veldavan.face.api;

public class IDTResponseCode {
    public static final String ZIM_NET_INIT_SUCCESS = "ZIM_NET_INIT_SUCCESS";
    public static final String ZIM_NET_VERIFY_SUCCESS = "ZIM_NET_VERIFY_SUCCESS";
}
