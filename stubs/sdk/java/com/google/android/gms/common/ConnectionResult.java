// Stand-in for Google Play services: the result passed to a failed connection's listener.
package com.google.android.gms.common;

public class ConnectionResult {
}
