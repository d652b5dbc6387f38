// Stand-in for CalledByNative of the RTC engine (com.superrtc, the IM SDK's native WebRTC build,
// not served): marks a method that the engine's native part calls; nothing calls it here.
package com.superrtc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface CalledByNative {
}
