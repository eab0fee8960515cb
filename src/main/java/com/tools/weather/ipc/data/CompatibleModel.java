/*
 * Fixes the format version numbers that a model reports, so a reader can choose how to unpack it.
 */
package com.tools.weather.ipc.data;

public interface CompatibleModel {
  int VERSION_1 = 1;
  int VERSION_2 = 2;

  int getVersion();
}
