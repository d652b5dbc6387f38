/*
 * Builds the activity's content from a view binding B found by reflection. initContent walks up
 * the class chain to the first parameterized superclass, takes its first type argument as the
 * binding class, and calls that class's static inflate(LayoutInflater). The binding's root becomes
 * the content view before AppActivity's own initContent runs, and getLayoutId returns 0 because no
 * layout id is used.
 */
package com.telvoro.common.app;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An AppActivity whose content is the binding B, inflated through B's static inflate(LayoutInflater).
 */
public abstract class AppBindingActivity<B extends ViewBinding> extends AppActivity {

    private B mBinding;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initContent() {
        Type type = getClass().getGenericSuperclass();
        // A subclass of a concrete binding activity has a plain Class as its superclass, so the
        // loop climbs until a parameterized one appears. That first one must carry the binding as
        // argument 0.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            mBinding = (B) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // A missing or failing inflate method is rethrown unchecked, so the activity stops
            // here instead of running with a null binding.
            throw new IllegalStateException(e);
        }
        setContentView(mBinding.getRoot());
        super.initContent();
    }

    public B getBinding() {
        return mBinding;
    }

    public B viewBinding() {
        return mBinding;
    }
}
