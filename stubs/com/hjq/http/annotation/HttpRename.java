// Stand-in for com.hjq.http.annotation.HttpRename of EasyHttp (not served): gives the request
// parameter name of an api object's field; unnamed.HttpClient sends the field under this name.
package com.hjq.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpRename {
    String value();
}
