// Stand-in for ApiException of Huawei's mobile services (com.huawei.hms.common, not served).
package com.huawei.hms.common;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
