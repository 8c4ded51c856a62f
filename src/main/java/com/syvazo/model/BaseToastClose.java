package com.syvazo.model;

/**
 * 用于控制主界面中自定义Toast的类
 *
 */
public class BaseToastClose {

}
