package com.norvalin.hypertipsbetting;

public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
}
