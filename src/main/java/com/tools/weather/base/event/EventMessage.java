/*
 * Minimal event with a code and an optional payload. EventBus.toObservable filters by class, so
 * these reach only EventMessage subscribers, even where their codes equal BusEvent's.
 */
package com.tools.weather.base.event;

public class EventMessage {
  public static final int CODE_0X110 = 0x110;
  public static final int CODE_0X111 = 0x111;
  public static final int CODE_0X112 = 0x112;
  public static final int CODE_0X113 = 0x113;

  public EventMessage(int code, Object payload) {
    this.code = code;
    this.payload = payload;
  }

  public EventMessage(int code) {
    this.code = code;
  }

  public int code;
  public Object payload;

}
