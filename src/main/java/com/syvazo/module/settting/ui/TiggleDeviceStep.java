/*
 * Six named steps, NO_WIFI through FAIL; declaration order fixes each ordinal().
 */
package com.syvazo.module.settting.ui;

enum TiggleDeviceStep {
    NO_WIFI, HELP, STEP_ONE, STEP_TWO_HAS_PWD, STEP_TWO_NO_PWD, FAIL
}
