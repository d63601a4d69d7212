package com.ralrimex.budcargoday;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrimex.budcargoday.managers.network.ResultHandler;
import com.ralrimex.budcargoday.views.mainActivity.MainActivity;
import com.ralrimex.budcargoday.views.splashScreen.SplashScreenActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import eventapi.EventApiServer;

/**
 * Starts the event API replacement on its sample (or another data file) at the address that the tests give the app
 * (budcargoday.server, set in the pom), starts the app as the launcher does, and waits for the
 * app's callbacks on the main looper.
 */
public class EventApi {
    public static EventApiServer start() throws Exception {
        return start(Path.of("stubs/eventapi/sample.json"));
    }

    public static EventApiServer start(Path dataFile) throws Exception {
        int port = URI.create(System.getProperty("budcargoday.server")).getPort();
        return EventApiServer.start(dataFile, port);
    }

    /**
     * Does what Android does for the app's process (creates the manifest's content provider),
     * opens the launcher activity, lets it load the event and opens the activity it starts.
     */
    public static ActivityController<MainActivity> launch() throws InterruptedException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most. The clock moves on
     * too, so that delayed messages, such as Picasso's batched deliveries, come due.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        idleUntil(condition, 10000);
    }

    public static void idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and lets the app react: navigation, layout, requests and their answers. */
    public static void click(View view) throws InterruptedException {
        view.performClick();
        idleUntil(() -> false, 300);
    }

    /** The screen that the navigation host shows now. */
    public static Fragment currentFragment(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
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
