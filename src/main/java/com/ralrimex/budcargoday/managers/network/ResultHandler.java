/*
 * Receives an asynchronous request's parsed result, or the exception that ended it.
 */
package com.ralrimex.budcargoday.managers.network;

public interface ResultHandler<T> {
    void onSuccess (T data);
    void onFailure (Exception exception);
}
