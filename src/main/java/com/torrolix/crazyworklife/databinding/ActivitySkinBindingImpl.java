/*
 * Binds the skin screen's two counters to a UserAssetsViewModel: gemCountView shows the diamonds
 * LiveData and coinCountView shows the gold LiveData. setViewModel and invalidateAll mark dirty
 * bits and request a rebind. LiveData changes arrive through onFieldChange and set bit 0x1
 * (diamonds) or 0x2 (gold). executeBindings takes and clears the mask, reads only the LiveData
 * whose bits matter, re-registers their observers in slots 0 and 1, and pushes the values through
 * BindingAdapters.bindNumText.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingAdapters;

import com.torrolix.crazyworklife.BR;

public class ActivitySkinBindingImpl extends ActivitySkinBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include entries.
        sIncludes = null;
        // Slots 1 and 2 (the two counters) are found by binding tag and do not appear here. The
        // view with ID shop fills slot 7 and becomes previewImage, and tv4 fills slot 8 and
        // becomes previousButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.skinPager, 3);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.backgroundImage, 4);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.selectedMark, 5);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.lockIcon, 6);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.shop, 7);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.tv4, 8);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.nextButton, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySkinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array. A slot whose view is missing stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySkinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is diamondsLiveData and slot 1 is goldLiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.torrolix.crazyworklife.widget.ScrollingNumView) bindings[2]
            , (com.torrolix.crazyworklife.widget.ScrollingNumView) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the binding tags on the two bound counters once they are found.
        this.coinCountView.setTag(null);
        this.gemCountView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 passes all of 0xf, 0xd and 0xe, so both counters are reread and
                // redrawn.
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
        // Any other ID returns false.
        if (BR.userviewmodel == variableId) {
            setViewModel((com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes both 0xd and 0xe, so a new model refreshes both counters and moves both
            // LiveData registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userviewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the diamonds LiveData and slot 1 is the gold LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSecondaryCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the whole value, sets flag 0x1.
     */
    public final boolean onChangePrimaryCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> PrimaryCount, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2. Because 0x2 & 0xd = 0 and 0x2 & 0xe = 2, a gold change rereads only gold and
     * redraws only coinCountView.
     */
    public final boolean onChangeSecondaryCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> SecondaryCount, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock so that changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> primaryCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> secondaryCount = null;
        java.lang.Integer primaryCountGetValue = null;
        java.lang.Integer secondaryCountGetValue = null;
        com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel viewModel = mViewModel;

        // 0xf covers all four bits. Any pending change enters this block, and the inner masks
        // decide which LiveData to read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = primaryCount | viewModel | invalidateAll. A change to goldLiveData
            // alone skips this read.
            if ((dirtyFlags & 0xdL) != 0) {

                // With a null model, primaryCount stays null and the registration below drops any
                // earlier diamonds observer.
                if (viewModel != null) {
                    // read viewModel.diamondsLiveData
                    primaryCount = viewModel.getDiamondsLiveData();
                }
                updateLiveDataRegistration(0, primaryCount);

                if (primaryCount != null) {
                    // read viewModel.diamondsLiveData.getValue()
                    primaryCountGetValue = primaryCount.getValue();
                }
            }
            // 0xe is secondaryCount | viewModel | invalidateAll. For example, dirtyFlags 0x1 alone
            // gives 0x1 & 0xe = 0, so gold is neither reread nor redrawn.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.goldLiveData
                    secondaryCount = viewModel.getGoldLiveData();
                }
                // Slot 1 must match case 1 in onFieldChange, or gold changes would set the wrong
                // flag.
                updateLiveDataRegistration(1, secondaryCount);

                if (secondaryCount != null) {
                    // read viewModel.goldLiveData.getValue()
                    secondaryCountGetValue = secondaryCount.getValue();
                }
            }
        }
        // coinCountView shows the gold value, which can be null when there is no model or no
        // value yet.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindNumText(this.coinCountView, secondaryCountGetValue);
        }
        // gemCountView shows the diamonds value, which can also be null.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.bindNumText(this.gemCountView, primaryCountGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryCount
        flag 1 (0x2L): secondaryCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
