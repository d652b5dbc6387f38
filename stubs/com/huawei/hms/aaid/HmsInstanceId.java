// Stand-in for HmsInstanceId of Huawei's push kit (com.huawei.hms.aaid, not served). There is no
// Huawei push service here, so no token can be had.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Asks the push service for a token; the stand-in has none and hands back null. */
    public String getToken(String appId, String scope) throws ApiException {
        return null;
    }
}
