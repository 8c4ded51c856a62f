/* Stand-in for ManagerContext of the Google Tag Manager SDK (the tag-manager service; not served by
 * any registry): the owner that SingleThreadExecutorFactory keeps. No member of it is used. */
package com.google.tagmanager;

class ManagerContext {
}
