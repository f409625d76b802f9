/*
 * Lists the models of one brand. The brand name, screen key and list of brands come from the
 * fragment arguments. Taps go to ModelItemClickListener, which reads typeName and key from this
 * fragment.
 */
package com.evsarex.cleint.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.ModelTypeAdapter;
import com.evsarex.cleint.model.GetBrandModel;

import java.util.List;

public class ModelListFragment extends BaseFragment {
    private ListView listView;
    private ModelTypeAdapter adapter;
    String typeName;
    private List<GetBrandModel.GetBrand> brands;
    private List<GetBrandModel.GetBrand.GetModel> models;
    String key = "";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_type, null);
        this.listView = (ListView) inflate.findViewById(R.id.listView);
        // The fragment expects arguments under these keys. "typename" must match a brand's
        // brandName.
        this.typeName = getArguments().getString("typename");
        this.key = getArguments().getString("Key");
        this.brands = (List) getArguments().getSerializable("GetBrand");
        // With a null or empty brand list, no adapter is set and the list stays empty.
        if (!(this.brands == null || this.brands.size() == 0)) {
            for (int i = 0; i < this.brands.size(); i++) {
                // Every brand whose name matches sets a new adapter. If names repeat, the last
                // match is the one shown.
                if (this.typeName.equals(this.brands.get(i).brandName)) {
                    this.models = this.brands.get(i).items;
                    this.adapter = new ModelTypeAdapter(getActivity());
                    this.listView.setAdapter(this.adapter);
                    this.adapter.setList(this.models);
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
        // The click listener is attached even when no adapter was set.
        this.listView.setOnItemClickListener(new ModelItemClickListener(this));
        return inflate;
    }
}
