package com.syvazo.model;

/**
 * Reply of the contact list call; only the common envelope is read from it.
 */
public class ContactListData extends BaseHttpEntry {
}
