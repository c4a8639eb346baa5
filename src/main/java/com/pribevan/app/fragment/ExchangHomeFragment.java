/*
 * A fragment that inflates the earn home layout through the base class and adds nothing else, so
 * its views get no listeners or data.
 */
package com.pribevan.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.app.R;

public class ExchangHomeFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.fragment_earn_home;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
}
