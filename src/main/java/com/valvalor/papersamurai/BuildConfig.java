package com.valvalor.papersamurai;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
