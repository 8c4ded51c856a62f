/* Stand-in for ContainerInstance of the Google Tag Manager SDK (the tag-manager service; not served
 * by any registry): the type a ContainerInstanceProvider supplies. No member of it is used. */
package com.google.tagmanager;

public interface ContainerInstance {
}
