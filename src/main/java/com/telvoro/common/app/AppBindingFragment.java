/*
 * Inflates a fragment's view from view binding B by reflection and returns the binding's root as
 * the fragment's view. onCreateView finds the first parameterized superclass, takes its second
 * type argument as the binding class, and calls its static inflate(LayoutInflater, ViewGroup,
 * boolean). getLayoutId returns 0 because no layout id is used, and getBinding stays null until
 * onCreateView has run.
 */
package com.telvoro.common.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An AppFragment whose content is the binding B, inflated through B's static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
public abstract class AppBindingFragment<A extends AppActivity, B extends ViewBinding> extends AppFragment<A> {

    private B mBinding;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // AppFragment's onCreateView still runs, but the view it returns is discarded in favour of
        // the binding's root.
        super.onCreateView(inflater, container, savedInstanceState);
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            // Index 1 because the first type argument is the activity type A. The first
            // parameterized superclass found must therefore list A before B.
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[1];
            mBinding = (B) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return mBinding.getRoot();
    }

    public B getBinding() {
        return mBinding;
    }
}
