/*
 * Shows the account income detail page, which consists only of the layout that getLayoutId returns
 * and adds no logic of its own.
 */
package com.pribevan.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.app.R;

/**
 * 账号收入明细
 */
public class MoneyDetailFragment extends BaseFragment {



	@Override
	public int getLayoutId() {
		return R.layout.fragment_money_detail;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	

}
