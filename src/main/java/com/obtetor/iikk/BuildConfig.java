package com.obtetor.iikk;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
