/*
 * Declares three callbacks, reload, updata and deletItem, the last taking a ContactItem.
 */
package com.syvazo.module.settting.callback;

import com.syvazo.model.ContactItem;

public interface ContactListCallback {
	void reload();
	void updata();
	void deletItem(ContactItem item);
}
