/*
 * Concrete binding for the group item. The static id table puts four views in slots 1 to 4 of the
 * array mapBindings fills, with the root RelativeLayout in slot 0. The private constructor casts
 * the slots into the parent's fields and marks the binding dirty. No variables or observables are
 * bound, so executeBindings only clears that mark.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class GameFriendItemGroupBindingImpl extends GameFriendItemGroupBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot order follows the id table, not the field order. For example, R.id.btn_join is slot
		// 4, yet it is the first argument to the parent constructor.
		sViewsWithIds.put(R.id.iv_avatar, 1);
		sViewsWithIds.put(R.id.tv_name, 2);
		sViewsWithIds.put(R.id.tv_number, 3);
		sViewsWithIds.put(R.id.btn_join, 4);
	}
	// views
	@NonNull
	private final RelativeLayout mboundView0;

	public GameFriendItemGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 5 slots: the root plus four mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private GameFriendItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 observable fields are watched, which is why onFieldChange always returns false.
		super(bindingComponent, root, 0
			, (com.hjq.shape.view.ShapeTextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Clears the root's tag, then stores this binding on the root with setRootTag.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Raises the dirty bit so the first pending check reports work, and schedules a rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Neither the id nor the value is read; true is returned for every call.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// A rebind has nothing to apply here beyond resetting the flags.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
