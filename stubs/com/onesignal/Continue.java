/*
 * Stand-in for OneSignal's Java callback helper: hands the callback on as the continuation.
 */
package com.onesignal;

import java.util.function.Consumer;

public class Continue {
    public static <R> Consumer<ContinueResult<R>> with(Consumer<ContinueResult<R>> onFinished) {
        return onFinished;
    }
}
