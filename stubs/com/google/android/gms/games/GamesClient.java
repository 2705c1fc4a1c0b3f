/*
 * Stand-in for Google Play services' games client (achievements and leaderboards), which no
 * registry here serves. It records each achievement's steps and each leaderboard's scores for the
 * process, and its intents name the Play Games screens.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamesClient {

	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

	/** Steps recorded per achievement id, and scores submitted per leaderboard id. */
	public static final Map<String, Integer> ACHIEVEMENT_STEPS = new HashMap<String, Integer>();
	public static final Map<String, List<Long>> SCORES = new HashMap<String, List<Long>>();

	private boolean connected = false;
	private View popupView;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public void setViewForPopups(View view) {
		popupView = view;
	}

	public String getCurrentAccountName() {
		return "player@studio.example";
	}

	public void incrementAchievement(String id, int steps) {
		Integer now = ACHIEVEMENT_STEPS.get(id);
		ACHIEVEMENT_STEPS.put(id, (now == null ? 0 : now) + steps);
	}

	public void submitScore(String leaderboardId, long score) {
		if (!SCORES.containsKey(leaderboardId))
			SCORES.put(leaderboardId, new ArrayList<Long>());
		SCORES.get(leaderboardId).add(score);
	}

	public Intent getAchievementsIntent() {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}
}
