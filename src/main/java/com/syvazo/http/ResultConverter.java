/*
 * Retrofit converter that unwraps the server's JSON envelope before Gson binding. When Status is 1
 * and Result is usable, the Result string goes through ByteUtils.getReverSC, is parsed again as an
 * object, an array or plain text, and is put back. Any other Status is logged and thrown as
 * NetWorkException. The rewritten envelope is serialized again and read by the TypeAdapter, and
 * the body is closed in every case.
 */
package com.syvazo.http;

import android.text.TextUtils;

import com.syvazo.model.LogoutEvent;
import com.syvazo.util.JsonCheckUtils;
import com.syvazo.util.Logger;
import com.google.gson.TypeAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ResultConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final TypeAdapter<T> adapter;

    ResultConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JSONObject json = null;
        try {
        try {
            // A body that is not a JSON object, or that lacks a key read below, raises
            // JSONException and ends as the IOException further down.
            json = new JSONObject(value.string());
            if (json.getInt("Status") != 1) {
                // Status -12 also posts LogoutEvent before throwing; NetWorkException is
                // unchecked, so the JSONException handler does not catch it.
                if (json.getInt("Status") == -12) {//isneedlogin
                    Logger.logPoint(json.getInt("Status") + ":" + json.getString("ErrorMessage"));
                    EventBus.getDefault().post(new LogoutEvent());
                    throw new NetWorkException(json.getInt("Status"), json.getString("ErrorMessage"));
                } else {
                    Logger.logPoint(json.getInt("Status") + ":" + json.getString("ErrorMessage"));
                    throw new NetWorkException(json.getInt("Status"), json.getString("ErrorMessage"));
                }
            } else {

                // An empty Result, or the text null in any case such as NULL, stays in the
                // envelope unchanged.
                if (isValidResult(json.getString("Result"))) {
                    String source = ByteUtils.getReverSC(json.getString("Result"));

                    try {
                        JSONObject result = new JSONObject(source);

                        // When this returns null or empty, the whole decoded object becomes
                        // Result; otherwise the returned content is used, or an empty string if
                        // checkIsOnlyGMSTime holds.
                        String content = JsonCheckUtils.checkIsOnlyGMSTimeAndData(result);

                        if (TextUtils.isEmpty(content))
                            json.put("Result", result);
                        else {
                            if (JsonCheckUtils.checkIsOnlyGMSTime(result)) {
                                json.put("Result", "");
                            } else {
                                if (JsonCheckUtils.checkIsJsonObject(content)) {
                                    json.put("Result", new JSONObject(content));
                                } else if (JsonCheckUtils.checkIsJsonArray(content)) {
                                    json.put("Result", new JSONArray(content));
                                } else {
                                    json.put("Result", content);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Fallbacks for decoded text that is not a JSON object: first try an
                        // array, then keep it as a string.
                        try {
                            JSONArray result = new JSONArray(source);
                            json.put("Result", result);
                        } catch (Exception e1) {
                            // Text starting with a quote loses its first and last characters, so
                            // "abc" in quotes becomes abc; a lone quote has length 1 and is kept.
                            if (source.toString().length() > 1 && source.startsWith("\"")) {
                                json.put("Result", source.toString().substring(1, source.toString().length() - 1));
                            } else {
                                json.put("Result", source.toString());
                            }
                        }

                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.logPoint("exceptions:" + e.getMessage());
            json = null;
        }
        if (json == null) {
            Logger.logPoint("Result decode fail");
            throw new IOException("Result decode fail");
        }

        MediaType contentType = value.contentType();
        // The envelope is encoded and read back with the same charset, taken from the response
        // content type or defaulting to UTF-8.
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;

        ByteArrayInputStream inputStream = new ByteArrayInputStream(json.toString().getBytes(charset));

        InputStreamReader reader = new InputStreamReader(inputStream, charset);
        Logger.log("network", json.toString());
        return adapter.fromJson(reader);
        } finally {
            value.close();
        }
    }

    private boolean isValidResult(String result){
        return !TextUtils.isEmpty(result) && !"null".equals(result.toLowerCase());

    }
}
