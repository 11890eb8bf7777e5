// Stand-in for AppLovin MAX's load and display error; the app reads nothing from it.
package com.applovin.mediation;

/**
 * Declares no members, unlike AppLovin MAX's MaxError, which gives an error code and message.
 */
public interface MaxError {
}
