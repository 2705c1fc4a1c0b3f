/*
 * Stand-in for Google Play services' BaseGameActivity helper (Play Games sign-in), which no
 * registry here serves. One stand-in player signs in when the user taps sign in; the signed-in
 * state is kept for the whole process, as the real helper reconnects in every activity.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.GamesClient;

public abstract class BaseGameActivity extends Activity {

	public static final int CLIENT_GAMES = 1;
	public static final int CLIENT_APPSTATE = 4;

	private static boolean signedIn = false;

	private final int requestedClients;
	private final GamesClient gamesClient = new GamesClient();
	private final AppStateClient appStateClient = new AppStateClient();

	protected BaseGameActivity(int requestedClients) {
		this.requestedClients = requestedClients;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	/** The tap is the player's consent: the player is signed in and the requested clients connect. */
	public void beginUserInitiatedSignIn() {
		signedIn = true;
		if ((requestedClients & CLIENT_GAMES) != 0)
			gamesClient.connect();
		if ((requestedClients & CLIENT_APPSTATE) != 0)
			appStateClient.connect();
		onSignInSucceeded();
	}

	public void signOut() {
		signedIn = false;
		gamesClient.disconnect();
		appStateClient.disconnect();
	}

	public String getScopes() {
		String scopes = "oauth2:";
		if ((requestedClients & CLIENT_GAMES) != 0)
			scopes += " games";
		if ((requestedClients & CLIENT_APPSTATE) != 0)
			scopes += " appstate";
		return scopes;
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}

	public AppStateClient getAppStateClient() {
		return appStateClient;
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
