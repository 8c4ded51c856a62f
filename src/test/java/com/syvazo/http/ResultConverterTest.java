package com.syvazo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.syvazo.TestApp;
import com.syvazo.model.DeviceTokenEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** The REST payload encoding (ByteUtils) as ResultConverter reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ResultConverterTest {

    @Test
    public void payloadsRoundTrip() {
        String text = "{\"uid\":\"alice\",\"name\":\"Küche 家\"}";
        assertEquals(text, ByteUtils.getReverSCWithOutSnappy(ByteUtils.getSC(text)));
        assertEquals(text, ByteUtils.getReverSC(ByteUtils.getSnappySC(text)));
    }

    @Test
    public void replyResultIsDecodedAndDamageRejected() throws IOException {
        String result = ByteUtils.getSnappySC("{\"token\":\"dt7\"}");
        assertEquals("dt7", convert(result).getResult().getToken());

        char[] damaged = result.toCharArray();
        damaged[damaged.length - 3] = damaged[damaged.length - 3] == '0' ? '1' : '0';
        try {
            convert(new String(damaged));
            fail("a damaged Result must not convert");
        } catch (NetWorkException e) {
            assertEquals("Result decode fail", e.getMsgDes());
        }
    }

    @Test
    public void replyInItsDeclaredCharsetKeepsItsText() throws IOException {
        String result = ByteUtils.getSnappySC("{\"token\":\"Küche 7\"}");
        assertEquals("Küche 7", convert(result, "application/json; charset=iso-8859-1").getResult().getToken());
    }

    private static DeviceTokenEntry convert(String result) throws IOException {
        return convert(result, "application/json");
    }

    @SuppressWarnings("unchecked")
    private static DeviceTokenEntry convert(String result, String contentType) throws IOException {
        Converter<ResponseBody, ?> converter = JsonConverterFactory.create()
                .responseBodyConverter(DeviceTokenEntry.class, new Annotation[0], null);
        String body = "{\"Status\":1,\"ErrorMessage\":\"\",\"Result\":\"" + result + "\"}";
        return (DeviceTokenEntry) converter.convert(ResponseBody.create(MediaType.parse(contentType), body));
    }
}
