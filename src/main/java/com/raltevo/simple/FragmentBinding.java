/*
 * Holds direct references to the views of one screen, 54 views and two nested bindings, each in a
 * final field. A concrete subclass resolves the views and makes one constructor call. The
 * constructor hands ttsLottieView up to TextTranslationBinding and stores every other argument in
 * the field of the same name. The class keeps no other state and has no methods, so all behaviour
 * lives in its subclass and in the code that reads these fields.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentBinding extends TextTranslationBinding {
    /**
     * inputEditText, inputEdit and inputField are three separate AppCompatEditText fields, each
     * holding whichever view was passed for it. Code that reads the typed text must use the field
     * that matches the view it means.
     */
    @NonNull
    public final AppCompatEditText inputEditText;
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final LinearLayout resultView;
    @NonNull
    public final AppCompatTextView resultText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final AppCompatImageView logoIcon;
    /**
     * crownAnim is one of five Lottie animation fields here. ttsLottieView, a sixth animation
     * passed to the constructor, is held by TextTranslationBinding instead.
     */
    @NonNull
    public final LottieAnimationView crownAnim;
    @NonNull
    public final AppCompatImageView settingsIcon;
    @NonNull
    public final LinearLayout homeInputBox;
    @NonNull
    public final LinearLayout inputLangLayout;
    /**
     * sourceLangText and targetLangText share their type with many other text fields, so only the
     * constructor's argument order decides which view each one names.
     */
    @NonNull
    public final AppCompatTextView sourceLangText;
    /** The favourite toggle: the same view as targetLangText, which the toggle's click reads. */
    @NonNull
    public final AppCompatTextView toggleView;
    @NonNull
    public final AppCompatImageView swapButton;
    @NonNull
    public final AppCompatTextView targetLangText;
    @NonNull
    public final FrameLayout inputContainer;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatImageView clearButton;
    /**
     * sourceSpeakAnim and sourceLoadingAnim are two distinct animations, paired the same way as
     * targetSpeakAnim and targetLoadingAnim below.
     */
    @NonNull
    public final LottieAnimationView sourceSpeakAnim;
    @NonNull
    public final LottieAnimationView sourceLoadingAnim;
    @NonNull
    public final AppCompatImageView stopIcon;
    @NonNull
    public final AppCompatTextView resetText;
    /**
     * translateButtonBg is a FrameLayout distinct from the translateButton text view, so each can
     * be changed on its own.
     */
    @NonNull
    public final FrameLayout translateButtonBg;
    @NonNull
    public final AppCompatTextView translateButton;
    /**
     * lottieSecond and homeTextKeyboardLine are typed only as View, so any call specific to a
     * subclass of View needs a cast.
     */
    @NonNull
    public final View lottieSecond;
    @NonNull
    public final View homeTextKeyboardLine;
    @NonNull
    public final LinearLayout homeResultArea;
    @NonNull
    public final LinearLayout resultLangLayout;
    /**
     * resultSourceLangText and resultTargetLangText are separate from sourceLangText and
     * targetLangText; setting one pair leaves the other unchanged.
     */
    @NonNull
    public final AppCompatTextView resultSourceLangText;
    @NonNull
    public final AppCompatTextView resultTargetLangText;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final LinearLayout resultCard;
    @NonNull
    public final AppCompatTextView resultSourceLabel;
    @NonNull
    public final AppCompatTextView sourceText;
    @NonNull
    public final AppCompatTextView resultTargetLabel;
    @NonNull
    public final LinearLayout resultContainer;
    @NonNull
    public final AppCompatTextView resultTextView;
    @NonNull
    public final LottieAnimationView targetSpeakAnim;
    @NonNull
    public final LottieAnimationView targetLoadingAnim;
    /**
     * copyIcon and copyButton are two different image views, so a click listener set on one does
     * not reach the other.
     */
    @NonNull
    public final AppCompatImageView copyIcon;
    @NonNull
    public final AppCompatImageView copyButton;
    @NonNull
    public final AppCompatImageView speakButton;
    @NonNull
    public final AppCompatImageView resultViewIcon;
    @NonNull
    public final AppCompatImageView textActionIcon;
    @NonNull
    public final LinearLayout guideLayout;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final AppCompatTextView historyMoreText;
    /**
     * Only the RecyclerView reference is kept. No adapter or layout manager is set in this class,
     * so the owner must attach them before any items show.
     */
    @NonNull
    public final RecyclerView historyRecycler;
    @NonNull
    public final AppCompatTextView emptyView;
    /**
     * rootLayout is a field like any other. It holds whichever ConstraintLayout the subclass
     * passes, which need not be the binding's root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * resultBinding, a LayoutHomeVipTimingBinding, and sourceBinding, a
     * LayoutHomeVipCountTimeEndBinding, are nested binding objects rather than views. This class
     * forwards nothing to them, neither a lifecycle owner nor invalidation.
     */
    @NonNull
    public final LayoutHomeVipTimingBinding resultBinding;
    @NonNull
    public final LayoutHomeVipCountTimeEndBinding sourceBinding;

    /**
     * Arguments are positional and many share a type; there are, for example, eleven
     * AppCompatImageView parameters. Passing two of them in swapped order compiles and runs but
     * wires the wrong views.
     */
    public FragmentBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView ttsLottieView, AppCompatEditText inputEditText, AppCompatEditText inputEdit, LinearLayout resultView, AppCompatTextView resultText, NestedScrollView scrollView, LinearLayout titleLayout, AppCompatImageView menuIcon, AppCompatImageView logoIcon, LottieAnimationView crownAnim, AppCompatImageView settingsIcon, LinearLayout homeInputBox, LinearLayout inputLangLayout, AppCompatTextView sourceLangText, AppCompatTextView toggleView, AppCompatImageView swapButton, AppCompatTextView targetLangText, FrameLayout inputContainer, AppCompatEditText inputField, AppCompatTextView statusText, AppCompatTextView errorText, AppCompatTextView hintText, AppCompatImageView clearButton, LottieAnimationView sourceSpeakAnim, LottieAnimationView sourceLoadingAnim, AppCompatImageView stopIcon, AppCompatTextView resetText, FrameLayout translateButtonBg, AppCompatTextView translateButton, View lottieSecond, View homeTextKeyboardLine, LinearLayout homeResultArea, LinearLayout resultLangLayout, AppCompatTextView resultSourceLangText, AppCompatTextView resultTargetLangText, LinearLayout resultLayout, LinearLayout resultCard, AppCompatTextView resultSourceLabel, AppCompatTextView sourceText, AppCompatTextView resultTargetLabel, LinearLayout resultContainer, AppCompatTextView resultTextView, LottieAnimationView targetSpeakAnim, LottieAnimationView targetLoadingAnim, AppCompatImageView copyIcon, AppCompatImageView copyButton, AppCompatImageView speakButton, AppCompatImageView resultViewIcon, AppCompatImageView textActionIcon, LinearLayout guideLayout, LinearLayout historyLayout, AppCompatTextView historyMoreText, RecyclerView historyRecycler, AppCompatTextView emptyView, ConstraintLayout rootLayout, LayoutHomeVipTimingBinding resultBinding, LayoutHomeVipCountTimeEndBinding sourceBinding) {
        // Java requires the super call first. ttsLottieView goes only to TextTranslationBinding
        // and gets no field here.
        super(bindingComponent, root, localFieldCount, ttsLottieView);
        // The assignments copy references without null checks, so @NonNull here documents a
        // contract rather than enforcing it.
        this.inputEditText = inputEditText;
        this.inputEdit = inputEdit;
        this.resultView = resultView;
        this.resultText = resultText;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
        this.menuIcon = menuIcon;
        this.logoIcon = logoIcon;
        this.crownAnim = crownAnim;
        this.settingsIcon = settingsIcon;
        this.homeInputBox = homeInputBox;
        this.inputLangLayout = inputLangLayout;
        this.sourceLangText = sourceLangText;
        this.toggleView = toggleView;
        this.swapButton = swapButton;
        this.targetLangText = targetLangText;
        this.inputContainer = inputContainer;
        this.inputField = inputField;
        this.statusText = statusText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.clearButton = clearButton;
        this.sourceSpeakAnim = sourceSpeakAnim;
        this.sourceLoadingAnim = sourceLoadingAnim;
        this.stopIcon = stopIcon;
        this.resetText = resetText;
        this.translateButtonBg = translateButtonBg;
        this.translateButton = translateButton;
        this.lottieSecond = lottieSecond;
        this.homeTextKeyboardLine = homeTextKeyboardLine;
        this.homeResultArea = homeResultArea;
        this.resultLangLayout = resultLangLayout;
        this.resultSourceLangText = resultSourceLangText;
        this.resultTargetLangText = resultTargetLangText;
        this.resultLayout = resultLayout;
        this.resultCard = resultCard;
        this.resultSourceLabel = resultSourceLabel;
        this.sourceText = sourceText;
        this.resultTargetLabel = resultTargetLabel;
        this.resultContainer = resultContainer;
        this.resultTextView = resultTextView;
        this.targetSpeakAnim = targetSpeakAnim;
        this.targetLoadingAnim = targetLoadingAnim;
        this.copyIcon = copyIcon;
        this.copyButton = copyButton;
        this.speakButton = speakButton;
        this.resultViewIcon = resultViewIcon;
        this.textActionIcon = textActionIcon;
        this.guideLayout = guideLayout;
        this.historyLayout = historyLayout;
        this.historyMoreText = historyMoreText;
        this.historyRecycler = historyRecycler;
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.resultBinding = resultBinding;
        this.sourceBinding = sourceBinding;
    }
}
