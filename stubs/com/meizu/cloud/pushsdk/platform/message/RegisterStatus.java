// Stand-in for RegisterStatus of Meizu's push SDK (com.meizu.cloud.pushsdk.platform.message, not served): a push server's answer; no push server answers here.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
}
