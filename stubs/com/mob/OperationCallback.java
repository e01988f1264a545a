package com.mob;

/**
 * Stand-in for the sharing SDK's operation callback type (the sharing service is not here).
 */
public interface OperationCallback {
}
