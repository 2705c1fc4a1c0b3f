/*
 * Stand-in for Google Play services' token utility, which no registry here serves. No token
 * service exists here, so every request fails as the real one does when it gets no token.
 */
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {

	private GoogleAuthUtil() {
	}

	public static String getToken(Context context, String accountName, String scope) throws IOException {
		throw new IOException("no token service for " + accountName);
	}
}
