/*
 * Connects the main screen's views to a UserAssetsViewModel and to an included head layout, using
 * a 4-bit dirty mask to record which inputs changed since the last pass. The constructor gets the
 * views from a 36-slot array built by mapBindings and ends by invalidating everything.
 * setViewModel, invalidateAll and the LiveData change callbacks set bits and request a rebind.
 * executeBindings then takes and clears the mask under the lock. It reads the level LiveData,
 * pushes the level into levelLabel and bottomBar through BindingAdapters, and hands the view model
 * to the head binding. The head binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingAdapters;

import com.torrolix.crazyworklife.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has one entry per binding slot (36). setIncludes on the root (index 0) records
        // that slot 6 holds the layout_main_head include, so mapBindings inflates it as a nested
        // binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"layout_main_head"},
            new int[] {6},
            new int[] {com.torrolix.crazyworklife.R.layout.layout_main_head});
        // Maps view IDs to slots for views that are found by ID. Slots 0 to 3 and 6 are not listed
        // because those views are located through their binding tags or the include entry above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.geffTop, 4);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.auto_layout, 5);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.imageViewMenuBloodTop, 7);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.lifeIcon, 8);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.countdownTime, 9);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.spinImg, 10);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.btnClose, 11);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.reward_basic_cl, 12);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.reward_lottie_animation, 13);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.reward_tv_remain, 14);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.imageViewMenuBlood, 15);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.animationBg, 16);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.uiProgressBar, 17);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.textViewScoreLabel, 18);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.layoutBonus2, 19);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.subscribe_bt_upgradeNow, 20);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.tv4, 21);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.tv3, 22);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.tv5, 23);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.tv2, 24);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.play_act_flower_circle_line_top, 25);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.lottie_light_center, 26);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.lottie_light_top, 27);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.gift_lottie_animation, 28);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.bgLevel, 29);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.rvCoinDrop, 30);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.click_view, 31);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.valueBonus, 32);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.skinIcon, 33);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.item_boss_castle_redpaper, 34);
        sViewsWithIds.put(com.torrolix.crazyworklife.R.id.guideIcon, 35);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 36-entry array. Any slot whose view is not found
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is the LiveData read from the view
        // model and slot 1 is mainHeadLayout. Arguments go in the superclass parameter order, not
        // index order. Indices 4 and 5 are wrapped by bind() and become null if those views are
        // absent.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[29]
            , (com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView) bindings[34]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (com.torrolix.crazyworklife.widget.CountClickView) bindings[31]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[16]
            , (com.torrolix.crazyworklife.widget.GlobeFloatView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , bindings[5] != null ? com.torrolix.crazyworklife.databinding.IncludeUpgradeSkillBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.FrameLayout) bindings[35]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (com.torrolix.crazyworklife.databinding.LayoutMainHeadBinding) bindings[6]
            , (com.torrolix.crazyworklife.widget.GameProgress) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView) bindings[27]
            , (com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (com.torrolix.crazyworklife.widget.countdowntime.CountDownTimeView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , bindings[4] != null ? com.torrolix.crazyworklife.databinding.AdSmallNativeBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            );
        // Clears the binding tags that mapBindings used to find these tagged views, so the tags
        // are not left on the live views.
        this.heartIcon.setTag(null);
        this.levelLabel.setTag(null);
        // Links the included head binding to this binding as its container.
        setContainedBinding(this.mainHeadLayout);
        this.bottomBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag. 0x8 alone passes both the 0xd and 0xc checks
                // in executeBindings, so every view is rebound anyway.
                mDirtyFlags = 0x8L;
        }
        // The head binding keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the included head layout counts as pending for this binding too.
        if (mainHeadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID returns false, meaning this layout has no such variable.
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
            // 0x4 passes both masks (0x4 & 0xd = 4 and 0x4 & 0xc = 4). A new model therefore
            // rereads the level and is passed on to the head layout.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding's viewModel property are told it changed.
        notifyPropertyChanged(BR.userviewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches the updateLiveDataRegistration(0, ...) call in executeBindings, and slot
        // 1 is the included mainHeadLayout. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevelLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMainHeadLayout((com.torrolix.crazyworklife.databinding.LayoutMainHeadBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLevelLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLevelLiveData, int fieldId) {
        // Only BR._all, the whole value, marks this dirty. Any other field ID is ignored and
        // returns false.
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
     * Sets 0x2, which is in neither 0xd nor 0xc. With dirtyFlags equal to 0x2, executeBindings
     * skips both view updates and only runs executeBindingsOn(mainHeadLayout).
     */
    public final boolean onChangeMainHeadLayout(com.torrolix.crazyworklife.databinding.LayoutMainHeadBinding MainHeadLayout, int fieldId) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The head layout gets the same owner, so its LiveData observation follows the same
        // lifecycle as this one.
        mainHeadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLevelLiveDataGetValue = null;
        int levelValue = 0;
        com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevelLiveData = null;

        // 0xd = viewModel.levelLiveData (0x1) | viewModel (0x4) | invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.levelLiveData
                    viewModelLevelLiveData = viewModel.getLevelLiveData();
                }
                // Registers the current LiveData in slot 0. Passing null, when there is no model,
                // drops any earlier observation.
                updateLiveDataRegistration(0, viewModelLevelLiveData);


                if (viewModelLevelLiveData != null) {
                    // read viewModel.levelLiveData.getValue()
                    viewModelLevelLiveDataGetValue = viewModelLevelLiveData.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing model or an unset LiveData
                // shows level 0.
                levelValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelLiveDataGetValue);
        }
        // Uses the same mask as the read. For example, dirtyFlags 0x1 after a level change passes
        // (0x1 & 0xd = 1), and both views get the new level.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindPropNumToTextView(this.levelLabel, levelValue);
            BindingAdapters.bindPropNumToView(this.bottomBar, levelValue);
        }
        // 0xc is viewModel | invalidateAll. A level-only change (0x1 & 0xc = 0) does not pass the
        // model to the head layout again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mainHeadLayout.setUserAssets(viewModel);
        }
        // Runs the head layout's pending bindings now, inside this pass, instead of waiting for
        // its own scheduled rebind.
        executeBindingsOn(mainHeadLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.levelLiveData
        flag 1 (0x2L): mainHeadLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
