package com.pribevan.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

	@Override
	public void b(Bundle savedInstanceState) {
		super.b(savedInstanceState);
	}

	@Override
	public void r() {
		super.r();
	}

	@Override
	public void p() {
		super.p();
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Every subclass inflates the layout from getLayoutId. attachToRoot is false, so the
		// container adds the view itself.
		View layout = inflater.inflate(getLayoutId(), container, false);
		return layout;
	}

	/**
	 * Subclasses return the layout resource that is inflated for the fragment's view.
	 */
	public abstract int getLayoutId();

	@Override
	public void d(boolean hidden) {
		super.d(hidden);
	}

	@Override
	public void a(Activity activity) {
		super.a(activity);
	}
	
}
