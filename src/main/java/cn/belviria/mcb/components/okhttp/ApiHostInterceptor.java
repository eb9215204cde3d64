package cn.belviria.mcb.components.okhttp;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests for the API hosts that the code names to the address in the system property
 * {@code mcb.api} (e.g. {@code http://127.0.0.1:8080/}), keeping path and query. The property is
 * read for each request; when it is unset or blank, requests go out unchanged.
 */
public class ApiHostInterceptor implements Interceptor {
    public static final String PROPERTY = "mcb.api";
    private static final List<String> API_HOSTS = Arrays.asList("api.example", "api.carapp.example", "errors.example");

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(rewrite(chain.request()));
    }

    static Request rewrite(Request request) {
        String api = System.getProperty(PROPERTY);
        if (api == null || api.trim().isEmpty()) {
            return request;
        }
        HttpUrl target = HttpUrl.parse(api.trim());
        HttpUrl url = request.url();
        if (target == null || !API_HOSTS.contains(url.host())) {
            return request;
        }
        HttpUrl rewritten = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(rewritten).build();
    }
}
