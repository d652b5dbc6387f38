/*
 * Concrete binding for mine_gift_fragment. Each of the eight view ids is mapped to a slot from 1
 * to 8, and mapBindings fills a 9-slot array whose slot 0 is the root NestedScrollView. The
 * constructor passes the slots to the parent in its parameter order, then tags the root and
 * requests a rebind. Because there are no variables or observed fields, the dirty flag is the only
 * state it keeps.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class MineGiftFragmentBindingImpl extends MineGiftFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Slots 1 to 8 plus root slot 0 give the array size of 9 used by mapBindings. A new view
        // id needs slot 9 and a size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_gift_receive, 1);
        sViewsWithIds.put(R.id.btn_detail_receive, 2);
        sViewsWithIds.put(R.id.recyclerView_receive, 3);
        sViewsWithIds.put(R.id.ll_gift_give, 4);
        sViewsWithIds.put(R.id.btn_detail_give, 5);
        sViewsWithIds.put(R.id.recyclerView_give, 6);
        sViewsWithIds.put(R.id.ll_empty, 7);
        sViewsWithIds.put(R.id.iv_status_icon, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public MineGiftFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is handed to the private constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineGiftFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches the table. R.id.btn_detail_give was put at 5, so bindings[5] becomes
        // btnDetailGive. R.id.ll_gift_receive was put at 1, so bindings[1] becomes llGiftReceive.
        super(bindingComponent, root, 0
            , (com.telvoro.widget.view.DrawableTextView) bindings[5]
            , (com.telvoro.widget.view.DrawableTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding ends construction marked dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag the class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so any nonzero value, including that start value,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id returns true, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are set; resetting the flag makes hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
