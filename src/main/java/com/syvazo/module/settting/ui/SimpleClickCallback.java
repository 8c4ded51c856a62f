/*
 * Single-method callback for a click that carries no arguments.
 */
package com.syvazo.module.settting.ui;

public interface SimpleClickCallback{
    void onClick();
}
