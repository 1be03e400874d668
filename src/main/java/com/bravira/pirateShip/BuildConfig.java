package com.bravira.pirateShip;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
