/*
 * Shows one commerce's details: a header photo or slideshow, the description, phone, opening
 * hours, contact and social buttons, a lite-mode map and a catalogue button. The fragment is the
 * passive view for SimpleCommerceDetailsPresenter. `initPresenter` builds the commerce from the
 * arguments, either from JSON or from an id alone. It then sets up the map and hands the commerce
 * to the presenter, which drives the many show/hide methods. Button clicks read a URL or email,
 * from the presenter or its commerce, and start an outside activity through `checkUrl` or
 * `sendEmailIntent`. `initPresenter` uses `mPresenter`, so injection must already have run.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ImagesDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.SimpleCommerceDetailsView;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity;
import com.ixberio.klikinapp.views.activities.SimpleCommerceDetailsActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class SimpleCommerceDetailsFragment extends BaseFragment implements SimpleCommerceDetailsView {

    /**
     * Argument keys written by `newInstance` and read back in `initPresenter`.
     */
    public static final String COMMERCE_ID_ARG = "commerce_id.args";
    public static final String COMMERCE_ARG = "commerce.args";

    /**
     * Filled only by `initInjector`; it stays null until then.
     */
    @Inject
    SimpleCommerceDetailsPresenter mPresenter;

    @Bind(R.id.header_image_view)
    ImageView mHeaderImageView;
    @Bind(R.id.header_slider_layout)
    SliderLayout mSliderLayout;
    @Bind(R.id.details_description)
    TextView mCommerceDescriptionTextView;
    @Bind(R.id.details_phone)
    TextView mPhoneTextView;
    @Bind(R.id.details_time_table)
    TextView mTimeTableTextView;
    @Bind(R.id.progress_view)
    View mProgressView;
    @Bind(R.id.mail_button)
    ImageButton mMailButton;
    @Bind(R.id.web_button)
    ImageButton mWebButton;
    @Bind(R.id.facebook_button)
    ImageButton mFacebookButton;
    @Bind(R.id.twitter_button)
    ImageButton mTwitterButton;
    @Bind(R.id.tripadvisor_button)
    ImageButton mTripadvisorButton;
    @Bind(R.id.instagram_button)
    ImageButton mInstagramButton;
    @Bind(R.id.catalogue_button)
    Button mCatalogueButton;

    /**
     * Built once in `initPresenter` and kept on the instance, so a later call reuses it instead of
     * reading the arguments again.
     */
    private CommerceDTO mCommerce;

    /**
     * Either argument may be null. A non-empty serialized commerce wins over the id, which is used
     * only when the JSON is null or empty.
     */
    public static SimpleCommerceDetailsFragment newInstance(String serializedCommerce, String commerceId) {
        Bundle args = new Bundle();
        args.putString(COMMERCE_ARG, serializedCommerce);
        args.putString(COMMERCE_ID_ARG, commerceId);
        SimpleCommerceDetailsFragment fragment = new SimpleCommerceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_details_simple;
    }

    @Override
    void initInjector() {
        // `getActivity()` must be attached, and the application object must be an
        // IxberioApplication for the cast to succeed.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // Attaching first gives the presenter a view to call back before `onCreate` and the
        // setters below run.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        if (mCommerce == null) {
            // Example: COMMERCE_ARG "" and COMMERCE_ID_ARG "42" give an otherwise empty
            // CommerceDTO whose id is "42".
            if ((getArguments().getString(COMMERCE_ARG) == null) || getArguments().getString(COMMERCE_ARG).equals("")) {
                mCommerce = new CommerceDTO();
                mCommerce.setId(getArguments().getString(COMMERCE_ID_ARG));
            } else {
                String commerceStr = getArguments().getString(COMMERCE_ARG);
                // Gson maps the JSON fields onto CommerceDTO. Malformed JSON makes `fromJson`
                // throw JsonSyntaxException.
                mCommerce = new Gson().fromJson(commerceStr, CommerceDTO.class);
            }
        }

        // The map is handed to the presenter before the commerce is, so the presenter already
        // holds it when `setCurrentCommerce` runs.
        initMap();

        mPresenter.setCurrentCommerce(mCommerce);
        // The same commerce object feeds both the details and the order configuration.
        mPresenter.setCurrentOrderConfig(mCommerce);
    }

    private void initMap() {
        // The map goes into this fragment's R.id.map container through its own fragment manager,
        // and one already there (restored or kept) is used again. commit() is asynchronous, so a
        // new fragment may not be attached yet when it reaches the presenter.
        FragmentManager fm = getChildFragmentManager();
        SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        if (mapFragment == null) {
            // Lite mode shows a static map image rather than an interactive map.
            GoogleMapOptions options = new GoogleMapOptions().liteMode(true);
            mapFragment = SupportMapFragment.newInstance(options);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.map, mapFragment);
            fragmentTransaction.commit();
        }

        // The presenter receives the map fragment whether it was found or just created.
        mPresenter.initMap(mapFragment);
    }

    @Override
    SimpleCommerceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Only valid while hosted by SimpleCommerceDetailsActivity with a support action bar set. The
     * title and address go to the action bar, not to views in this layout.
     */
    @Override
    public void setToolbar(String title, String address) {
        ((SimpleCommerceDetailsActivity) getActivity()).getSupportActionBar().setTitle(title);
        ((SimpleCommerceDetailsActivity) getActivity()).getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void setHeaderImage(CommerceDTO commerceDTO) {
        // There are three cases. With no photos, the default drawable shows in the image view.
        // With exactly one photo, Picasso loads its large thumbnail and uses the background
        // drawable while loading and on error. With two or more, the slider shows one slide each.
        if ((commerceDTO.getPhotos() != null) && (commerceDTO.getPhotos().size() > 0)) {
            if (commerceDTO.getPhotos().size() == 1) {
                mSliderLayout.setVisibility(View.GONE);
                mHeaderImageView.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load(commerceDTO.getPhotos().get(0).getThumbnails().getLarge())
                        .error(R.drawable.booking_background).placeholder(R.drawable.booking_background).into
                        (mHeaderImageView);
            } else {
                mSliderLayout.setVisibility(View.VISIBLE);
                mHeaderImageView.setVisibility(View.GONE);
                // Example: three photos add three slides, each cropped to fill, with the single
                // image view hidden.
                for (ImagesDTO photo : commerceDTO.getPhotos()) {
                    DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                    sliderView.image(photo.getThumbnails().getLarge());
                    sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    mSliderLayout.addSlider(sliderView);
                }
                // Slides change every 5000 ms.
                mSliderLayout.setDuration(5000);
            }
        } else {
            mSliderLayout.setVisibility(View.GONE);
            mHeaderImageView.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(R.drawable.booking_background).into(mHeaderImageView);
        }
    }

    @Override
    public void showBasicInfo(String name, String description) {
        mCommerceDescriptionTextView.setText(description);
    }

    @Override
    public void showPhone(String phone) {
        // The view is made visible before the text is set, undoing an earlier `hidePhone`.
        mPhoneTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setText(phone);
        // Linkify.ALL makes the number tappable, along with any web address, email or map address
        // in the text.
        Linkify.addLinks(mPhoneTextView, Linkify.ALL);
    }

    @Override
    public void hidePhone() {
        mPhoneTextView.setVisibility(View.GONE);
    }

    @Override
    public void showOpeningHours(String time) {
        mTimeTableTextView.setVisibility(View.VISIBLE);
        mTimeTableTextView.setText(time);
    }

    @Override
    public void hideOpeningHours() {
        mTimeTableTextView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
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

    @Override
    public void showWeb() {
        mWebButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWeb() {
        mWebButton.setVisibility(View.GONE);
    }

    @Override
    public void showEmail() {
        mMailButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmail() {
        mMailButton.setVisibility(View.GONE);
    }

    @Override
    public void showInstagram() {
        mInstagramButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInstagram() {
        mInstagramButton.setVisibility(View.GONE);
    }

    @Override
    public void showTripadvisor() {
        mTripadvisorButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTripadvisor() {
        mTripadvisorButton.setVisibility(View.GONE);
    }

    @Override
    public void showCatalogueButton(int resId) {
        // `resId` is a string resource id. `setText(int)` resolves it, so the presenter chooses
        // the label.
        mCatalogueButton.setText(resId);
        mCatalogueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCatalogueButton() {
        mCatalogueButton.setVisibility(View.GONE);
    }

    @Override
    public void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig) {
        // Called back by the presenter with the commerce and its order configuration, which
        // `createIntent` packs for the catalogue screen.
        startActivity(CommerceCatalogueActivity.createIntent(getActivity(), commerce, orderConfig));
    }

    @OnClick(R.id.catalogue_button)
    void showCatalogue() {
        // The click only asks the presenter, which decides whether to call `showCatalogueScreen`.
        getPresenter().showCatalogueScreen();
    }

    @OnClick(R.id.web_button)
    void showWebSite() {
        // Web, Facebook and Twitter URLs come from presenter getters. A null or empty value makes
        // the tap do nothing.
        String url = mPresenter.getWebUrl();
        if ((url != null) && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.facebook_button)
    void showFacebookSite() {
        String url = mPresenter.getFacebookUrl();
        if ((url != null) && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.twitter_button)
    void showTwitterSite() {
        String url = mPresenter.getTwitterUrl();
        if ((url != null) && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.mail_button)
    void sendEmail() {
        // The address must pass `ValidationUtils.isValidEmail`; otherwise the tap does nothing.
        String email = mPresenter.getCommerce().getContact().getEmail();
        if (ValidationUtils.isValidEmail(email)) {
            sendEmailIntent(email);
        }
    }

    @OnClick(R.id.tripadvisor_button)
    void showTripadvisorPage() {
        // Tripadvisor and Instagram links are read straight from the commerce's social data, not
        // through presenter getters.
        String url = mPresenter.getCommerce().getSocial().getTripadvisor();
        if ((url != null) && !url.equals("")) {
            checkUrl(url);
        }
    }

    @OnClick(R.id.instagram_button)
    void showInstagramPage() {
        String url = mPresenter.getCommerce().getSocial().getInstagram();
        if ((url != null) && !url.equals("")) {
            checkUrl(url);
        }
    }

    private void checkUrl(String url) {
        String fullUrl = url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            fullUrl = "http://" + url;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
        startActivity(browserIntent);
    }

    private void sendEmailIntent(String address) {
        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the choice to email apps. EXTRA_EMAIL expects an array
        // of recipients, hence the one-element array.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        startActivity(i);
    }
}
