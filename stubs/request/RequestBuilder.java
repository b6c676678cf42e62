// Stands in for the app's bundled HTTP request builder; builds an OkHttp GET request.
package request;

import http.HttpRequest;
import okhttp3.Request;

public final class RequestBuilder {
    public final Request.Builder builder = new Request.Builder();

    // The int flag of the bundled builder has no OkHttp counterpart.
    public RequestBuilder(int flags) {
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(builder.build());
    }
}
