/*
 * Concrete binding for mine_detail_activity. A static table maps each view id to a slot number,
 * and mapBindings walks the inflated tree to fill a 20-slot array. The private constructor hands
 * those slots to the abstract parent in the parent's parameter order. Slot 0 holds the root
 * LinearLayout. With no variables and no observed fields, the dirty-flag methods only record
 * whether a rebind is pending, and executeBindings just clears that flag.
 */
package com.telvoro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvoro.app.R;

public class MineDetailActivityBindingImpl extends MineDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots run from 1 to 19, and slot 0 is the root, which gives the array size of 20 used
        // below. A new view id needs the next free slot and a size one larger.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.btn_preview, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.settingBar_nickname, 4);
        sViewsWithIds.put(R.id.settingBar_gender, 5);
        sViewsWithIds.put(R.id.settingBar_birthday, 6);
        sViewsWithIds.put(R.id.settingBar_address, 7);
        sViewsWithIds.put(R.id.settingBar_height, 8);
        sViewsWithIds.put(R.id.settingBar_weight, 9);
        sViewsWithIds.put(R.id.settingBar_introduce, 10);
        sViewsWithIds.put(R.id.settingBar_job, 11);
        sViewsWithIds.put(R.id.settingBar_income, 12);
        sViewsWithIds.put(R.id.settingBar_education, 13);
        sViewsWithIds.put(R.id.settingBar_goal, 14);
        sViewsWithIds.put(R.id.settingBar_addressHome, 15);
        sViewsWithIds.put(R.id.settingBar_wechat, 16);
        sViewsWithIds.put(R.id.settingBar_recommend, 17);
        sViewsWithIds.put(R.id.settingBar_album, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MineDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled array, and the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MineDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from the table above. For example, R.id.btn_preview was put at 2, so
        // bindings[2] is cast to TextView and passed first to fill btnPreview.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.flyjingfish.shapeimageviewlib.ShapeImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.telvoro.widget.layout.SettingBar) bindings[7]
            , (com.telvoro.widget.layout.SettingBar) bindings[15]
            , (com.telvoro.widget.layout.SettingBar) bindings[18]
            , (com.telvoro.widget.layout.SettingBar) bindings[6]
            , (com.telvoro.widget.layout.SettingBar) bindings[13]
            , (com.telvoro.widget.layout.SettingBar) bindings[5]
            , (com.telvoro.widget.layout.SettingBar) bindings[14]
            , (com.telvoro.widget.layout.SettingBar) bindings[8]
            , (com.telvoro.widget.layout.SettingBar) bindings[12]
            , (com.telvoro.widget.layout.SettingBar) bindings[10]
            , (com.telvoro.widget.layout.SettingBar) bindings[11]
            , (com.telvoro.widget.layout.SettingBar) bindings[4]
            , (com.telvoro.widget.layout.SettingBar) bindings[17]
            , (com.telvoro.widget.layout.SettingBar) bindings[16]
            , (com.telvoro.widget.layout.SettingBar) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding as the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The constructor finishes by marking the binding dirty and asking for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and setting it is enough for hasPendingBindings to return
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending. The field starts at all ones, so a
            // binding also counts as pending before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; the only work is resetting the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
