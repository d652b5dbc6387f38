/*
 * Concrete binding for the game item. A static table gives ivImage slot 1 and tvName slot 2,
 * mapBindings fills a three-slot array from the tree, and the constructor casts those slots into
 * the parent's fields. No data is bound, so rebinding only resets a one-bit dirty flag.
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

public class GameFriendItemGameBindingImpl extends GameFriendItemGameBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 1 here must match bindings[1] in the constructor, which becomes ivImage.
		sViewsWithIds.put(R.id.iv_image, 1);
		sViewsWithIds.put(R.id.tv_name, 2);
	}
	// views
	@NonNull
	private final RelativeLayout mboundView0;

	public GameFriendItemGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 3 slots: the root at 0, then the two mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private GameFriendItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.telvoro.widget.view.ScaleImageView) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// The tag is cleared on the root, and setRootTag records this binding on it so it can be
		// looked up later.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and requests the first rebind.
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
		// Ignores both arguments and returns true for any id.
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
			// Nothing is bound, so resetting the flag is all a rebind does.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
