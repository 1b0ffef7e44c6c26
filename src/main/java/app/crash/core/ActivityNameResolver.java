/*
 * Contract for turning an Activity into the page name used to label it.
 */
package app.crash.core;

import android.app.Activity;

/**
 * 获取page名
 */
public interface ActivityNameResolver {
    public String getPageName(Activity activity);
}
