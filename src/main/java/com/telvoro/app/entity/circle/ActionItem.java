/*
 * Holds a public drawable and title for one action entry. The Context-based constructors resolve
 * both from resource ids when the item is built, while the others take them directly; the
 * title-only form leaves the drawable null.
 */
package com.telvoro.app.entity.circle;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 动作条目对象 
 */  
public class ActionItem {  
    public Drawable mDrawable;  
    public CharSequence mTitle;  
  
    public ActionItem(Drawable drawable, CharSequence title) {  
        mDrawable = drawable;  
        mTitle = title;  
    }

    /**
     * Replaces only the title; the drawable is left as it was.
     */
    public void setItemTv(CharSequence title ) {
        mTitle = title;
    }
    public ActionItem(CharSequence title) {
        mDrawable = null;
        mTitle = title;
    }
  
    public ActionItem(Context context, int titleId, int drawableId) {  
        mTitle = context.getResources().getText(titleId);  
        mDrawable = context.getResources().getDrawable(drawableId);  
    }  
  
    public ActionItem(Context context, CharSequence title, int drawableId) {  
        mTitle = title;  
        mDrawable = context.getResources().getDrawable(drawableId);  
    }
  
}
