package com.google.tagmanager;

/**
 * Empty placeholder class.
 */
class PlaceholderClass {

}
