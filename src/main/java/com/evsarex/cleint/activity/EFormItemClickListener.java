package com.evsarex.cleint.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens EFormDetailActivity for the tapped row. position indexes forms directly, so forms must
 * match the adapter's list.
 */
class EFormItemClickListener implements AdapterView.OnItemClickListener
{
    final EFormActivity activity;

    EFormItemClickListener(final EFormActivity act){ activity = act; }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        this.activity.startActivity(new Intent(this.activity, EFormDetailActivity.class)
            .putExtra("orderinfo", this.activity.forms.get(position)));
    }
}
