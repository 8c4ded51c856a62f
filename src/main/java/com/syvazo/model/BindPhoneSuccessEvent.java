/*
 * Has no fields or methods, so only its type distinguishes it.
 */
package com.syvazo.model;

public class BindPhoneSuccessEvent {
}
