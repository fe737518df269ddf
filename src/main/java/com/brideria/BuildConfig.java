package com.brideria;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
