package com.syvazo.module.settting.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.syvazo.nova.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The phone-zone picker's rows: inflated from the layout, bound by ButterKnife, marked by prefix. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoosePhoneZoneAdapterTest {

    @Test
    public void marksOnlyTheRowsThatStartWithTheIndexAndClearsAReusedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChoosePhoneZoneAdapter adapter = new ChoosePhoneZoneAdapter(activity,
                new ArrayList<>(Arrays.asList("+86 China", "+852 Hong Kong", "+1 USA")));
        adapter.setIndex("+85");

        View marked = adapter.getView(1, null, null);
        TextView text = marked.findViewById(R.id.choose_phone_zone_text);
        assertEquals("+852 Hong Kong", text.getText().toString());
        assertNotNull(text.getCompoundDrawables()[2]);

        View reused = adapter.getView(0, marked, null);
        assertEquals("+86 China", text.getText().toString());
        assertNull(((TextView) reused.findViewById(R.id.choose_phone_zone_text)).getCompoundDrawables()[2]);
    }
}
