// Stand-in for AppLovin's AppLovinSdkConfiguration (AppLovin is not served here and its service is not rebuilt).
package com.applovin.sdk;

/**
 * Empty, while AppLovin's configuration reports values such as the country code.
 */
public final class AppLovinSdkConfiguration {
}
