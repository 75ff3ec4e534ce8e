// Stand-in for the Facebook Audience Network SDK: never fills (see README).
package com.facebook.ads;

/**
 * An ad, as handed to its listener.
 */
public interface Ad {
}
