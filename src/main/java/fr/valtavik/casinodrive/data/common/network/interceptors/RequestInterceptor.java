/*
 * Adds client, channel, content-type and user-agent headers, stored session cookies and the bearer
 * token to every outgoing OkHttp request, then reads the response to save state for later calls.
 * Substrings of the request path choose per-endpoint overrides before the request is sent. After
 * the call, Set-Cookie values are merged into the cookie map held by PreferencesHelper, and the
 * next request sends them back. The Location header of certain POSTs fills Statics.cartId or
 * Statics.addressId. The Authorization header of a login response is handed to the RestAPI, whose
 * token later requests then send.
 */
package fr.valtavik.casinodrive.data.common.network.interceptors;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.config.ConfigHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import timber.log.Timber;

public class RequestInterceptor implements Interceptor {

    /**
     * Holds the JWT between calls: it is read before each request and written when a login
     * response carries Authorization.
     */
    private RestAPI restAdapter;

    public RequestInterceptor(RestAPI restAdapter) {
        this.restAdapter = restAdapter;
    }

    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ITApplication.getApplication());

        final Set<String> cookie = prefs.getStringSet("PREF_COOKIES", new HashSet<String>());

        Request request = chain.request();
        // The deviceid part ends with a label and no value, so the manufacturer_model text follows
        // it directly in the User-Agent.
        String deviceid = Build.VERSION.RELEASE + ";" +
                " deviceId: ";
        String deviceItem = Build.MANUFACTURER + "_" + Build.MODEL + ") okhttp/3.9.0";
        String userAgent = "Application/2.39.0 (fr.valtavik.casinodrive; build:970; version_number :2.25.2; android "
                + deviceid + deviceItem;
        // header() replaces any existing value with the same name, so the later OriginChannel and
        // Content-Type calls override these defaults instead of adding a second value.
        Request.Builder builder = request.newBuilder()
                .header("X-Casino-Key", ConfigHelper.getClientId())
                .header("OriginChannel", "mCommerce")
                .header("Content-Type", "application/json")
                .header("User-Agent", userAgent);
        if (request.url().encodedPath().contains("invoice")) {
            builder.header("accept", "application/pdf");
        } else {
            builder.header("accept", "application/json");
        }
        if (request.url().encodedPath().contains("payment-form")) {
            builder.header("OriginChannel", "MOB");
        }
        if (request.url().encodedPath().contains("payment-cancellation")) {
            builder.header("OriginChannel", "MOB");
        }

        // This path overrides both the channel and the content type, so the body is declared
        // form-encoded instead of JSON.
        if (request.url().encodedPath().contains("callback-atos")) {
            builder.header("OriginChannel", "MOB");
            builder.header("Content-Type", "application/x-www-form-urlencoded");
        }
        // These paths get a fixed UserId. If a token is present, the header call further down
        // replaces it with the stored user id, provided one exists.
        if (request.url().encodedPath().contains("catalog") || request.url().encodedPath().contains("contributions") || request.url().encodedPath().contains("products")) {
            builder.header("UserId", "9999999999");
        }
        //We retrieve the cookie
        Map<String, String> hashMap = PreferencesHelper.getSessionID();

        // One Cookie header is added per stored pair: a map {a=1, b=2} yields two separate Cookie
        // headers, not one joined "a=1; b=2".
        if (hashMap != null) {
            for (Map.Entry<String, String> stringStringEntry : hashMap.entrySet()) {
                builder.addHeader("Cookie", stringStringEntry.getKey() + "=" + stringStringEntry.getValue());
            }
        }
        // The stored UserId is sent only together with a non-empty token.
        if (StringUtils.isNotEmpty(restAdapter.getJWToken())) {
            builder.header("Authorization", restAdapter.getJWToken());
            String cuserid = PreferencesHelper.getUserId();
            if (cuserid != null) {
                builder.header("UserId", cuserid);
            }
        }
        request = builder.build();

        Response response = chain.proceed(request);

        // A 302 is not followed as a redirect. The first response is closed to release its
        // connection, and the identical request is sent once more; the second response is used
        // whatever its code.
        if (response.code() == HttpURLConnection.HTTP_MOVED_TEMP) {
            response.close();
            response = chain.proceed(request);
        }

        //We save the cookie
        if (response.headers("Set-Cookie") != null) {
            // Only the first cookie parsed from each Set-Cookie header is kept, and a name already
            // stored is overwritten. The saved map is therefore the previous map updated by this
            // response.
            List<String> cookiesList = response.headers("Set-Cookie");
            Map<String, String> cookies = new HashMap<>();

            if (PreferencesHelper.getSessionID() != null) {
                cookies = PreferencesHelper.getSessionID();
            }
            for (String header : cookiesList) {
                List<HttpCookie> cookieList = HttpCookie.parse(header);
                if (cookieList != null && cookieList.size() > 0) {
                    cookies.put(cookieList.get(0).getName(), cookieList.get(0).getValue());
                    Timber.e(String.format("Adding Cookie : %s", cookieList.get(0).getName()));
                }

            }
            // Nothing is written when no cookies were stored and no Set-Cookie header parsed.
            if (!cookies.isEmpty()) {
                PreferencesHelper.setSessionID(cookies);
            }
        }

        String fullUrl = request.url().toString();
        // For a POST creating an order, the cart id is the second-to-last segment of Location:
        // "a/b/c" splits into three parts and yields "b". An empty Location becomes null and is
        // skipped.
        if (request.method().equals("POST") && fullUrl.contains("/orders") && fullUrl.contains("ws-eco/v1/") && fullUrl.contains("users/")
                && response.headers().get("Location") != null) {
            try {
                String cartUniqueIdentifier = response.headers().get("Location");
                if (cartUniqueIdentifier != null) {
                    String[] urls = TextUtils.isEmpty(cartUniqueIdentifier) ? null : cartUniqueIdentifier.split("/");
                    if (urls != null) {
                        if (urls.length > 2) {
                            Statics.cartId = urls[urls.length - 2]; //we take the second to last param
                        }
                    }
                }
            } catch (Exception e) {
                ITApplication.logException(e);
            }
        }

        // Address creation takes the last segment instead: "a/b/c" yields "c". A single-segment
        // Location is ignored because its length must exceed 1.
        if (request.method().equals("POST") && fullUrl.contains("users") && fullUrl.contains("ws-eco/v1/")
                && fullUrl.contains("addresses") && response.headers().get("Location") != null) {
            try {
                String userAddressUniqueIdentifier = response.headers().get("Location");
                if (userAddressUniqueIdentifier != null) {
                    String[] urls = TextUtils.isEmpty(userAddressUniqueIdentifier) ? null : userAddressUniqueIdentifier.split("/");
                    if (urls != null) {
                        if (urls.length > 1) {
                            Statics.addressId = urls[urls.length - 1]; //we take the last param
                        }
                    }
                }
            } catch (Exception e) {
                ITApplication.logException(e);
            }
        }

        //Save the JWT
        if (response.request().url().toString().contains("ws-eco/v1/users/login") && response.headers().get("Authorization") != null) {
            if (StringUtils.isNotEmpty(response.headers().get("Authorization"))) {
                restAdapter.setJWToken(response.headers().get("Authorization"));
            }
        }
        // cuserid is saved only while none is stored, so the first value seen is kept and later
        // responses do not change it.
        if (response.headers().get("cuserid") != null && PreferencesHelper.getCUserId() == null) {
            PreferencesHelper.setCUserId(response.headers().get("cuserid"));
        }

        response.isSuccessful();
        return response;


    }


}
