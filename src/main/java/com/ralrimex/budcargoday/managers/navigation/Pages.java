/*
 * Top-level screens that NavigationManager.Core.navigate switches on.
 */
package com.ralrimex.budcargoday.managers.navigation;

public enum Pages {
    LOADER,
    NOTIFICATIONS,
    EVENT,
    QA,
    SETTINGS;
}
