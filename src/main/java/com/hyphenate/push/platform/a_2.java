/*
 * a(Context, EMPushConfig) stores a(config)'s result in b and then calls b(context, pushConfig).
 * a() returns that stored value, which stays null until then; a(Context) just forwards to
 * b(context).
 */
package com.hyphenate.push.platform;

import android.content.Context;

import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushType;

/**
 *推送平台类
 */
public abstract class a_2 {

    private static final String a_14 = "IPush";
    private String b;

    /**
     * 返回 a(EMPushConfig) 生成的值
     */
    public String a() {
        return b;
    }

    public void a(Context context){
        b(context);
    }

    public void a(Context context,EMPushConfig pushConfig){
        // The value is stored before b(context, pushConfig) runs, so that call can already read it
        // through a().
        b = a(pushConfig);
        b(context, pushConfig);
    }

    public abstract String a(EMPushConfig config);

    /**
     * 平台需要实现父类的抽象方法
     */
    public abstract void b(Context context);

    public abstract void b(Context context,EMPushConfig pushConfig);

    public abstract EMPushType b();
}
