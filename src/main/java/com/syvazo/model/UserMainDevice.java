package com.syvazo.model;

/**
 * Reply of the account's host list call; only the common envelope is read from it.
 */
public class UserMainDevice extends BaseHttpEntry {
}
