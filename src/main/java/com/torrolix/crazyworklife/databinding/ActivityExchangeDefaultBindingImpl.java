/*
 * Implements the activity_exchange_default binding, whose only data work is handing the
 * UserAssetsViewModel to the included header binding. Construction maps 15 view slots out of the
 * inflated tree, links the header as a contained binding, and calls invalidateAll so that the
 * first frame gets a full bind. Setters and change callbacks only set bits in mDirtyFlags under
 * the object's lock and then request a rebind. Later, executeBindings takes and clears those bits,
 * calls setUserAssets on the header when the model or a full invalidate is pending, and then runs
 * the header's own pending bindings.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrolix.crazyworklife.BR;
import com.torrolix.crazyworklife.R;

public class ActivityExchangeDefaultBindingImpl extends ActivityExchangeDefaultBinding  {

    /**
     * Root slot 0 holds one included layout, layout_head, which lands in bindings slot 1.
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
        // Maps each view ID to its slot in the bindings array. Slots 2 to 14 come from this map, 0
        // is the root and 1 is the header, which gives the size of 15 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_exchange_default_root_layout, 2);
        sViewsWithIds.put(R.id.activity_exchange_default_confirm_text, 3);
        sViewsWithIds.put(R.id.activity_exchange_default_rate_text, 4);
        sViewsWithIds.put(R.id.activity_exchange_default_content_frame, 5);
        sViewsWithIds.put(R.id.activity_exchange_default_account_input, 6);
        sViewsWithIds.put(R.id.activity_exchange_default_content_layout, 7);
        sViewsWithIds.put(R.id.activity_exchange_default_balance_text, 8);
        sViewsWithIds.put(R.id.activity_exchange_default_amount_input, 9);
        sViewsWithIds.put(R.id.activity_exchange_default_amount_text, 10);
        sViewsWithIds.put(R.id.activity_exchange_default_submit_text, 11);
        sViewsWithIds.put(R.id.activity_exchange_default_recycler_view, 12);
        sViewsWithIds.put(R.id.activity_exchange_default_hint_text, 13);
        sViewsWithIds.put(R.id.activity_exchange_default_lottie_view, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityExchangeDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 15-entry array, indexed by the
        // slots set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityExchangeDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count. It matches the one observed field, layoutHead,
        // which onFieldChange handles as localFieldId 0. Each slot is cast to the view type that
        // the parent constructor expects.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.torrolix.crazyworklife.databinding.LayoutHeadBinding) bindings[1]
            , (com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Links the header to this binding, so a rebind that the header requests runs through this
        // binding.
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, so a later bind call on the same view can find it.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // full-invalidate bit 0x4. The executeBindings mask treats 0x4 as covering the
                // view model as well.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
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
        // Pending work inside the header counts too, because executeBindings runs it through
        // executeBindingsOn.
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID returns false, so the caller knows the variable was not taken.
        if (BR.userviewmodel == variableId) {
            // A value of another type passed under this ID makes the cast throw
            // ClassCastException.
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
            // This ORs rather than assigns, so bits that are already pending survive until
            // executeBindings, such as 0x4 from the constructor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userviewmodel);
        // Schedules executeBindings for a later frame instead of running it now. If the model is
        // set twice before then, only the last value is bound.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header observes with the same owner as this binding.
        layoutHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding. No other field ID is tracked, and any other
                // ID returns false.
                return onChangeLayoutHead((com.torrolix.crazyworklife.databinding.LayoutHeadBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutHead(LayoutHeadBinding LayoutHead, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the header sets bit 0x1. Other field IDs leave the
            // flags unchanged and return false.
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
            // The flags are read and cleared together under the lock. A setter that runs during
            // binding then sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel viewModel = mViewModel;
        // Mask 0x6 covers viewModel (0x2) and invalidateAll (0x4). Example: after only
        // setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the header gets the model. If
        // only the header changed, the flags are 0x1, and 0x1 & 0x6 = 0, so this call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutHead.setUserAssets(viewModel);
        }
        // Runs whatever the flags hold, so the header applies everything it has pending, including
        // a model set just above.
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
