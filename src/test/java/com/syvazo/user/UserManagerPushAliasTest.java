package com.syvazo.user;

import static org.junit.Assert.assertTrue;

import com.syvazo.TestApp;
import com.syvazo.module.main.view.HomeScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Logging in (MainActivity's auto login after LoginPresenter) sets the push alias to the user id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UserManagerPushAliasTest extends HomeScreenTestBase {

    @Test
    public void logInSetsPushAliasToUserId() {
        String uid = UserManager.getInstance().getUser().getResult().getUid();
        waitFor(() -> logged("setAlias: " + uid) && logged("setAlias --> success"));
        assertTrue(uid.length() > 0);
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SyvazoPush")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
