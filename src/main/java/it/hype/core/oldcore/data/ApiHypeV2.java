/*
 * Builds OkHttp requests against the multi-Hype base URL and runs them synchronously. Each public
 * executeX call picks an HTTP verb, then getRequest adds the auth token, app version, IB code and
 * email headers, and commonHeaders adds the content type and device/platform headers. The request
 * then goes through execute on a client from HypeHttpClientBuilder with a 180-second timeout. The
 * IB code and email are cached in this instance after the first non-empty lookup, while the token
 * is re-read for every request.
 */
package it.hype.core.oldcore.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import it.hype.core.generics.auth.AuthHelper;
import it.hype.core.generics.auth.DeviceInfoManager;
import it.hype.core.generics.environment.UrlEnvironment;
import it.hype.core.oldcore.deviceinfo.AppVersionKt;
import it.hype.core.oldcore.deviceinfo.PhoneInfo;

import java.io.IOException;

import timber.log.Timber;

public class ApiHypeV2 {
    /**
     * Read once when the instance is constructed, so every request from this instance sends the
     * same version.
     */
    private final String appVersion = AppVersionKt.getVersionApp();
    /**
     * Empty means "not loaded yet": getCodiceIb queries AuthHelper again while this stays empty.
     */
    private String cib = "";
    private String email = "";
    // Whether the user is logged in, and whether the call is made while logging in (set by the callers of /public/urls).
    public boolean logged = true;
    public boolean initialActions = false;


    /**
     * Adds its headers to the builder passed in, which already carries the per-user headers. The
     * device id is sent under two header names, and Phone-Name carries the same value as
     * Phone-Model.
     */
    private Request.Builder commonHeaders(Request.Builder builder) {
        return builder
                .addHeader("content-type", "application/json")
                .addHeader("Platform", PhoneInfo.INSTANCE.getPlatform().getPrettyString())
                .addHeader("OS-Version", PhoneInfo.INSTANCE.getOsVersion())
                .addHeader("Screen-Size",  PhoneInfo.INSTANCE.getScreenSize())
                .addHeader("cache-control", "no-cache")
                .addHeader("Phone-Model", PhoneInfo.INSTANCE.getPhoneModel())
                .addHeader("Phone-Name", PhoneInfo.INSTANCE.getPhoneModel())
                .addHeader("device-id", AuthHelper.INSTANCE.getDeviceId())
                .addHeader("Unique-Device-ID", AuthHelper.INSTANCE.getDeviceId())
                .addHeader("X-Cnctr-Attestation", DeviceInfoManager.INSTANCE.getAttestation())
                .addHeader("X-Cnctr-Harmful", DeviceInfoManager.INSTANCE.getHarmfullApp());

    }


	/******************
	 * basePath
	 ******************/

    static private String getBasePath() {
        // Resolved on every request, so a change of environment takes effect from the next request
        // built.
        return UrlEnvironment.INSTANCE.multiHypeUrl();
    }


	/*********************
	 * Request Factory
	 ********************/

    private Request.Builder getRequest(String path) {
        // Fetched on each call rather than cached, so a refreshed token is picked up immediately;
        // the same value goes into both hype_token and auth-token.
        String hypeToken = AuthHelper.INSTANCE.getAuthToken();
        Timber.d("UserProfile Path: %s", path);
        Timber.d("deviceId: %s", AuthHelper.INSTANCE.getDeviceId());
        // The path is appended with plain string concatenation and no separator is inserted, so
        // the path must supply any slash the base URL lacks.
        return this.commonHeaders(new Request.Builder()
                .url(getBasePath() + path)
                .addHeader("hype_token", hypeToken)
                .addHeader("auth-token", hypeToken)
                .addHeader("App-Version", appVersion)
                .addHeader("codiceib", getCodiceIb())
                .addHeader("Ib-Code", getCodiceIb())
                .addHeader("hype-email", getEmail())
        );
    }

    private String getCodiceIb() {
        // TextUtils.isEmpty is true for both null and "", so a missing IB code is looked up again
        // on every request. Once a non-empty code has been stored, it is kept for the life of this
        // instance.
        if(TextUtils.isEmpty(cib)) {
            cib = AuthHelper.INSTANCE.getIbCode();
        }
        // OkHttp's addHeader does not accept a null value, so null becomes "".
        return cib == null ? "" : cib;
    }

    private String getEmail() {
        try {
            // Same lazy caching as the IB code: the profile is read only while email is still
            // empty.
            if (TextUtils.isEmpty(email)) {
                email = DataStorage.INSTANCE.getUserProfile().getEmail();
            }

            return email != null ? email : "";
        } catch (Throwable e) {
            return "";
        }
    }

    private Request getGetRequest(String path) {
        return getRequest(path).get().build();
    }

    private Request getPostRequest(String path, RequestBody body) {
        return getRequest(path).post(body).build();
    }

    private Request getPutRequest(String path, RequestBody body) {
        return getRequest(path).put(body).build();
    }

    private Request getDeleteRequest(String path) {
        return getRequest(path).delete().build();
    }

	/***************************
	 * Public methods to execute
	 ***************************/

    public Response executePost(String path, RequestBody body) throws IOException {
        return execute(getPostRequest(path, body));
    }

    public Response executePut(String path, RequestBody body) throws IOException {
        return execute(getPutRequest(path, body));
    }

    public Response executeGet(String path) throws IOException {
        return execute(getGetRequest(path));
    }

    public Response executeDelete(@NonNull String path) throws IOException {
        return execute(getDeleteRequest(path));
    }


	/***************
	 * Core effective Method to execute
	 ***************/

    @SuppressWarnings("WeakerAccess")
    public Response execute(Request request) throws IOException {
        // The connect and read timeouts are each 180 seconds. execute() blocks the calling thread
        // until the response arrives, and the caller owns the returned Response and must close its
        // body.
        return HypeHttpClientBuilder.getOkHttpClient(180)
                .newCall(request)
                .execute();
    }
}
