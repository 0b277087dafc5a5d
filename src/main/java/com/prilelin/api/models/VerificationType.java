/*
 * Six kinds of verification, each identified only by its constant name.
 */
package com.prilelin.api.models;

public enum VerificationType {
  License, Email, Avatar, Bank, Microdeposits, Other
}
