package com.syvazo.model;

/**
 * 用于添加配件更新plugItem的event
 *
 */
public class AddAccessoryEvent {

}
