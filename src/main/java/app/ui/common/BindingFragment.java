/*
 * Fragment base class that builds its binding from the constructor's inflate function in
 * onCreateView and drops it in onDestroyView, so getBinding is non-null only while the fragment
 * has a view.
 */
package app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import kotlin.jvm.functions.Function1;

/**
 * A fragment whose view is one view binding, made by the given inflate function in onCreateView.
 */
public abstract class BindingFragment<B extends ViewBinding> extends BaseFragment {

    private final Function1<? super LayoutInflater, ? extends B> inflate;
    private B binding;

    public BindingFragment(@NonNull Function1<? super LayoutInflater, ? extends B> inflate) {
        this.inflate = inflate;
    }

    public B getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = inflate.invoke(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment can outlive its view, for example on the back stack. Clearing the reference
        // lets the destroyed view hierarchy be garbage-collected.
        binding = null;
    }
}
