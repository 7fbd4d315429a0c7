/*
 * Process-wide holder for the current session: id, token, email, device id, push token, the
 * customer and the selected commerce. The single instance is created eagerly and reached through
 * getInstance. Every field starts null and keeps whatever value was last set, which all callers
 * share.
 */
package com.ixberio.klikinapp.model.entities;

public class IxberioSession {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final IxberioSession sInstance = new IxberioSession();

    private String mId;
    private String mToken;
    private String mEmail;
    private String mDeviceId;
    private String mPushToken;
    private CustomerDTO mCustomer;
    private CommerceDTO mCommerce;

    /**
     * Private so that no other instance can be created.
     */
    private IxberioSession() {
    }

    public static IxberioSession getInstance() {
        return sInstance;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getPushToken() {
        return mPushToken;
    }

    public void setPushToken(String pushToken) {
        mPushToken = pushToken;
    }

    public CustomerDTO getCustomer() {
        return mCustomer;
    }

    public void setCustomer(CustomerDTO customer) {
        mCustomer = customer;
    }

    public CommerceDTO getCommerce() {
        return mCommerce;
    }

    public void setCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
    }
}
