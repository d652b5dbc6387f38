/*
 * Concrete binding for the home layout. A static table maps sixteen view ids to slots 1 to 16 of
 * the array that mapBindings fills while walking the tree, with the root RelativeLayout in slot 0.
 * The private constructor casts each slot to its view class and passes them to the parent in field
 * order, then marks the binding dirty. The layout binds no variables or observables, so a rebind
 * only clears a one-bit flag.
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

public class HomeLampFragmentBindingImpl extends HomeLampFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each id's slot must match the index the constructor reads. For example, R.id.banner maps
		// to 15 and bindings[15] becomes banner, and R.id.iv_char_room maps to 14 and becomes
		// ivCharRoom.
		sViewsWithIds.put(R.id.lampView, 1);
		sViewsWithIds.put(R.id.ll_button, 2);
		sViewsWithIds.put(R.id.rl_secret_get, 3);
		sViewsWithIds.put(R.id.tv_secret_get, 4);
		sViewsWithIds.put(R.id.tv_num_get, 5);
		sViewsWithIds.put(R.id.rl_people_nearby, 6);
		sViewsWithIds.put(R.id.iv_people_nearby, 7);
		sViewsWithIds.put(R.id.tv_people_nearby, 8);
		sViewsWithIds.put(R.id.rl_secret_put, 9);
		sViewsWithIds.put(R.id.iv_secret_put, 10);
		sViewsWithIds.put(R.id.tv_secret_put, 11);
		sViewsWithIds.put(R.id.tv_num_put, 12);
		sViewsWithIds.put(R.id.rl_char_room, 13);
		sViewsWithIds.put(R.id.iv_char_room, 14);
		sViewsWithIds.put(R.id.banner, 15);
		sViewsWithIds.put(R.id.recyclerView_game, 16);
	}
	// views
	@NonNull
	private final RelativeLayout mboundView0;

	public HomeLampFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 17 is the array size: the root at index 0 plus sixteen mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}
	private HomeLampFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order follows the parent's parameters, not the slots. banner, from slot 15,
		// comes first, and lampView, from slot 1, comes fifth.
		super(bindingComponent, root, 0
			, (com.youth.banner.Banner) bindings[15]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[14]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[7]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[10]
			, (com.telvoro.app.view.LampView) bindings[1]
			, (android.widget.LinearLayout) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[16]
			, (android.widget.RelativeLayout) bindings[13]
			, (android.widget.RelativeLayout) bindings[6]
			, (android.widget.RelativeLayout) bindings[3]
			, (android.widget.RelativeLayout) bindings[9]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[11]
			);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// The root's plain tag is cleared, and setRootTag stores this binding on the root for
		// later lookup from the view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the dirty bit and requests the first rebind.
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
		// No variable is stored and neither argument is read; the result is true for every id.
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
			// Without expressions to apply, clearing the flags completes the rebind, and
			// hasPendingBindings then returns false.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
