/*
 * Sends the gold and diamond counts of a UserAssetsViewModel to the two ScrollingNumView widgets
 * and its money text to titleText, observing each LiveData so later changes appear. setUserAssets,
 * onFieldChange and invalidateAll only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits. It re-reads and re-registers just the LiveData
 * whose own bit or whose model bit is set, and writes the new values to the matching views.
 */
package com.torrolix.crazyworklife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torrolix.crazyworklife.BR;
import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel;
import com.torrolix.crazyworklife.widget.ScrollingNumView;

import unnamed.BindingAdapters;

public class LayoutMainHeadBindingImpl extends LayoutMainHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_head_filter_image, 4);
        sViewsWithIds.put(R.id.layout_head_icon_right, 5);
        sViewsWithIds.put(R.id.layout_main_head_second_filter_image, 6);
        sViewsWithIds.put(R.id.layout_head_icon_left, 7);
        sViewsWithIds.put(R.id.layout_main_head_icon_badge, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public LayoutMainHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering indices 0 to 8 as read by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutMainHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: slot 0 diamondsLiveData, 1 goldLiveData, 2 moneyTextLiveData.
        // Arguments follow the base constructor's order.
        super(bindingComponent, root, 3
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageFilterView) bindings[4]
            , (ScrollingNumView) bindings[2]
            , (ScrollingNumView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageFilterView) bindings[6]
            );
        this.firstNumView.setTag(null);
        this.secondNumView.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass writes all three views even before a model
        // is set; with no model each value is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches all three masks (0x19, 0x1a and 0x1c), so overwriting any
                // other pending bits loses nothing.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false and changes nothing.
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
        // Every mask includes 0x8, so the next pass re-reads all three LiveData from the new model
        // and moves each observer slot to it.
        this.mUserAssets = UserAssets;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userviewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the first argument passed to updateLiveDataRegistration: 0 is
        // diamondsLiveData, 1 is goldLiveData and 2 is moneyTextLiveData. Any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onSecondCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onFirstCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x2 and returns true, which lets
     * ViewDataBinding schedule a rebind.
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
     * Same rule for slot 0, setting bit 0x1.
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
    /**
     * Same rule for slot 2 (moneyTextLiveData), setting bit 0x4.
     */
    public final boolean onTitleChanged(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes that arrive during the view
        // updates set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> userAssetsSecondCount = null;
        LiveData<Integer> userAssetsFirstCount = null;
        String userAssetsMoneyTextGetValue = null;
        Integer userAssetsFirstCountGetValue = null;
        UserAssetsViewModel userAssets = mUserAssets;
        LiveData<String> userAssetsMoneyText = null;
        Integer userAssetsSecondCountGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is diamondsLiveData (0x1) | userAssets (0x8) | invalidateAll (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (userAssets != null) {
                        // read userAssets.diamondsLiveData
                        userAssetsSecondCount = userAssets.getDiamondsLiveData();
                    }
                    updateLiveDataRegistration(0, userAssetsSecondCount);


                    if (userAssetsSecondCount != null) {
                        // read userAssets.diamondsLiveData.getValue()
                        userAssetsSecondCountGetValue = userAssetsSecondCount.getValue();
                    }
            }
            // 0x1a is goldLiveData (0x2) | userAssets (0x8) | invalidateAll (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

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
            // 0x1c is moneyTextLiveData (0x4) | userAssets (0x8) | invalidateAll (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (userAssets != null) {
                        // read userAssets.moneyTextLiveData
                        userAssetsMoneyText = userAssets.getMoneyTextLiveData();
                    }
                    // This runs even when the LiveData is null, so slot 2 stops observing the
                    // previous model's money text.
                    updateLiveDataRegistration(2, userAssetsMoneyText);


                    if (userAssetsMoneyText != null) {
                        // read userAssets.moneyTextLiveData.getValue()
                        userAssetsMoneyTextGetValue = userAssetsMoneyText.getValue();
                    }
            }
        }
        // Example: only moneyTextLiveData fires, so dirtyFlags is 0x4. 0x4 & 0x1a and 0x4 & 0x19
        // are both 0, so the number views are left alone; 0x4 & 0x1c is 4, so only titleText is
        // set.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindNumText(this.firstNumView, userAssetsFirstCountGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindNumText(this.secondNumView, userAssetsSecondCountGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null model, or a LiveData that has never been given a value, leaves the text null,
            // and null is passed on to setText.
            TextViewBindingAdapter.setText(this.titleText, userAssetsMoneyTextGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userAssets.diamondsLiveData
        flag 1 (0x2L): userAssets.goldLiveData
        flag 2 (0x4L): userAssets.moneyTextLiveData
        flag 3 (0x8L): userAssets
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
