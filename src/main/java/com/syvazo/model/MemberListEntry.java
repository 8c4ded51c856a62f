package com.syvazo.model;

/**
 * Reply of the member list call; only the common envelope is read from it.
 */
public class MemberListEntry extends BaseHttpEntry {
}
