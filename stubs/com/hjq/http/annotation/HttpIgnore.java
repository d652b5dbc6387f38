// Stand-in for com.hjq.http.annotation.HttpIgnore of EasyHttp (not served): marks a field of an api
// object that is not a request parameter; unnamed.HttpClient leaves such fields out.
package com.hjq.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpIgnore {
}
