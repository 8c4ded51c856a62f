package com.syvazo;

import static com.syvazo.UiDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.log.LogDbHelper;
import com.syvazo.log.LogStore;
import com.syvazo.log.entity.LogEntry;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.util.Logger;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Log points go through the app's log path into the SQLite log store; the application's upload
 * (LogFileSource -> LogUploadSubscriber -> ApiClient) sends them to the cloud and clears them.
 * The test builds that chain itself: the real Application is never created (its signature check
 * stays in force).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LogUploadSubscriberTest {

    private CloudStandIn cloud;
    private final String baseUrl = ServerConfig.baseUrl;

    @Before
    public void startCloud() throws Exception {
        // the log database handle is process-wide: open it in this test's own data directory
        LogDbHelper.closeDB();
        com.syvazo.log.Logger.init(RuntimeEnvironment.getApplication());
        cloud = new CloudStandIn().start(0);
        ServerConfig.baseUrl = "http://127.0.0.1/";
        PreferenceUtils.Put("apikey", "127.0.0.1:" + cloud.port());
        ApiClient.init();
    }

    @After
    public void stopCloud() throws Exception {
        cloud.stop();
        ServerConfig.baseUrl = baseUrl;
    }

    @Test
    public void loggedPointsAreStoredThenUploadedAndCleared() throws Exception {
        Logger.logPoint("arm pressed");
        Logger.logPoint("host-1 armed");
        LogStore store = new LogStore(RuntimeEnvironment.getApplication());
        List<String> stored = messages(store);
        assertEquals(List.of("arm pressed", "host-1 armed"), stored.subList(stored.size() - 2, stored.size()));

        // The chain SyvaZoApplication.uploadLogPoint() runs once its start has passed the signature
        // check; the test builds it itself rather than touching the real Application.
        Observable.create(new LogFileSource(null))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogUploadSubscriber(null));

        idleUntil(() -> cloud.store().kept("app/log/upload", "app") != null);
        JsonObject upload = cloud.store().kept("app/log/upload", "app");
        assertTrue(upload.get("content").getAsString().endsWith("arm pressed\n\nhost-1 armed\n\n"));
        // cleared once the cloud's answer is in
        idleUntil(() -> !messages(store).contains("arm pressed"));
        assertFalse(messages(store).contains("host-1 armed"));
    }

    @Test
    public void pointsStayWhenTheUploadFails() throws Exception {
        Logger.logPoint("disarm pressed");
        LogStore store = new LogStore(RuntimeEnvironment.getApplication());
        // no cloud answers on port 1
        PreferenceUtils.Put("apikey", "127.0.0.1:1");

        Observable.create(new LogFileSource(null)).subscribe(new LogUploadSubscriber(null));
        // the upload cannot reach the cloud: the points wait for the next start
        assertTrue(messages(store).contains("disarm pressed"));
    }

    private static List<String> messages(LogStore store) {
        List<String> messages = new ArrayList<>();
        for (LogEntry entry : store.query(10)) {
            messages.add(entry.getMsg());
        }
        return messages;
    }
}
