package com.ralrimex.budcargoday.managers;

/**
 * Parameterless callback. DataManager still calls onSuccess when the notification download fails,
 * and calls onFailure when the event can't be had.
 */
public interface Completion {
    void onSuccess();
    void onFailure(Exception exception);
}
