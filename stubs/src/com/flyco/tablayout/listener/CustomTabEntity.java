/* Stand-in for FlycoTabLayout's CustomTabEntity (not served by any registry): one tab of a
 * CommonTabLayout, which shows the tab's title. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();
}
