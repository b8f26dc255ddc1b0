/*
 * Bottom-sheet base class: onCreateView builds the binding from the constructor's inflate function
 * and keeps it for getBinding, and onStart changes the sheet's behaviour only when a subclass opts
 * in.
 */
package app.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * A bottom sheet whose view is one view binding, made by the given inflate function. A sheet
 * that returns true from isBottomSheetEnabled opens fully expanded and skips the collapsed state.
 */
public abstract class BindingBottomSheetDialogFragment<B extends ViewBinding>
        extends BottomSheetDialogFragment {

    private final Function1<? super LayoutInflater, ? extends B> inflate;
    private B binding;

    public BindingBottomSheetDialogFragment(
            @NonNull Function1<? super LayoutInflater, ? extends B> inflate) {
        this.inflate = inflate;
    }

    public B getBinding() {
        return binding;
    }

    /**
     * Subclasses override this to return true. The default leaves the sheet in its normal
     * peek-and-expand behaviour.
     */
    public boolean isBottomSheetEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The field is set only here, so getBinding returns null until the view has been created.
        binding = inflate.invoke(inflater);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is read in onStart because the dialog exists by then. The instanceof check
        // also skips the change when the dialog is null or not a BottomSheetDialog.
        Dialog dialog = getDialog();
        if (isBottomSheetEnabled() && dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            // With the collapsed state skipped, dragging an expanded sheet down hides it instead
            // of stopping at the peek height.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
