/*
 * Implements the activity_exchange_wechat binding, whose data work is limited to passing the
 * UserAssetsViewModel to the included header binding. The constructor gathers 15 slots from the
 * inflated tree, registers the header as a contained binding, and calls invalidateAll so that the
 * first frame binds everything. Model setting and header change callbacks only raise bits in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings then takes and clears
 * the bits, calls setUserAssets on the header when the model or a full invalidate is pending, and
 * finally runs the header's own pending bindings.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrolix.crazyworklife.BR;
import com.torrolix.crazyworklife.R;

public class ActivityExchangeWechatBindingImpl extends ActivityExchangeWechatBinding  {

    /**
     * Root slot 0 contains the layout_head include, which is placed in bindings slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_head"},
            new int[] {1},
            new int[] {R.layout.layout_head});
        // Assigns a bindings slot to each view ID. These entries fill slots 2 through 14. Adding
        // root slot 0 and header slot 1 gives the 15 entries requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_exchange_wechat_root_layout, 2);
        sViewsWithIds.put(R.id.activity_exchange_wechat_confirm_text, 3);
        sViewsWithIds.put(R.id.activity_exchange_wechat_hint_text, 4);
        sViewsWithIds.put(R.id.activity_exchange_wechat_content_frame, 5);
        sViewsWithIds.put(R.id.activity_exchange_wechat_account_input, 6);
        sViewsWithIds.put(R.id.activity_exchange_wechat_avatar_image, 7);
        sViewsWithIds.put(R.id.activity_exchange_wechat_balance_text, 8);
        sViewsWithIds.put(R.id.activity_exchange_wechat_rate_text, 9);
        sViewsWithIds.put(R.id.activity_exchange_wechat_title_text, 10);
        sViewsWithIds.put(R.id.activity_exchange_wechat_submit_text, 11);
        sViewsWithIds.put(R.id.activity_exchange_wechat_list_view, 12);
        sViewsWithIds.put(R.id.dialog_exchange_card_tips_image_icon, 13);
        sViewsWithIds.put(R.id.activity_exchange_wechat_lottie_view, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityExchangeWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses the inflated views once and returns a 15-element array, indexed by
        // the slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityExchangeWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one is layoutHead, which
        // onFieldChange receives as localFieldId 0. Each slot is cast to the type the parent
        // constructor parameter requires.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView) bindings[14]
            , (com.torrolix.crazyworklife.databinding.LayoutHeadBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Registers the header as contained, so that a rebind the header asks for is carried out
        // through this binding.
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so a later bind on the same root can retrieve it.
        setRootTag(root);
        // The all-ones initial mDirtyFlags becomes 0x4 here, and the first full bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR. Whatever was pending is replaced by 0x4, and the mask
                // in executeBindings treats 0x4 as also covering the view model.
                mDirtyFlags = 0x4L;
        }
        // The header tracks its own dirty state, so it needs its own invalidate call.
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work is included, because executeBindings applies it through
        // executeBindingsOn.
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other IDs return false, so the caller knows the variable was not consumed.
        if (BR.userviewmodel == variableId) {
            // Passing any other type under this ID fails the cast with ClassCastException.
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
            // OR keeps earlier pending bits, such as the constructor's 0x4, until executeBindings
            // consumes them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userviewmodel);
        // Defers executeBindings to a later frame. Several calls before then bind only the final
        // model.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the header uses the same lifecycle owner as this binding.
        layoutHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the header binding. Any other ID is not tracked here and
                // yields false.
                return onChangeLayoutHead((com.torrolix.crazyworklife.databinding.LayoutHeadBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutHead(LayoutHeadBinding LayoutHead, int fieldId) {
        switch (fieldId) {
            // Only a change of the whole header object raises bit 0x1. Other field IDs leave the
            // flags as they are and return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // The flags are taken and reset in one locked step. A setter that runs while binding
            // is in progress then raises new bits and schedules another pass instead of losing its
            // update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel viewModel = mViewModel;
        // Mask 0x6 combines viewModel (0x2) and invalidateAll (0x4). Example: right after
        // construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so the header receives the model,
        // even when that model is null. With only the header bit 0x1 set, 0x1 & 0x6 = 0, and the
        // call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutHead.setUserAssets(viewModel);
        }
        // Always runs, so the header flushes its own pending bindings, including the model
        // assigned just above.
        executeBindingsOn(layoutHead);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHead
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
