// Stand-in for MzPushMessage of Meizu's push SDK (com.meizu.cloud.pushsdk.handler, not served): a pushed message; none arrives here.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
}
