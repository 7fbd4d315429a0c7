/*
 * Stores the signed-in credentials in SharedPreferences: token, id and email as plain strings, and
 * the customer as Gson JSON. Each setter saves with apply, and each getter reads back under the
 * same key. A fresh Gson instance is made for every customer read and write.
 */
package com.ixberio.klikinapp.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CustomerDTO;

public class CredentialsPreference {

    /**
     * The keys are fixed; renaming one makes values saved under the old key unreachable.
     */
    private static final String KEY_TOKEN = "credentials_token";
    private static final String KEY_ID = "credentials_id";
    private static final String KEY_EMAIL = "credentials_email";
    private static final String KEY_CUSTOMER = "credentials_customer";

    private final SharedPreferences mPreferences;

    public CredentialsPreference(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public String getToken() {
        // Returns an empty string rather than null when nothing is stored; getId and getEmail do
        // the same.
        return mPreferences.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        // apply writes to disk asynchronously, but later reads through the same SharedPreferences
        // see the new value at once.
        mPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getId() {
        return mPreferences.getString(KEY_ID, "");
    }

    public void setId(String id) {
        mPreferences.edit().putString(KEY_ID, id).apply();
    }

    public String getEmail() {
        return mPreferences.getString(KEY_EMAIL, "");
    }

    public void setEmail(String email) {
        mPreferences.edit().putString(KEY_EMAIL, email).apply();
    }

    public CustomerDTO getCustomer() {
        // When nothing is stored, the JSON is null, and Gson fromJson returns null for null input,
        // so the result is null.
        return new Gson().fromJson(mPreferences.getString(KEY_CUSTOMER, null), CustomerDTO.class);
    }

    public void setCustomer(CustomerDTO customer) {
        // A null customer stores null, which SharedPreferences treats like removing the key, so
        // getCustomer then returns null.
        mPreferences.edit().putString(KEY_CUSTOMER, customer == null ? null : new Gson().toJson(customer)).apply();
    }
}
