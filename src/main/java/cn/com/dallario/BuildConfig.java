package cn.com.dallario;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
