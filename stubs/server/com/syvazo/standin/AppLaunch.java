/* The launch that Start runs (not a test: surefire's name patterns do not take it): Robolectric
 * creates the application named in the manifest, the real com.syvazo.SyvaZoApplication, before the
 * method below runs, which then starts SpashActivity as the launcher would. Its signature check
 * exits an unsigned build before SpashActivity is reached. */
package com.syvazo.standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvazo.module.spash.SpashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() throws InterruptedException {
        System.out.println("start: SyvaZoApplication passed its checks; starting SpashActivity");
        ActivityController<SpashActivity> splash = Robolectric.buildActivity(SpashActivity.class).setup();
        long end = System.currentTimeMillis() + 10000;
        while (!splash.get().isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("start: SpashActivity opened " + (next == null ? "nothing" : next.getComponent().getClassName()));
    }
}
