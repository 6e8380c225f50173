package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (not served here): the reward a close carries (unread). */
public class RewardInfo {
}
