package com.facebook.ads;

/** Stand-in for Facebook Audience Network (not used here): what every ad is. */
public interface Ad {
}
