// Stand-in for the ad service's SDK, which is not rebuilt here: the stand-in never fails, so nothing
// creates this.
package com.facebook.ads;

public class AdError {
}
