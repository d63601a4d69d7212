package com.ralrimex.budcargoday.managers;

/**
 * Parameterless callback. DataManager still calls onSuccess when the notification download fails.
 */
public interface Completion {
    void onSuccess();
}
