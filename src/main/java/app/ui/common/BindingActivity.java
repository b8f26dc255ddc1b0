package app.ui.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An activity whose content is one view binding, made by the given inflate function in onCreate.
 * A permission request's result goes to permissionCallback: true when every permission was
 * granted.
 */
public abstract class BindingActivity<B extends ViewBinding> extends AppCompatActivity {

    private final Function1<? super LayoutInflater, ? extends B> inflate;
    private B binding;
    private Function1<? super Boolean, Unit> permissionCallback;

    public BindingActivity(@NonNull Function1<? super LayoutInflater, ? extends B> inflate) {
        this.inflate = inflate;
    }

    public B getBinding() {
        return binding;
    }

    /** For a screen that inflates its binding again itself. */
    protected void setBinding(B binding) {
        this.binding = binding;
    }

    public Function1<? super Boolean, Unit> getPermissionCallback() {
        return permissionCallback;
    }

    public void setPermissionCallback(Function1<? super Boolean, Unit> permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    /**
     * Opens the main screen as the root of a fresh task (from a result screen), so Back can't
     * return to the screens before it.
     */
    public void startMainActivity() {
        Intent intent = new Intent().setClassName(this, "com.tortalin.firstluxury.presentation.features.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflate.invoke(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        permissionCallback.invoke(granted);
    }

    /** What the toolbar's back arrow does: the same as the system back. */
    public void back() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Opens the main screen on its consign tab as the root of a fresh task (after signing in or
     * creating an account), so Back can't return to the screens before it.
     */
    public void openConsignScreen() {
        Intent intent = new Intent().setClassName(this, "com.tortalin.firstluxury.presentation.features.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("SELECT_TAB", "SELECTED_CONSIGN");
        startActivity(intent);
    }
}
