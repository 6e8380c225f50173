/*
 * Shows the gold and diamond counts of a UserAssetsViewModel in the two ScrollingNumView widgets
 * and keeps them current by observing the model's LiveData. Each change sets a bit in mDirtyFlags
 * and requests a rebind: setUserAssets marks the model, onFieldChange marks one LiveData, and
 * invalidateAll marks everything. executeBindings later takes and clears those bits under the
 * lock. It then re-reads and re-registers only the affected LiveData and passes the values to
 * BindingAdapters.bindNumText.
 */
package com.torrolix.crazyworklife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torrolix.crazyworklife.BR;
import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel;
import com.torrolix.crazyworklife.widget.ScrollingNumView;

import unnamed.BindingAdapters;

public class LayoutHeadBindingImpl extends LayoutHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each listed view ID a fixed index from 3 to 7 in the array that mapBindings fills.
     * Index 0 is the root, and 1 and 2 are the two number views, which are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_head_filter_image, 3);
        sViewsWithIds.put(R.id.layout_head_icon_center, 4);
        sViewsWithIds.put(R.id.layout_head_icon_right, 5);
        sViewsWithIds.put(R.id.layout_head_icon_left, 6);
        sViewsWithIds.put(R.id.layout_head_icon_badge, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * 8 is the length of the bindings array, one entry for each index 0 to 7. It must stay in step
     * with the indices read in the constructor below.
     */
    public LayoutHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields (slot 0 diamondsLiveData, slot 1 goldLiveData).
        // Arguments follow LayoutHeadBinding's constructor order, not slot order.
        super(bindingComponent, root, 2
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageFilterView) bindings[3]
            , (ImageView) bindings[4]
            , (ScrollingNumView) bindings[2]
            , (ScrollingNumView) bindings[1]
            , (ImageView) bindings[7]
            );
        this.firstNumView.setTag(null);
        this.secondNumView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already matches both the diamond mask 0xd and
                // the gold mask 0xe, so any bits it overwrites lose nothing.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Any other id is ignored and returns false.
        if (BR.userviewmodel == variableId) {
            setUserAssets((UserAssetsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserAssets(@Nullable UserAssetsViewModel UserAssets) {
        // The views are not touched here. Bit 0x4 makes the next executeBindings re-read both
        // LiveData from the new model and move both observer slots to it.
        this.mUserAssets = UserAssets;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userviewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is diamondsLiveData and 1
        // is goldLiveData.
        switch (localFieldId) {
            case 0 :
                return onSecondCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onFirstCountChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Handler for slot 1 (goldLiveData). Only a whole-value change (BR._all) sets bit 0x2 and
     * returns true, which lets ViewDataBinding schedule a rebind; any other fieldId is ignored.
     */
    public final boolean onFirstCountChanged(MutableLiveData<Integer> FirstCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 0 (diamondsLiveData), marking bit 0x1 under the same BR._all rule.
     */
    public final boolean onSecondCountChanged(MutableLiveData<Integer> SecondCount, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> userAssetsSecondCount = null;
        LiveData<Integer> userAssetsFirstCount = null;
        Integer userAssetsFirstCountGetValue = null;
        UserAssetsViewModel userAssets = mUserAssets;
        Integer userAssetsSecondCountGetValue = null;

        // Example: goldLiveData fires, so dirtyFlags is 0x2. 0x2 & 0xd is 0, so the diamond block
        // is skipped; 0x2 & 0xe is non-zero, so only gold is re-read and only firstNumView is
        // updated.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is diamondsLiveData (0x1) | userAssets (0x4) | invalidateAll (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (userAssets != null) {
                        // read userAssets.diamondsLiveData
                        userAssetsSecondCount = userAssets.getDiamondsLiveData();
                    }
                    // Runs even when the value is null, so the slot stops observing the previous
                    // diamondsLiveData.
                    updateLiveDataRegistration(0, userAssetsSecondCount);


                    if (userAssetsSecondCount != null) {
                        // read userAssets.diamondsLiveData.getValue()
                        userAssetsSecondCountGetValue = userAssetsSecondCount.getValue();
                    }
            }
            // 0xe is goldLiveData (0x2) | userAssets (0x4) | invalidateAll (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (userAssets != null) {
                        // read userAssets.goldLiveData
                        userAssetsFirstCount = userAssets.getGoldLiveData();
                    }
                    updateLiveDataRegistration(1, userAssetsFirstCount);


                    if (userAssetsFirstCount != null) {
                        // read userAssets.goldLiveData.getValue()
                        userAssetsFirstCountGetValue = userAssetsFirstCount.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindNumText(this.firstNumView, userAssetsFirstCountGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindNumText(this.secondNumView, userAssetsSecondCountGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userAssets.diamondsLiveData
        flag 1 (0x2L): userAssets.goldLiveData
        flag 2 (0x4L): userAssets
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
