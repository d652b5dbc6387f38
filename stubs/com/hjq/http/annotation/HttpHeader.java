// Stand-in for com.hjq.http.annotation.HttpHeader of EasyHttp (not served): marks a field of an api
// object that goes as a request header, not as a parameter; unnamed.HttpClient sends it so.
package com.hjq.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpHeader {
}
