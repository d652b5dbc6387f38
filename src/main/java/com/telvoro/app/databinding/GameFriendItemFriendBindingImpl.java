/*
 * Concrete binding for the friend item. Its static table maps six view ids to slots 1 to 6 of the
 * array that mapBindings fills while walking the tree, and slot 0 holds the root RelativeLayout.
 * The private constructor casts each slot into the parent's fields and then marks the binding
 * dirty. The layout binds no variables or observables, so a rebind only clears the dirty flag.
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

public class GameFriendItemFriendBindingImpl extends GameFriendItemFriendBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slot numbers must match the indices the constructor reads. For example, R.id.iv_sex maps
		// to 4, and bindings[4] becomes ivSex.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_avatar, 1);
		sViewsWithIds.put(R.id.tv_name, 2);
		sViewsWithIds.put(R.id.ll_age, 3);
		sViewsWithIds.put(R.id.iv_sex, 4);
		sViewsWithIds.put(R.id.tv_age, 5);
		sViewsWithIds.put(R.id.tv_desc, 6);
	}
	// views
	@NonNull
	private final RelativeLayout mboundView0;

	public GameFriendItemFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 is the array size: the root at index 0 plus the six mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private GameFriendItemFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent constructor's parameter order, not slot order, so tvName
		// comes last even though it sits in slot 2.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
			, (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// The root's plain tag is cleared once mapping is done. setRootTag then stores this
		// binding on the root so it can be found again from the view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the dirty bit and asks for a rebind, which ends in executeBindings.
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
		// Neither argument is read and nothing is stored; the result is true for every id.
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
			// There are no expressions to evaluate, so clearing the flags is the whole pass, and
			// afterwards hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
