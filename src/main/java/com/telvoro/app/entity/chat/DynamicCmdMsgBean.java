/*
 * An empty class with no fields or methods, so an instance carries only its class.
 */
package com.telvoro.app.entity.chat;

public class DynamicCmdMsgBean {
}
