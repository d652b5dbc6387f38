// Stand-in for AGConnectServicesConfig of Huawei's AppGallery Connect (not served): the app's
// agconnect-services.json does not ship with this build, so no value is set.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    /** The value under the given path; none is set here. */
    public String getString(String path) {
        return null;
    }
}
