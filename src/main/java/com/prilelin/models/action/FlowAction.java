/*
 * Flow steps: showing a declined or pending error dialog, showing an approved dialog, or starting
 * the flow.
 */
package com.prilelin.models.action;

public enum FlowAction {
  ShowDialogErrorDeclined,
  ShowDialogErrorPending,
  ShowDialogApproved,
  StartFlow
}
