package api;

/**
 * The Google sign-in API client (AuthApi.client); SignIn only reads it.
 */
public final class ApiClient {
}
