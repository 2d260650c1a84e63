package com.pridavan.thichtruyentranh.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for the tab fragments. Subclasses must supply setupViews and onTabShown; H runs the
 * superclass step first, then onTabShown.
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment {

    @Override
    @Nullable
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.a(inflater, container, savedInstanceState);
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public void H() {
        super.H();
        // Called after super.H() returns, on every call to H, not only the first one.
        onTabShown();
    }

    @Override
    public void F() {
        super.F();
    }

    @Override
    public void G() {
        super.G();
    }

    protected abstract void setupViews(View view);

}
