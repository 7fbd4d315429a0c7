/*
 * Shows the details of one commerce: a map, a description, a grid of features, and buttons for its
 * website, phone, Twitter and Facebook. The commerce arrives as a JSON string, which initPresenter
 * parses, keeps and hands to the presenter. The presenter then chooses, through the show and hide
 * callbacks, which buttons appear and what they display. The map is a child fragment, and its
 * ready callback goes straight to the presenter. The link buttons read their address from the kept
 * commerce and open it in a browser.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.views.activities.CommerceMoreInfoActivity;
import com.ixberio.klikinapp.views.adapters.FeaturesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class CommerceMoreInfoFragment extends BaseFragment implements CommerceMoreInfoView {

    @Inject
    CommerceMoreInfoPresenter mPresenter;

    @Bind(R.id.features_recycler_view)
    RecyclerView mFeaturesRecyclerView;
    @Bind(R.id.more_info_description_text_view)
    TextView mDescriptionTextView;
    @Bind(R.id.web_button)
    Button mWebButton;
    @Bind(R.id.phone_button)
    Button mPhoneButton;
    @Bind(R.id.twitter_button)
    Button mTwitterButton;
    @Bind(R.id.facebook_button)
    Button mFacebookButton;

    /**
     * Public key under which newInstance stores the serialized commerce.
     */
    public static final String COMMERCE_ARG = "commerce.args";

    /**
     * Parsed in initPresenter; the three link click handlers read it, so it must be set before any
     * of those buttons can be pressed.
     */
    private CommerceDTO mCommerce;
    private FeaturesListAdapter mAdapter;


    /**
     * The string must be Gson JSON of a CommerceDTO.
     */
    public static CommerceMoreInfoFragment newInstance(String serializedCommerce) {
        Bundle args = new Bundle();
        args.putString(COMMERCE_ARG, serializedCommerce);
        CommerceMoreInfoFragment fragment = new CommerceMoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mPresenter is used here as the map-ready callback, so injection must already have run by the
     * time the view is created.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Added through this fragment's own manager, so it goes with this fragment; one restored
        // with it, or kept while its view was recreated, is used again.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Only when no map fragment exists is a new one added into the R.id.map container;
        // commit() schedules the add rather than running it at once.
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.map, mapFragment);
            fragmentTransaction.commit();
        }
        // Get notified when the map is ready to be used.
        mapFragment.getMapAsync(mPresenter);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_more_info;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        String commerceStr = getArguments().getString(COMMERCE_ARG);
        mCommerce = new Gson().fromJson(commerceStr, CommerceDTO.class);
        mPresenter.setCurrentCommerce(mCommerce);
    }

    @Override
    CommerceMoreInfoPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setToolbar(String name, String address) {
        ((CommerceMoreInfoActivity) getActivity()).getSupportActionBar().setTitle(name);
        ((CommerceMoreInfoActivity) getActivity()).getSupportActionBar().setSubtitle(address);
    }

    /**
     * Left empty, so the presenter's progress calls have no visible effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showDescription(String description) {
        mDescriptionTextView.setText(description);
    }


    @Override
    public void showWeb() {
        mWebButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWeb() {
        mWebButton.setVisibility(View.GONE);
    }

    /**
     * Linkify.ALL turns the number into a tappable link, and would also link any web or email
     * pattern in the text.
     */
    @Override
    public void showPhone(String phone) {
        mPhoneButton.setVisibility(View.VISIBLE);
        mPhoneButton.setText(phone);
        Linkify.addLinks(mPhoneButton, Linkify.ALL);
    }

    @Override
    public void hidePhone() {
        mPhoneButton.setVisibility(View.GONE);
    }

    @Override
    public void showTwitter() {
        mTwitterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTwitter() {
        mTwitterButton.setVisibility(View.GONE);
    }

    @Override
    public void showFacebook() {
        mFacebookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFacebook() {
        mFacebookButton.setVisibility(View.GONE);
    }

    /**
     * The first call creates the adapter and a three-column grid. Later calls only swap the
     * feature list and redraw, keeping the same adapter and layout manager.
     */
    @Override
    public void showFeatures(List<String> features) {
        if (mAdapter == null) {
            mAdapter = new FeaturesListAdapter(getActivity(), features);
            mFeaturesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mFeaturesRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setFeatures(features);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty web address does nothing. The getContact() chain assumes the commerce has a
     * contact object.
     */
    @OnClick(R.id.web_button)
    void showWebSite() {
        String url = mCommerce.getContact().getWeb();
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.facebook_button)
    void showFacebookSite() {
        // Same rule as the web button, reading the social object's Facebook link.
        String url = mCommerce.getSocial().getFacebook();
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.twitter_button)
    void showTwitterSite() {
        String url = mCommerce.getSocial().getTwitter();
        if (url != null && !url.equals("")) {
            checkUrl(url);
        }
    }

    private void checkUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        // If no installed app can handle ACTION_VIEW for the URI, startActivity throws
        // ActivityNotFoundException.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
}
