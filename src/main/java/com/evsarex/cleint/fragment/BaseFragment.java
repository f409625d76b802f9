package com.evsarex.cleint.fragment;

import android.support.v4.app.Fragment;

/**
 * Common base of the app's fragments (support library fragments, hosted by FragmentActivity).
 */
public class BaseFragment extends Fragment {
}
