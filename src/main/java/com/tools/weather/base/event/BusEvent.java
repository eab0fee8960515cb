/*
 * Event object carried on EventBus: an int code says what happened, and payload, message, arg and
 * extra carry optional data. The constants are the codes, and each name except CODE_9 spells its
 * value in hexadecimal, so CODE_0X10 is 16, not 10. They are listed neither in numeric order nor
 * without gaps. A subscriber that switches on code cannot tell two events apart if a new constant
 * reuses an existing value.
 */
package com.tools.weather.base.event;

public class BusEvent {

  /**
   * CODE_9 is decimal 9 and sorts just below CODE_0X10, which is 16.
   */
  public static final int CODE_9 = 9;

  public static final int CODE_0X10 = 0x10;

  public static final int CODE_0X11 = 0x11;

  public static final int CODE_0X12 = 0x12;

  public static final int CODE_0X13 = 0x13;

  public static final int CODE_0X14 = 0x14;

  /**
   * These five sit out of numeric order: 0x114 is 276 and 0x135 is 309, both well above the 0x15
   * that follows them.
   */
  public static final int CODE_0X114 = 0x114;
  public static final int CODE_0X135 = 0x135;
  public static final int CODE_0X115 = 0x115;
  public static final int CODE_0X120 = 0x120;
  public static final int CODE_0X117 = 0x117;
  public static final int CODE_0X15 = 0x15;
  public static final int CODE_0X16 = 0x16;
  public static final int CODE_0X17 = 0x17;
  public static final int CODE_0X18 = 0x18;
  public static final int CODE_0X19 = 0x19;
  public static final int CODE_0X1A = 0x1a;
  public static final int CODE_0X1F = 0x1f;
  public static final int CODE_0X1B = 0x1b;

  /**
   * 0x122, 0x124 and 0x125 break the order again before the 0x20 run resumes.
   */
  public static final int CODE_0X1C = 0x1c;
  public static final int CODE_0X1D = 0x1d;
  public static final int CODE_0X1E = 0x1e;
  public static final int CODE_0X122 = 0x122;
  public static final int CODE_0X124 = 0x124;
  public static final int CODE_0X125 = 0x125;
  public static final int CODE_0X20 = 0x20;
  public static final int CODE_0X21 = 0x21;
  public static final int CODE_0X22 = 0x22;
  public static final int CODE_0X23 = 0x23;

  /**
   * Nothing between 0x23 and 0x29 is declared, so 0x24 to 0x28 hold no code.
   */
  public static final int CODE_0X29 = 0x29;
  public static final int CODE_0X2A = 0x2a;
  public static final int CODE_0X2B = 0x2b;
  public static final int CODE_0X2C = 0x2c;
  public static final int CODE_0X2D = 0x2d;
  public static final int CODE_0X2E = 0x2e;
  public static final int CODE_0X2F = 0x2f;
  public static final int CODE_0X30 = 0x30;
  public static final int CODE_0X31 = 0x31;
  public static final int CODE_0X32 = 0x32;
  public static final int CODE_0X33 = 0x33;
  public static final int CODE_0X34 = 0x34;
  public static final int CODE_0X35 = 0x35;
  public static final int CODE_0X36 = 0x36;
  public static final int CODE_0X37 = 0x37;
  public static final int CODE_0X38 = 0x38;
  public static final int CODE_0X39 = 0x39;
  public static final int CODE_0X40 = 0x40;
  public static final int CODE_0X41 = 0x41;
  public static final int CODE_0X42 = 0x42;
  public static final int CODE_0X43 = 0x43;
  public static final int CODE_0X44 = 0x44;
  public static final int CODE_0X45 = 0x45;


  public static final int CODE_0X46 = 0x46;
  public static final int CODE_0X47 = 0x47;
  public static final int CODE_0X48 = 0x48;
  public static final int CODE_0X4A = 0x4a;
  /** A paid answer from the store turned pro access on (posted by MainActivity). */
  public static final int CODE_0X4B = 0x4b;
  public static final int CODE_0X51 = 0x51;
  public static final int CODE_0X52 = 0x52;
  public static final int CODE_0X53 = 0x53;
  public static final int CODE_0X59 = 0x59;

  public static final int CODE_0X54 = 0x54;
  public static final int CODE_0X5A = 0x5a;
  public static final int CODE_0X5D = 0x5d;
  public static final int CODE_0X5E = 0x5e;
  public static final int CODE_0X60 = 0x60;
  public static final int CODE_0X61 = 0x61;

  public static final int CODE_0X62 = 0x62;
  public static final int CODE_0X63 = 0x63;
  public static final int CODE_0X71 = 0x71;
  public static final int CODE_0X72 = 0x72;
  public static final int CODE_0X73 = 0x73;
  public static final int CODE_0X74 = 0x74;
  public static final int CODE_0X80 = 0x80;
  public static final int CODE_0X81 = 0x81;
  public static final int CODE_0X82 = 0x82;
  public static final int CODE_0X83 = 0x83;
  public static final int CODE_0X91 = 0x91;
  public static final int CODE_0X92 = 0x92;

  public static final int CODE_0XA1 = 0xa1;

  /**
   * These four values are also EventMessage's codes. EventBus filters by class, so they only meet
   * if a subscriber compares codes across both types.
   */
  public static final int CODE_0X110 = 0x110;
  public static final int CODE_0X111 = 0x111;
  public static final int CODE_0X112 = 0x112;
  public static final int CODE_0X113 = 0x113;
  public static final int CODE_0X118 = 0x118;
  public static final int CODE_0X119 = 0x119;
  public static final int CODE_0X123 = 0x123;
  public static final int CODE_0X126 = 0x126;
  public static final int CODE_0X127 = 0x127;

  /**
   * 0x204 is absent from this run. 0x229 is listed after 0x217, while 0x218 and 0x219 follow it.
   */
  public static final int CODE_0X200 = 0x200;
  public static final int CODE_0X201 = 0x201;
  public static final int CODE_0X202 = 0x202;
  public static final int CODE_0X203 = 0x203;
  public static final int CODE_0X205 = 0x205;
  public static final int CODE_0X206 = 0x206;
  public static final int CODE_0X207 = 0x207;
  public static final int CODE_0X208 = 0x208;
  public static final int CODE_0X209 = 0x209;

  public static final int CODE_0X210 = 0x210;
  public static final int CODE_0X211 = 0x211;
  public static final int CODE_0X212 = 0x212;
  public static final int CODE_0X213 = 0x213;
  public static final int CODE_0X214 = 0x214;
  public static final int CODE_0X215 = 0x215;
  public static final int CODE_0X216 = 0x216;
  public static final int CODE_0X217 = 0x217;
  public static final int CODE_0X229 = 0x229;

  public static final int CODE_0X218 = 0x218;
  public static final int CODE_0X219 = 0x219;

  /**
   * 0x372 to 0x374 are placed before the 0x220 run even though they are larger.
   */
  public static final int CODE_0X372 = 0x372;
  public static final int CODE_0X373 = 0x373;
  public static final int CODE_0X374 = 0x374;

  public static final int CODE_0X220 = 0x220;
  public static final int CODE_0X221 = 0x221;
  public static final int CODE_0X222 = 0x222;
  public static final int CODE_0X223 = 0x223;
  public static final int CODE_0X224 = 0x224;
  public static final int CODE_0X225 = 0x225;
  public static final int CODE_0X226 = 0x226;
  public static final int CODE_0X227 = 0x227;

  /**
   * 0x55 and 0x56 are listed here rather than beside 0x54.
   */
  public static final int CODE_0X55 = 0x55;
  public static final int CODE_0X56 = 0x56;
  public static final int CODE_0X300 = 0x300;
  public static final int CODE_0X301 = 0x301;
  public static final int CODE_0X302 = 0x302;
  public static final int CODE_0X303 = 0x303;
  public static final int CODE_0X304 = 0x304;
  public static final int CODE_0X305 = 0x305;
  public static final int CODE_0X316 = 0x316;
  public static final int CODE_0X351 = 0x351;
  public static final int CODE_0X352 = 0x352;
  public static final int CODE_0X353 = 0x353;
  public static final int CODE_0X354 = 0x354;
  public static final int CODE_0X355 = 0x355;
  public static final int CODE_0X356 = 0x356;
  public static final int CODE_0X337 = 0x337;

  public static final int CODE_0X360 = 0x360;
  public static final int CODE_0X361 = 0x361;
  public static final int CODE_0X362 = 0x362;
  public static final int CODE_0X363 = 0x363;
  public static final int CODE_0X364 = 0x364;

  public static final int CODE_0X380 = 0x380;
  public static final int CODE_0X381 = 0x381;
  public static final int CODE_0X382 = 0x382;
  public static final int CODE_0X383 = 0x383;
  public static final int CODE_0X384 = 0x384;

  /**
   * Leaves message and extra null and arg at 0.
   */
  public BusEvent(int code, Object payload) {
    this.code = code;
    this.payload = payload;
  }

  public BusEvent(int code, Object payload, String message) {
    this.code = code;
    this.payload = payload;
    this.message = message;
  }

  /**
   * An arg of 0 cannot be told apart from one never set, since int fields default to 0.
   */
  public BusEvent(int code, Object payload, int arg) {
    this.code = code;
    this.payload = payload;
    this.arg = arg;
  }

  /**
   * Sets every field except extra.
   */
  public BusEvent(int code, Object payload, String message, int arg) {
    this.code = code;
    this.payload = payload;
    this.message = message;
    this.arg = arg;
  }

  /**
   * Code-only event: payload, message and extra stay null, and arg is 0.
   */
  public BusEvent(int code) {
    this.code = code;
  }

  /**
   * The fields are public and not final, so they can be changed after construction.
   */
  public int code;
  public Object payload;
  public String message;
  public int arg;
  /**
   * No constructor sets extra; it is filled only by direct assignment.
   */
  public Object extra;

}
