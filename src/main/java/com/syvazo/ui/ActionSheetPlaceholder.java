/*
 * Declares an empty public class with no fields or methods.
 */
package com.syvazo.ui;

public class ActionSheetPlaceholder{

}
