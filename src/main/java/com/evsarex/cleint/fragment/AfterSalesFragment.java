/*
 * Builds the after-sales tab. It inflates a layout of four buttons and two text views, wires all
 * six to the fragment's own click handler, and turns each click into the launch of one screen. The
 * views are looked up only after the host activity exists. Two of the six targets require a stored
 * login; without one, they send the user to the login screen with a tab extra instead.
 */
package com.evsarex.cleint.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.ClearDataActivity;
import com.evsarex.cleint.activity.EFormActivity;
import com.evsarex.cleint.activity.LoginActivity;
import com.evsarex.cleint.activity.RepairPonitActivity;
import com.evsarex.cleint.activity.SalesReturnActivity;
import com.evsarex.cleint.activity.SelectBrandModelActivity;
import com.evsarex.cleint.activity.XinBusinessActivity;
import com.evsarex.cleint.user.UserInfoStore;

public class AfterSalesFragment extends BaseFragment implements View.OnClickListener{

    private View rootView;

    private Button repairButton,returnButton,eFormButton,clearDataButton;

    private TextView brandModelText,evaluateText;

    /**
     * Must run after onCreateView has set rootView. Each lookup casts by widget type, so a layout
     * whose ids point to other widget kinds would throw ClassCastException here.
     */
    public void initViews(){
        repairButton = (Button) rootView.findViewById(R.id.tv_aftersales_shwd);
        clearDataButton = (Button) rootView.findViewById(R.id.tv_aftersales_sjaq);
        eFormButton = (Button) rootView.findViewById(R.id.tv_aftersales_dzbd);
        returnButton = (Button) rootView.findViewById(R.id.tv_aftersales_thh);
        brandModelText = (TextView) rootView.findViewById(R.id.tv_aftersales_smwx);
        evaluateText = (TextView) rootView.findViewById(R.id.tv_aftersales_sjpj);
        setListeners();
    }

    public void setListeners(){
        repairButton.setOnClickListener(this);
        clearDataButton.setOnClickListener(this);
        eFormButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        brandModelText.setOnClickListener(this);
        evaluateText.setOnClickListener(this);
    }

    /**
     * Shorthand for an explicit intent with no extras, launched from the host activity. Every case
     * that needs neither extras nor a login redirect uses it.
     */
    private void openActivity(Class<? extends Activity> t) {
        startActivity(new Intent(getActivity(), t));
    }

    /**
     * This callback runs after onCreateView, so rootView is already inflated when initViews looks
     * up the widgets.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_aftersales_shwd://售后网点查询
                openActivity(RepairPonitActivity.class);
                break;
            case R.id.tv_aftersales_thh://退货还换
                // Login is judged by a non-empty stored username. Without one, the user goes to
                // LoginActivity carrying tabSelected 2 instead of to the return screen.
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    openActivity(SalesReturnActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("tabSelected",2);
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_aftersales_dzbd://手机电子保单
                if (UserInfoStore.isLoggedIn(getActivity())) {
                    openActivity(EFormActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("tabSelected",2);
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_aftersales_sjaq://手机安全清除
                openActivity(ClearDataActivity.class);
                break;
            case R.id.tv_aftersales_smwx://上门维修
                // This screen needs the Key extra, passed as the string "1", so it builds its own
                // intent rather than using openActivity.
                Intent intent2 = new Intent();
                intent2.putExtra("Key","1");
                intent2.setClass(getActivity(), SelectBrandModelActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_aftersales_sjpj:
                openActivity(XinBusinessActivity.class);
                break;
            default:
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The view is kept in rootView for initViews.
        rootView = inflater.inflate(R.layout.fragment_aftersales, container, false);
        return rootView;
    }
}
