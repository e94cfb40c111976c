// Stand-in for Facebook's ad SDK (not served): the banner size that the app asks for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
