package com.syvazo.module.ad;

import static com.syvazo.UiDriver.idleUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.syvazo.TestApp;
import com.syvazo.module.user.Screens;
import com.syvazo.nova.R;
import com.syvazo.util.AppUtils;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad banner shows the ads the cloud serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AdFragmentTest {

    private Screens screens;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
        screens.cloud.store().addAd("http://127.0.0.1:" + screens.cloud.port() + "/ad1.png", 0);
        screens.cloud.store().addAd("http://127.0.0.1:" + screens.cloud.port() + "/ad2.png", 1);
        screens.start();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void bannerShowsTheServedAds() throws Exception {
        AppUtils.getAdList(true);
        idleUntil(() -> PreferenceUtils.Exists("ad_list"));
        AdFragment ad = screens.push(AdFragment.newInstance());

        assertEquals(2, ((ViewPager) ad.getView().findViewById(R.id.ad_viewpager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) ad.getView().findViewById(R.id.ad_viewpager_dots)).getChildCount());
    }
}
