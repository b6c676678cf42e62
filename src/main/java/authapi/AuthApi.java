package authapi;

import api.ApiClient;

/**
 * Entry point of the Google sign-in API.
 */
public final class AuthApi {
    public static final ApiClient client = new ApiClient();
}
