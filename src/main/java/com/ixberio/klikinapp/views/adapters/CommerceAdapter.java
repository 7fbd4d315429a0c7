/*
 * Keeps its own copy of the commerce list, which setCommerces replaces whole, and binds each
 * commerce to a two-line platform row. showIn wires the adapter into the activity's commerces_list
 * and search_view. One listener object must handle commerce selection plus the search box's query
 * and close events. The returned adapter is what the caller feeds new results through
 * setCommerces.
 */
package com.ixberio.klikinapp.views.adapters;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.AddressDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists commerces by name and address; tapping a row selects its commerce.
 */
public class CommerceAdapter extends RecyclerView.Adapter<CommerceAdapter.CommerceHolder> {

    /**
     * Receives the CommerceDTO bound to the tapped row.
     */
    public interface CommerceSelectedListener {
        void onCommerceSelected(CommerceDTO commerce);
    }

    /**
     * This is the adapter's own list: setCommerces copies references into it, so later changes to
     * the caller's list do not reach the rows.
     */
    private final List<CommerceDTO> mCommerces = new ArrayList<>();
    private final CommerceSelectedListener mListener;

    public CommerceAdapter(CommerceSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Sets up the list and search box of view_commerce_list in the activity; the listener gets the
     * searches and the selected commerce.
     */
    public static <L extends CommerceSelectedListener & SearchView.OnQueryTextListener & SearchView.OnCloseListener>
            CommerceAdapter showIn(Activity activity, L listener) {
        // The bound on L makes the compiler require a single object implementing all three
        // interfaces. That same object is registered with both the adapter and the search view.
        CommerceAdapter adapter = new CommerceAdapter(listener);
        RecyclerView list = activity.findViewById(R.id.commerces_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        SearchView searchView = activity.findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(listener);
        searchView.setOnCloseListener(listener);
        return adapter;
    }

    public void setCommerces(List<CommerceDTO> commerces) {
        // Clearing first makes this a replace, not an append; an empty list leaves zero rows.
        // notifyDataSetChanged redraws every row because no per-item difference is worked out.
        mCommerces.clear();
        mCommerces.addAll(commerces);
        notifyDataSetChanged();
    }

    @Override
    public CommerceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommerceHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(CommerceHolder holder, int position) {
        CommerceDTO commerce = mCommerces.get(position);
        AddressDTO address = commerce.getAddress();
        holder.mName.setText(commerce.getName());
        // For example, street "Main St" and city "Springfield" show as "Main St, Springfield".
        // With no address, text2 is set to null, so a recycled row does not keep a previous
        // address.
        holder.mAddress.setText(address != null ? address.getStreet() + ", " + address.getCity() : null);
        // The listener is set again on each bind because holders are recycled; the lambda captures
        // this row's commerce, not its position.
        holder.itemView.setOnClickListener(view -> mListener.onCommerceSelected(commerce));
    }

    @Override
    public int getItemCount() {
        return mCommerces.size();
    }

    static class CommerceHolder extends RecyclerView.ViewHolder {

        final TextView mName;
        final TextView mAddress;

        CommerceHolder(View view) {
            super(view);
            // text1 and text2 are the two TextViews of the platform simple_list_item_2 layout.
            mName = view.findViewById(android.R.id.text1);
            mAddress = view.findViewById(android.R.id.text2);
        }
    }
}
