/*
 * Stand-in for Google Play services' sign-in button, which no registry here serves: a plain
 * button with a word on it that a layout can inflate.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {

	public SignInButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Sign in");
	}
}
