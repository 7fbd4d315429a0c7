/*
 * Lists feature strings, one for each simple_list_item_1 row, reading whichever list reference it
 * holds at bind time.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class FeaturesListAdapter extends RecyclerView.Adapter<FeaturesListAdapter.FeatureHolder> {

    private final LayoutInflater mInflater;
    private List<String> mFeatures;

    public FeaturesListAdapter(Context context, List<String> features) {
        mInflater = LayoutInflater.from(context);
        mFeatures = features;
    }

    public void setFeatures(List<String> features) {
        // Only the reference changes. No notify call is made here, so shown rows update only once
        // the caller triggers one.
        mFeatures = features;
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, so binding sets the feature text on
        // itemView itself.
        return new FeatureHolder(mInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        ((TextView) holder.itemView).setText(mFeatures.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows the most recently set list, which must be non-null.
        return mFeatures.size();
    }

    static class FeatureHolder extends RecyclerView.ViewHolder {

        FeatureHolder(View itemView) {
            super(itemView);
        }
    }
}
