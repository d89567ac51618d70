package org.mimetia.dalc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
