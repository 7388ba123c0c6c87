// Stand-in for the Google IMA SDK (an ad service, not rebuilt): AdDisplayContainer.
package com.google.ads.interactivemedia.v3.api;

public class AdDisplayContainer {
}
