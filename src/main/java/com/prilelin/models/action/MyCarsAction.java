/*
 * Single action that opens the my cars screen.
 */
package com.prilelin.models.action;

public enum MyCarsAction {
  OpenMyCars
}
