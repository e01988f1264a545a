package com.mob;

/**
 * Stand-in for the sharing SDK's entry (the sharing service is not here): it keeps the user's
 * answer to the privacy policy.
 */
public class MobSDK {
    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
