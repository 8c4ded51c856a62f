package com.syvazo.http;

import static com.syvazo.UiDriver.idleUntil;
import static com.syvazo.UiDriver.useCloud;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.syvazo.TestApp;
import com.syvazo.WebSocketService;
import com.syvazo.api.ApiClient;
import com.syvazo.model.DeviceCmdAckEvent;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.LoginResponse;
import com.syvazo.model.WebSocketEvent;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** An arm command through TaskQueue; the cloud stand-in's host answers over the socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TaskQueueTest {

    private CloudStandIn cloud;
    private ServiceController<WebSocketService> service;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start(0);
        cloud.store().addAccount("alice", "secret1");
        cloud.store().addHost("alice", "host-1", "Home", 30);
        useCloud(cloud);

        // a logged-in user with the host loaded, as after the login and get-all-data jobs
        LoginResponse login = ApiClient.getApi().login("alice", "secret1").execute().body();
        PreferenceUtils.Put("token", login.getResult().getToken());
        PreferenceUtils.Put("current_device", 0);
        UserManager.getInstance().setUser(login);
        UserManager.getInstance().setMultiDataEntry(null);
        UserManager.getInstance().getAllData();
        idleUntil(() -> UserManager.getInstance().getMultiDataEntry() != null);

        EventBus.getDefault().register(events);
        service = Robolectric.buildService(WebSocketService.class).create();
        service.get().connectWebSocket();
        idleUntil(() -> events.connected);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        service.destroy();
        cloud.stop();
    }

    @Test
    public void armCommandIsAcknowledgedAndItsResultArrives() {
        TaskQueue.getInstance().addTask(new DeviceCmdTask("msg-arm-1", "TASK_ARM"));
        idleUntil(() -> events.result != null);

        assertNotNull(events.ack);
        assertEquals("TASK_ARM", events.ack.getCmdType());
        assertEquals("msg-arm-1", events.ack.getMessageId());
        assertEquals("TASK_ARM", events.result.getCmdType());
        assertEquals("msg-arm-1", events.result.getMessageId());
        assertEquals(1, events.result.getStatus());
        assertEquals(0, cloud.store().armState("host-1"));
    }

    public static class Events {
        volatile boolean connected;
        volatile DeviceCmdAckEvent ack;
        volatile DeviceResultEvent result;

        @Subscribe
        public void onEvent(WebSocketEvent event) {
            connected = event.getType() == 1;
        }

        @Subscribe
        public void onEvent(DeviceCmdAckEvent event) {
            ack = event;
        }

        @Subscribe
        public void onEvent(DeviceResultEvent event) {
            result = event;
        }
    }
}
