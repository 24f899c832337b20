package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (not served by the registries here): any ad.
 */
public interface Ad {
}
