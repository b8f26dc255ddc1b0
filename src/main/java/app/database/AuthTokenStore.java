package app.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The app's session and settings, kept in its own SharedPreferences file: the tokens, the guest
 * flag, the chosen country, the push token, the start-up settings and the consignment contact
 * details.
 */
public class AuthTokenStore {

    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String GUEST = "logged_in";
    private static final String USERNAME = "username";
    private static final String USER_NAME = "user_name";
    private static final String USER_PHONE = "user_phone";
    private static final String COUNTRY_CODE = "country_code";
    private static final String DEFAULT_COUNTRY_CODE = "default_country_code";
    private static final String PREFERRED_CURRENCY = "preferred_currency";
    private static final String PUSH_TOKEN = "push_token";
    private static final String REMINDER_SHOWN_AT = "reminder_shown_at";
    private static final String PRICE_RANGES = "price_ranges";
    private static final String WITHDRAW_TIME = "withdraw_time";
    private static final String GOOGLE_LOGIN = "google_login";
    private static final String FACEBOOK_LOGIN = "facebook_login";
    private static final String APPLE_LOGIN = "apple_login";
    private static final String PRIVACY_POLICY = "privacy_policy";
    private static final String NRIC = "nric";
    private static final String BANK_ACCOUNT = "bank_account";
    private static final String ADDRESS = "address";
    private static final String POSTAL_CODE = "postal_code";
    private static final String DELIVERY_SCOPE = "delivery_scope";

    private final SharedPreferences prefs;

    public AuthTokenStore(Context context) {
        prefs = context.getSharedPreferences("auth_token_store", Context.MODE_PRIVATE);
    }

    private String string(String key) {
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getAccessToken() {
        return string(ACCESS_TOKEN);
    }

    public void setAccessToken(String token) {
        put(ACCESS_TOKEN, token);
    }

    public String getRefreshToken() {
        return string(REFRESH_TOKEN);
    }

    public void setRefreshToken(String token) {
        put(REFRESH_TOKEN, token);
    }

    /** A session is stored while there is an access token. */
    public boolean hasSession() {
        return !getAccessToken().isEmpty();
    }

    /**
     * True when the access token's "exp" claim (seconds) has passed. A token that is not a JWT,
     * or has no exp, never expires here.
     */
    public boolean isSessionExpired() {
        try {
            String payload = getAccessToken().split("\\.")[1];
            byte[] json = Base64.decode(payload, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            long exp = new JSONObject(new String(json, StandardCharsets.UTF_8)).optLong("exp", 0L);
            return exp > 0L && exp * 1000L <= System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    /** The guest flag: true after a guest login, false after a user's login. */
    public boolean isGuest() {
        return prefs.getBoolean(GUEST, false);
    }

    public void setGuest(boolean guest) {
        put(GUEST, guest);
    }

    /** The name the session logged in under (a generated UUID). */
    public void setUsername(String username) {
        put(USERNAME, username);
    }

    /** The user's own name and phone, the default recipient of a delivery. */
    public String getUserName() {
        return string(USER_NAME);
    }

    public String getUserPhone() {
        return string(USER_PHONE);
    }

    /** The chosen store country, or the start-up default until one is chosen. */
    public String getCountryCode() {
        return prefs.getString(COUNTRY_CODE, string(DEFAULT_COUNTRY_CODE));
    }

    public void setCountryCode(String countryCode) {
        put(COUNTRY_CODE, countryCode);
    }

    public void setDefaultCountryCode(String countryCode) {
        put(DEFAULT_COUNTRY_CODE, countryCode);
    }

    /** The device's language. */
    public String locale() {
        return Locale.getDefault().getLanguage();
    }

    public void savePreferredCurrency(String currency) {
        put(PREFERRED_CURRENCY, currency);
    }

    /** The currency a guest chose; empty when none. */
    public String getPreferredCurrency() {
        return string(PREFERRED_CURRENCY);
    }

    /** The watch list's saved filters as JSON; empty when none were saved. */
    public String getWatchListFilters() {
        return string("watch_list_filters");
    }

    public void saveWatchListFilters(String json) {
        put("watch_list_filters", json);
    }

    public String getPushToken() {
        return string(PUSH_TOKEN);
    }

    public void saveToken(String pushToken) {
        put(PUSH_TOKEN, pushToken);
    }

    /** When the notification reminder was last shown, in epoch ms; 0 when never. */
    public long getLastSyncTime() {
        return prefs.getLong(REMINDER_SHOWN_AT, 0L);
    }

    public void markReminderShown(long timeMillis) {
        prefs.edit().putLong(REMINDER_SHOWN_AT, timeMillis).apply();
    }

    /** The start-up price ranges as a JSON list. */
    public String getPriceRanges() {
        return prefs.getString(PRICE_RANGES, "[]");
    }

    public void setPriceRanges(String json) {
        put(PRICE_RANGES, json);
    }

    public void setWithdrawTime(int withdrawTime) {
        prefs.edit().putInt(WITHDRAW_TIME, withdrawTime).apply();
    }

    public void setGoogleLoginEnabled(boolean enabled) {
        put(GOOGLE_LOGIN, enabled);
    }

    public void setFacebookLoginEnabled(boolean enabled) {
        put(FACEBOOK_LOGIN, enabled);
    }

    public void setAppleLoginEnabled(boolean enabled) {
        put(APPLE_LOGIN, enabled);
    }

    /** The sign-in options that the start-up config turned on (the welcome and sign-in screens). */
    public boolean isGoogleEnabled() {
        return prefs.getBoolean(GOOGLE_LOGIN, false);
    }

    public boolean isFacebookEnabled() {
        return prefs.getBoolean(FACEBOOK_LOGIN, false);
    }

    public boolean isAppleEnabled() {
        return prefs.getBoolean(APPLE_LOGIN, false);
    }

    /** The privacy policy's address. */
    public String getUrl() {
        return string(PRIVACY_POLICY);
    }

    public void setPrivacyPolicy(String url) {
        put(PRIVACY_POLICY, url);
    }

    public void saveNric(String nric) {
        put(NRIC, nric);
    }

    public void saveBankAccount(String bankAccount) {
        put(BANK_ACCOUNT, bankAccount);
    }

    /** The last consignment's collection address. */
    public String getStreet() {
        return string(ADDRESS);
    }

    public void saveAddress(String address) {
        put(ADDRESS, address);
    }

    /** The last consignment's collection postal code. */
    public String getZipCode() {
        return string(POSTAL_CODE);
    }

    public void savePostalCode(String postalCode) {
        put(POSTAL_CODE, postalCode);
    }

    /**
     * Where the seller consigns from: "SG", "ID" or "other_countries"; empty until chosen on the
     * consign tab.
     */
    public String getDeliveryScope() {
        return string(DELIVERY_SCOPE);
    }

    public void setDeliveryScope(String scope) {
        put(DELIVERY_SCOPE, scope);
    }

    /** The consign country again, under the name the collection method's save callback (DispatchFunction kind 9) clears it by. */
    public void updateValue(String scope) {
        setDeliveryScope(scope);
    }

    /** The hours after publishing before an item may be withdrawn, as the start-up data gave it; null before it is stored. */
    public Integer getWithdrawTime() {
        return prefs.contains(WITHDRAW_TIME) ? prefs.getInt(WITHDRAW_TIME, 0) : null;
    }
}
