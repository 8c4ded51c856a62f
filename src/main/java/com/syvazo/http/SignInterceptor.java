/*
 * OkHttp interceptor that rewrites form requests before they are sent. The json field becomes
 * ApiClient's getRC4StringWithGMTime output, the token field goes through ByteUtils.getSC with a
 * timestamp, and gm=1 is appended. It then replaces the URL host with a stored apikey value or
 * with the address from getHttpdns().getIpByHostAsync. Any response that is not successful becomes
 * an IOException.
 */
package com.syvazo.http;

import com.syvazo.SyvaZoApplication;
import com.syvazo.api.ApiClient;
import com.syvazo.util.Logger;
import com.syvazo.util.PreferenceUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInterceptor  implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request=chain.request();
        // Requests without a body pass through unchanged; a body that is present is cast to
        // FormBody, and the rebuilt request is sent as POST.
        if(request.body()!=null) {
            FormBody.Builder newBody = new FormBody.Builder();
            for (int i = 0; i < ((FormBody) request.body()).size(); i++) {
                if (((FormBody) request.body()).name(i).equals("json")) {
                    String json=((FormBody) request.body()).value(i);

                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(json);
                        newBody.addEncoded("json", ApiClient.getApi().getRC4StringWithGMTime(jsonObject));
                    } catch (JSONException e) {
                        // already encoded by the caller (ApiClient.getRC4StringWithGMTime)
                        newBody.addEncoded("json", json);
                    }
                }else if(((FormBody) request.body()).name(i).equals("token")){

                    // For token abc at 1700 ms, the input is abc_1700000, because the millisecond
                    // time is multiplied by 1000.
                    String token = ByteUtils.getSC(((FormBody) request.body()).value(i) + "_" + System.currentTimeMillis() * 1000);

                    newBody.addEncoded(((FormBody) request.body()).name(i),token);
                }
                else {
                    newBody.addEncoded(((FormBody) request.body()).name(i),((FormBody) request.body()).value(i));
                }
            }
            newBody.addEncoded("gm", "1");

            Request.Builder builder = request.newBuilder();
            // A saved apikey preference takes precedence over the address lookup.
            if(PreferenceUtils.Exists("apikey"))
            {
                builder.url(request.url().toString().replaceFirst(request.url().host(), PreferenceUtils.Str("apikey")));
            }else {

                String ip = SyvaZoApplication.getHttpdns().getIpByHostAsync(request.url().host());

                if (ip != null) {
                    // When the URL carries the IP, the host header keeps the original host name;
                    // if the lookup returns null, the URL is left as it is.
                    builder.url(request.url().toString().replaceFirst(request.url().host(), ip)).header("host", request.url().host());
                }
            }
            request=builder.post(newBody.build()).build();
        }
        Response response = chain.proceed(request);

        Logger.i("network", "code:" +response.code() +
                " message:"+response.message()+
                " url:" + request.url() +
                "params:"+request.body());
        
        if (!response.isSuccessful()) {
            Logger.log("network", "code:" +response.code() +
                    " message:"+response.message()+
                    " url:" + request.url() +
                    "params:"+request.body());
            // The response is closed before throwing, because the caller gets no Response to
            // close.
            response.close();
            throw new IOException("message:"+response.message()+
            " code:"+response.code());
        }

        return response;

    }
}
