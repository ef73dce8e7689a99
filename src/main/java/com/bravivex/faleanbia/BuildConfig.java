package com.bravivex.faleanbia;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
