/*
 * Shows a static message layout.
 */
package com.evsarex.cleint.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsarex.cleint.R;

public class MessageFragment extends BaseFragment {
	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout_ attributes are not applied.
		view = inflater.inflate(R.layout.fragment_message, null);

		return view;
	}

}
