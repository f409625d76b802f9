/*
 * Lets the user drill down through regions. Each level is fetched with a get_regions request for a
 * parent region_id and shown in one list through RegionAdapter. The province and city labels act
 * as breadcrumbs: tapping one hides it, clears the matching ids and reloads that level. Item taps
 * go to SelectCityItemClickListener, which is built with this activity.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.RegionAdapter;
import com.evsarex.cleint.model.Regions;
import com.evsarex.cleint.model.RegionsModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements View.OnClickListener {
    TextView provinceText, cityText;
    RegionAdapter regionAdapter;
    List<Regions> regions;
    private ListView cityList;
    /**
     * Id requested for the top level; the province case in onClick sends the same literal "1".
     */
    private String rootRegionId = "1";
    String lastRegionId;
    LoadingDialog loadingDialog;
    String provinceId = "";
    String cityId = "";
    String districtId = "";
    String tempRegionId;

    String pendingRegionId;

    private void createRootLayout() {
        provinceText = (TextView) findViewById(R.id.province);
        cityText = (TextView) findViewById(R.id.city);
        cityList = (ListView) findViewById(R.id.city_list);
        regionAdapter = new RegionAdapter(activity);
        setTitleText("请选择地址");
        regionAdapter.setList(regions);
        cityList.setAdapter(regionAdapter);
        cityList.setOnItemClickListener(new SelectCityItemClickListener(this));
        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
    }

    /**
     * Each call shows a new LoadingDialog, replacing the field reference, and queues one request
     * whose listeners are built with this activity.
     */
    public void loadRegions(String regionId) {
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("region_id", regionId);
        com.android.volley.RequestQueue queue = RequestManager.getRequestQueue();
        queue.add(new ApiRequest("get_regions", params, RegionsModel.class,
                new SelectCitySuccessListener(this), new SelectCityErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.province:
                // Going back to the province level also hides the city label and clears both ids,
                // since any chosen city belonged to the old province.
                provinceText.setVisibility(View.GONE);
                cityText.setVisibility(View.GONE);
                provinceId = "";
                cityId = "";
                loadRegions("1");
                break;
            case R.id.city:
                cityText.setVisibility(View.GONE);
                cityId = "";
                // Lists the chosen province's children again; provinceId is kept.
                loadRegions(provinceId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list);
        // The request is queued before createRootLayout looks up the views. The adapter receives
        // the regions reference as it is at that moment.
        loadRegions(rootRegionId);
        createRootLayout();
    }
}
