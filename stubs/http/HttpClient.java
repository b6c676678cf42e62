// Stands in for the app's bundled HTTP client; it is OkHttp's own client.
package http;

import okhttp3.OkHttpClient;

public final class HttpClient extends OkHttpClient {
}
