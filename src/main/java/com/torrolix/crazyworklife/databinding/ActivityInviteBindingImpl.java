/*
 * Keeps two text views in step with LiveData from a UserAssetsViewModel and passes the same view
 * model to the included head binding. Changes are recorded as bits in mDirtyFlags, set by
 * invalidateAll, setViewModel and the callbacks routed through onFieldChange. executeBindings
 * takes and clears those bits under the binding's lock, then updates only the views whose masks
 * match. The flag mapping at the end of the class names each bit. The head binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.torrolix.crazyworklife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.torrolix.crazyworklife.BR;
import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel;

public class ActivityInviteBindingImpl extends ActivityInviteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings fills 18 slots. Slot 0 is the root, slots 1 and 2 are the two data-bound
        // text views, slot 3 is the included layout_head placed inside the root (index 0), and
        // slots 4 to 17 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
                new String[]{"layout_head"},
                new int[]{3},
                new int[]{R.layout.layout_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_text, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.empty_text, 6);
        sViewsWithIds.put(R.id.cover_image, 7);
        sViewsWithIds.put(R.id.badge_image, 8);
        sViewsWithIds.put(R.id.subtitle_text, 9);
        sViewsWithIds.put(R.id.arrow_icon, 10);
        sViewsWithIds.put(R.id.invite_code_label, 11);
        sViewsWithIds.put(R.id.share_icon, 12);
        sViewsWithIds.put(R.id.tab_radio_group, 13);
        sViewsWithIds.put(R.id.tab_records, 14);
        sViewsWithIds.put(R.id.tab_friends, 15);
        sViewsWithIds.put(R.id.tab_invite, 16);
        sViewsWithIds.put(R.id.pager, 17);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 18-element array, which the other
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed fields match localFieldId 0 to 2 in onFieldChange: the head,
        // inviteFriendCountLiveData and commissionSumLiveData.
        super(bindingComponent, root, 3
            , (ImageFilterView) bindings[8]
            , (TextView) bindings[9]
            , (ImageFilterView) bindings[10]
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[4]
            , (ImageView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (RadioButton) bindings[16]
            , (LayoutHeadBinding) bindings[3]
            , (TextView) bindings[5]
            , (RadioGroup) bindings[13]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[17]
            , (TextView) bindings[2]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[14]
            );
        // Clears the tag that each bound view carried so it could be located during mapping; the
        // same is done for the root and titleText below.
        this.rewardLabel.setTag(null);
        setContainedBinding(this.mainHeadLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which replaces the all-ones start value. 0x10 alone
                // is enough because every mask in executeBindings (0x1e, 0x1a, 0x18, 0x1c)
                // includes it.
                mDirtyFlags = 0x10L;
        }
        mainHeadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainHeadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the inviteviewmodel variable is accepted. Any other id returns false and changes
        // nothing.
        if (BR.inviteviewmodel == variableId) {
            setViewModel((UserAssetsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserAssetsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches masks 0x1a, 0x18 and 0x1c. A new view model therefore rereads both
            // LiveData fields, rewrites both texts and pushes the model to the head.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the view model property changed.
        notifyPropertyChanged(BR.inviteviewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included head observes LiveData under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mainHeadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the flag mapping and the registrations in executeBindings. Ids outside 0
        // to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((LayoutHeadBinding) object, fieldId);
            case 1 :
                return onChangeViewModelInviteFriendCountLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCommissionSumLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHead(LayoutHeadBinding Head, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change marks the head dirty, and other field ids return false. Bit
            // 0x1 is outside mask 0x1e, so a head-only change rewrites no text here.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelInviteFriendCountLiveData(MutableLiveData<String> ViewModelInviteFriendCountLiveData, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x2. For example, a new invite count gives 0x2, which matches 0x1e and 0x1a
            // but not 0x18 or 0x1c, so only rewardLabel is rewritten.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelCommissionSumLiveData(MutableLiveData<String> ViewModelCommissionSumLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                // Sets bit 0x4, which only 0x1e and 0x1c match, so only titleText is rewritten.
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Because the flags are copied and zeroed under the lock, changes that arrive during
            // this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelInviteFriendCountLiveDataGetValue = null;
        // Read once, so both LiveData reads and the head receive the same view model in a single
        // pass.
        UserAssetsViewModel viewModel = mViewModel;
        LiveData<String> viewModelInviteFriendCountLiveData = null;
        String viewModelCommissionSumLiveDataGetValue = null;
        LiveData<String> viewModelCommissionSumLiveData = null;

        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a covers inviteFriendCountLiveData (0x2), viewModel (0x8) and invalidate all (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inviteFriendCountLiveData
                        viewModelInviteFriendCountLiveData = viewModel.getInviteFriendCountLiveData();
                    }
                    // Runs even when the view model or its LiveData is null, so local field 1
                    // always follows the current LiveData instance. With nothing to read, the
                    // value stays null and that null is passed to setText.
                    updateLiveDataRegistration(1, viewModelInviteFriendCountLiveData);


                    if (viewModelInviteFriendCountLiveData != null) {
                        // read viewModel.inviteFriendCountLiveData.getValue()
                        viewModelInviteFriendCountLiveDataGetValue = viewModelInviteFriendCountLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commissionSumLiveData
                        viewModelCommissionSumLiveData = viewModel.getCommissionSumLiveData();
                    }
                    // Same pattern as local field 1, here for local field 2 and the commission
                    // LiveData.
                    updateLiveDataRegistration(2, viewModelCommissionSumLiveData);


                    if (viewModelCommissionSumLiveData != null) {
                        // read viewModel.commissionSumLiveData.getValue()
                        viewModelCommissionSumLiveDataGetValue = viewModelCommissionSumLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.rewardLabel, viewModelInviteFriendCountLiveDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Matches only bits 0x8 and 0x10, so a LiveData change alone does not resend the view
            // model to the head.
            this.mainHeadLayout.setUserAssets(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelCommissionSumLiveDataGetValue);
        }
        executeBindingsOn(mainHeadLayout);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x10 before any
     * binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): viewModel.inviteFriendCountLiveData
        flag 2 (0x4L): viewModel.commissionSumLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
