/*
 * Stand-in for Google Play services' app-state client (cloud save), which no registry here
 * serves. It holds the saved states by key for the process, in place of the cloud.
 */
package com.google.android.gms.appstate;

import java.util.HashMap;
import java.util.Map;

public class AppStateClient {

	public static final int STATUS_OK = 0;
	public static final int STATUS_NOT_FOUND = 1;

	/** The stand-in cloud: state bytes by key. */
	public static final Map<Integer, byte[]> CLOUD = new HashMap<Integer, byte[]>();

	private boolean connected = false;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isConnecting() {
		return false;
	}

	public void loadState(OnStateLoadedListener listener, int stateKey) {
		byte[] data = CLOUD.get(stateKey);
		listener.onStateLoaded(data == null ? STATUS_NOT_FOUND : STATUS_OK, stateKey, data);
	}

	public void updateState(int stateKey, byte[] data) {
		CLOUD.put(stateKey, data);
	}

	public void resolveState(OnStateLoadedListener listener, int stateKey, String resolvedVersion, byte[] resolvedData) {
		updateState(stateKey, resolvedData);
		loadState(listener, stateKey);
	}
}
