package com.ralrimex.budcargoday;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralrimex.budcargoday.managers.network.ResultHandler;

import java.net.URI;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import eventapi.EventApiServer;

/**
 * Starts the event API replacement on its sample at the address that the tests give the app
 * (budcargoday.server, set in the pom), and waits for the app's callbacks on the main looper.
 */
public class EventApi {
    public static EventApiServer start() throws Exception {
        int port = URI.create(System.getProperty("budcargoday.server")).getPort();
        return EventApiServer.start(Path.of("stubs/eventapi/sample.json"), port);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data a request's handler got, or the exception that it failed with. */
    public static <T> Object call(Consumer<ResultHandler<T>> request) throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        request.accept(new ResultHandler<T>() {
            @Override
            public void onSuccess(T data) {
                outcome.set(data);
            }

            @Override
            public void onFailure(Exception exception) {
                outcome.set(exception);
            }
        });
        idleUntil(() -> outcome.get() != null);
        return outcome.get();
    }
}
