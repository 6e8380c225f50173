/*
 * Concrete binding that passes the user-assets view model down to the included head layout.
 * Construction maps the inflated tree into a seven-slot array and hands the slots to the
 * superclass fields. It then calls invalidateAll to schedule the first pass. Setters and head
 * changes set bits in mDirtyFlags under the object's lock. executeBindings clears those bits,
 * forwards the model to head when bit 1 or bit 2 was set, and then runs head's own pending
 * bindings.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.torrolix.crazyworklife.BR;

public class ActivityExchangeCardListBindingImpl extends ActivityExchangeCardListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 for the root, 1 for the included head, and 2 to 6 for the views with ids
        // listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_head"},
            new int[] {1},
            new int[] {com.torrolix.crazyworklife.R.layout.layout_head});
        // Each value is the slot mapBindings fills with the view of that id, and the constructor
        // reads slots by these numbers, so renumbering one means changing its cast there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.backButton, 2);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.titleText, 3);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.recordList, 4);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.loading_animation, 5);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.lottie_second, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExchangeCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityExchangeCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the head binding, is observed as field 0, which is why onFieldChange
        // handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.torrolix.crazyworklife.databinding.LayoutHeadBinding) bindings[1]
            , (com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        setContainedBinding(this.head);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already stands for everything; 0x4 & 0x6 is
                // non-zero, so the next pass forwards the model to head.
                mDirtyFlags = 0x4L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.userviewmodel == variableId) {
            setAssetsViewModel((com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAssetsViewModel(@Nullable com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel AssetsViewModel) {
        this.mAssetsViewModel = AssetsViewModel;
        synchronized(this) {
            // Bit 1 alone makes the next pass call head.setUserAssets; a null model is forwarded
            // the same way.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userviewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.torrolix.crazyworklife.databinding.LayoutHeadBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHead(com.torrolix.crazyworklife.databinding.LayoutHeadBinding Head, int fieldId) {
        // Only a whole-object change of head sets bit 0, and bit 0 alone does not reach
        // setUserAssets: for 0x1, 0x1 & 0x6 is 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during this pass sets
        // its bit afterwards and gets a rebind of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel assetsViewModel = mAssetsViewModel;
        if ((dirtyFlags & 0x6L) != 0) {
            this.head.setUserAssets(assetsViewModel);
        }
        // Runs whether or not any bit was set, so head's own changes are applied on every pass.
        executeBindingsOn(head);
    }
    // bit 0: head, bit 1: assetsViewModel, bit 2: rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
