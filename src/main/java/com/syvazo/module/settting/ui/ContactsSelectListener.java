/*
 * Callback that receives the contacts chosen in a picker, each one as a map of string fields.
 */
package com.syvazo.module.settting.ui;

import java.util.ArrayList;
import java.util.HashMap;

public abstract interface ContactsSelectListener {
    public abstract void onSelect(ArrayList<HashMap<String, String>> arrayList);
}
