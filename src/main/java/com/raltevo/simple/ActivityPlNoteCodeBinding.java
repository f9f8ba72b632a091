/*
 * Holds the root ConstraintLayout of a layout with its fragment container and a second
 * ConstraintLayout reference. The root is returned through getRoot, as ViewBinding requires.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_pl_note_code (the SMS code page): its nav host container.
 */
public final class ActivityPlNoteCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FragmentContainerView plNavHostFragment;
    /**
     * Stored apart from rootView; the constructor does not check whether the two are the same
     * view.
     */
    @NonNull
    public final ConstraintLayout plRoot;

    public ActivityPlNoteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView plNavHostFragment, @NonNull ConstraintLayout plRoot) {
        this.rootView = rootView;
        this.plNavHostFragment = plNavHostFragment;
        this.plRoot = plRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed in as rootView, not plRoot.
        return rootView;
    }
}
