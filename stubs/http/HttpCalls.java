// Stands in for the app's bundled HTTP call; hands the request to OkHttp.
package http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpCalls {
    public final Call call;

    public HttpCalls(Call call) {
        this.call = call;
    }

    // forWebSocket is never set by the app's callers.
    public static HttpCalls create(HttpClient client, HttpRequest request, boolean forWebSocket) {
        return new HttpCalls(client.newCall(request.request));
    }

    // A connection failure ends in an IOException; any answer hands back its body, whatever its
    // status, as OkHttp does.
    public Result execute() throws IOException {
        Response response = call.execute();
        return new Result(response.body());
    }

    public static final class Result {
        public final ResponseBody body;

        Result(ResponseBody body) {
            this.body = body;
        }
    }
}
