/*
 * Shows services in a RecyclerView using the same row layout as the product list, with name, price
 * and booking duration filled in and the number and photo-link views hidden. Each holder registers
 * one click listener on its whole row when it is created. bindService changes the service that
 * this listener reports to the owner's Callbacks. Unlike the product list, each service carries
 * its own currency.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.List;

public class ServicesListAdapter extends RecyclerView.Adapter<ServicesListAdapter.ServiceHolder> {

    private Context mContext;

    private Callbacks mCallbacks;
    private List<ServiceDTO> mServices;

    public interface Callbacks {
        void onServiceSelected(ServiceDTO service);
    }

    public ServicesListAdapter(Context context, List<ServiceDTO> services, Callbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
        mServices = services;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View cardView = inflater.inflate(R.layout.adapter_product_order_item, parent, false);
        return new ServiceHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        ServiceDTO service = mServices.get(position);
        holder.bindService(service);
    }

    @Override
    public int getItemCount() {
        // The services list must be non-null whenever the RecyclerView asks for the count.
        return mServices.size();
    }

    /**
     * Swaps the list without notifying the RecyclerView, so the caller must notify it for visible
     * rows to change.
     */
    public void setServices(List<ServiceDTO> services) {
        mServices = services;
    }

    protected class ServiceHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.product_item_number) TextView mNumberTextView;
        @Bind(R.id.product_item_name) TextView mNameTextView;
        @Bind(R.id.product_item_price) TextView mPriceTextView;
        @Bind(R.id.product_item_description) TextView mDescriptionTextView;
        @Bind(R.id.product_see_photo_text) TextView mProductItemTextView;

        private ServiceDTO mService;

        public ServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder; the lambda reads mService at tap time, so after recycling it
            // reports the service most recently bound.
            itemView.setOnClickListener(view -> mCallbacks.onServiceSelected(mService));
        }

        public void bindService(ServiceDTO service) {

            // Hidden on every bind; INVISIBLE keeps their space so the other views stay where the
            // layout places them.
            mNumberTextView.setVisibility(View.INVISIBLE);
            mProductItemTextView.setVisibility(View.INVISIBLE);

            mService = service;
            mNameTextView.setText(service.getName());
            // Price is in hundredths, so 4500 becomes 45.0f, paired with this service's own
            // currency.
            mPriceTextView.setText(String.format(mContext.getString(R.string.set_price),
                    service.getPrice() * 0.01f, new Currency(service.getCurrency()).getLocaleValue(mContext)));
            // getLocaleUnit supplies a string resource id for the unit, whose text is formatted
            // alongside the quantity.
            mDescriptionTextView.setText(String.format(mContext.getString(R.string.booking_duration), service.getDuration().getQty(),
                    mContext.getString(service.getDuration().getLocaleUnit())));
        }
    }
}
