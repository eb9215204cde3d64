/*
 * OkHttp interceptor class; its intercept method returns null and makes no call on the chain.
 */
package cn.belviria.mcb.components.okhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor{


    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }
}
