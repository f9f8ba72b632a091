/*
 * Maps the home text-translation layout onto FragmentBinding's fields. mapBindings fills a
 * fifty-one-slot array. Slot 0 is the root ConstraintLayout, the id table assigns view slots from
 * 1 to 48, and slots 49 and 50 hold the two child bindings included at the root from
 * layout_home_vip_timing and layout_home_vip_count_time_end. The private constructor passes these
 * into FragmentBinding and then registers resultBinding and sourceBinding as contained bindings.
 * Invalidation, rebinding, pending checks and lifecycle-owner changes first handle this binding's
 * two local-field bits and full-rebind bit in mDirtyFlags, then pass on to both children.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.realtime.translator.R;

public class FragmentTextTranslationLayoutBinding extends FragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        // Both includes are declared on slot 0, the root, and their bindings land in slots 49 and
        // 50 in the order the two names are listed.
        sIncludes.setIncludes(0, new String[]{"layout_home_vip_timing", "layout_home_vip_count_time_end"}, new int[]{49, 50}, new int[]{R.layout.layout_home_vip_timing, R.layout.layout_home_vip_count_time_end});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.menuIcon, 3);
        sViewsWithIds.put(R.id.logoIcon, 4);
        sViewsWithIds.put(R.id.crownAnim, 5);
        sViewsWithIds.put(R.id.settingsIcon, 6);
        sViewsWithIds.put(R.id.homeInputBox, 7);
        sViewsWithIds.put(R.id.inputLangLayout, 8);
        sViewsWithIds.put(R.id.sourceLangText, 9);
        sViewsWithIds.put(R.id.swapButton, 10);
        sViewsWithIds.put(R.id.targetLangText, 11);
        sViewsWithIds.put(R.id.inputContainer, 12);
        sViewsWithIds.put(R.id.inputField, 13);
        sViewsWithIds.put(R.id.statusText, 14);
        sViewsWithIds.put(R.id.errorText, 15);
        sViewsWithIds.put(R.id.hintText, 16);
        sViewsWithIds.put(R.id.clearButton, 17);
        sViewsWithIds.put(R.id.sourceSpeakAnim, 18);
        sViewsWithIds.put(R.id.sourceLoadingAnim, 19);
        sViewsWithIds.put(R.id.stopIcon, 20);
        sViewsWithIds.put(R.id.resetText, 21);
        sViewsWithIds.put(R.id.translateButtonBg, 22);
        sViewsWithIds.put(R.id.translateButton, 23);
        sViewsWithIds.put(R.id.lottieSecond, 24);
        sViewsWithIds.put(R.id.homeTextKeyboardLine, 25);
        sViewsWithIds.put(R.id.homeResultArea, 26);
        sViewsWithIds.put(R.id.resultLangLayout, 27);
        sViewsWithIds.put(R.id.resultSourceLangText, 28);
        sViewsWithIds.put(R.id.resultTargetLangText, 29);
        sViewsWithIds.put(R.id.resultLayout, 30);
        sViewsWithIds.put(R.id.resultCard, 31);
        sViewsWithIds.put(R.id.resultSourceLabel, 32);
        sViewsWithIds.put(R.id.resultTargetLabel, 34);
        sViewsWithIds.put(R.id.resultContainer, 35);
        sViewsWithIds.put(R.id.targetSpeakAnim, 37);
        sViewsWithIds.put(R.id.targetLoadingAnim, 38);
        sViewsWithIds.put(R.id.copyIcon, 39);
        sViewsWithIds.put(R.id.copyButton, 40);
        sViewsWithIds.put(R.id.speakButton, 41);
        sViewsWithIds.put(R.id.resultViewIcon, 42);
        sViewsWithIds.put(R.id.textActionIcon, 43);
        sViewsWithIds.put(R.id.guideLayout, 44);
        sViewsWithIds.put(R.id.historyLayout, 45);
        sViewsWithIds.put(R.id.historyMoreText, 46);
        sViewsWithIds.put(R.id.historyRecycler, 47);
        sViewsWithIds.put(R.id.emptyView, 48);
    }

    public FragmentTextTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the highest index the private constructor reads, so the slot count passed here has
        // to stay above it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    // The translation view (resultTargetLabel) is also the text that read-aloud (resultText, resultTextView) and
    // the full-screen view (sourceText) read.
    private FragmentTextTranslationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives onFieldChange bits 0 and 1. Argument positions follow
        // FragmentBinding's constructor, so reordering either side swaps views of the same type
        // without any error. Some slots are passed more than once, such as 13 three times and 34
        // four times, so those fields name the same view object.
        super(bindingComponent, root, 2, (LottieAnimationView) bindings[37], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[13], (LinearLayout) bindings[30], (AppCompatTextView) bindings[34], (NestedScrollView) bindings[1], (LinearLayout) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (LottieAnimationView) bindings[5], (AppCompatImageView) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[11], (FrameLayout) bindings[12], (AppCompatEditText) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatImageView) bindings[17], (LottieAnimationView) bindings[18], (LottieAnimationView) bindings[19], (AppCompatImageView) bindings[20], (AppCompatTextView) bindings[21], (FrameLayout) bindings[22], (AppCompatTextView) bindings[23], (View) bindings[24], (View) bindings[25], (LinearLayout) bindings[26], (LinearLayout) bindings[27], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[29], (LinearLayout) bindings[30], (LinearLayout) bindings[31], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[34], (LinearLayout) bindings[35], (AppCompatTextView) bindings[34], (LottieAnimationView) bindings[37], (LottieAnimationView) bindings[38], (AppCompatImageView) bindings[39], (AppCompatImageView) bindings[40], (AppCompatImageView) bindings[41], (AppCompatImageView) bindings[42], (AppCompatImageView) bindings[43], (LinearLayout) bindings[44], (LinearLayout) bindings[45], (AppCompatTextView) bindings[46], (RecyclerView) bindings[47], (AppCompatTextView) bindings[48], (ConstraintLayout) bindings[0], (LayoutHomeVipTimingBinding) bindings[49], (LayoutHomeVipCountTimeEndBinding) bindings[50]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 4.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Both children are registered before invalidateAll, which invalidates each of them and
        // routes their rebind requests through this binding.
        setContainedBinding(this.resultBinding);
        setContainedBinding(this.sourceBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Own flags are cleared under the lock first, then each child executes whatever it has
        // pending, resultBinding before sourceBinding.
        executeBindingsOn(this.resultBinding);
        executeBindingsOn(this.sourceBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // True if either child still has work, so waiting on this binding also waits for both
        // includes.
        if (this.resultBinding.hasPendingBindings()) {
            return true;
        }
        if (this.sourceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is bit 2, above the two local-field bits 0 and 1.
            this.mDirtyFlags = 4L;
        }
        this.resultBinding.invalidateAll();
        this.sourceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 and 1 are accepted when fieldId is 0: localFieldId 1 adds 1L << 1 = 2 to the
        // flags. Any other pair returns false and schedules nothing.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        this.resultBinding.setLifecycleOwner(lifecycleOwner);
        this.sourceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
