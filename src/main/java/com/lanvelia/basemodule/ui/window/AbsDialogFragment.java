package com.lanvelia.basemodule.ui.window;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * DialogFragment 基类：无标题，主题取 getStyle()，能否取消取 issCancelable()，内容取 createViewBinding()
 */
public abstract class AbsDialogFragment<VB extends ViewBinding> extends DialogFragment {

    private VB binding;
    /**
     * Set by show() until the add is carried out, so a second show() before that adds nothing.
     */
    private boolean showPending;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        showPending = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses may call setStyle again after super.onCreate, or setCancelable later.
        setStyle(STYLE_NO_TITLE, getStyle());
        setCancelable(issCancelable());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createViewBinding();
        return binding.getRoot();
    }

    /**
     * Set from onCreateView on; kept after the view is destroyed, so late callbacks touch the
     * old views rather than a null binding.
     */
    @NonNull
    public VB getBinding() {
        return binding;
    }

    /**
     * Shows the dialog with its class name as tag; does nothing while it is already added or
     * being added.
     * Allows state loss, so it can be called from a callback that comes after onSaveInstanceState.
     */
    public void show(FragmentManager manager) {
        if (isAdded() || showPending) {
            return;
        }
        showPending = true;
        manager.beginTransaction().add(this, getClass().getName()).commitAllowingStateLoss();
    }

    protected abstract VB createViewBinding();

    /**
     * 对话框主题
     */
    protected abstract int getStyle();

    /**
     * 是否可以取消
     */
    protected abstract boolean issCancelable();
}
