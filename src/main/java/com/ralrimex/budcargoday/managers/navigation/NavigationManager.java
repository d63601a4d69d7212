/*
 * Moves between app screens through one androidx NavController held in a static field. setup must
 * run first with the host fragment; popBackStack and the nested Core and Event navigate methods
 * all act on that controller and fail on the null controller if called earlier. Core handles the
 * top-level Pages and records the last one in currentPage. Event handles screens inside an event,
 * putting the event model as JSON and optional ids into the destination arguments.
 */
package com.ralrimex.budcargoday.managers.navigation;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.views.event.EventPages;

public class NavigationManager {
    private static NavigationManager shared;
    /**
     * Public and static, so it can be changed from anywhere; Core.navigate updates it after each
     * move, while Event.navigate never does.
     */
    public static Pages currentPage = Pages.EVENT;

    private NavigationManager () {}

    private static NavHostFragment navHostFragment;

    private static NavController navController;

    /**
     * Builds a new instance on every call; since all state is static, each instance acts on the
     * same controller and page.
     */
    public static NavigationManager getShared () {
        shared = new NavigationManager();
        return shared;
    }

    public Pages getCurrentPage () {
        return currentPage;
    }

    public static void setCurrentPage(Pages pages) {
        currentPage = pages;
    }

    /**
     * Replaces the shared controller, so a later setup with another host fragment sends all
     * further navigation through that fragment's controller.
     */
    public void setup (NavHostFragment hostFragment) {
        navHostFragment = hostFragment;
        navController = hostFragment.getNavController();
    }

    public void popBackStack() {
        navController.popBackStack();
    }

    /**
     * The true argument pops inclusively: the destination with this id is removed along with
     * everything above it.
     */
    public void popBackStack(int destinationFragmentId) {
        navController.popBackStack(destinationFragmentId, true);
    }

    public static class Core {
        public static void navigate(Pages target) {
            // The default id 0 is put into the arguments only when the target is EVENT.
            navigate(target, 0);
        }

        public static void navigate(Pages target, Integer eventId) {
            Bundle bundle = new Bundle();
            switch (target) {
                case LOADER:
                    // LOADER only logs, but currentPage is still set to LOADER below.
                    Log.i("BACD Navigation", "LOADER");
                    break;
                case NOTIFICATIONS:
                    navController.navigate(R.id.action_global_notificationsFragment);
                    Log.i("BACD Navigation", "NOTI");
                    break;
                case EVENT:
                    bundle.putInt("eventId", eventId);
                    navController.navigate(R.id.action_global_eventFragment, bundle);
                    Log.i("BACD Navigation", "Event");
                    break;
                case QA:
                    navController.navigate(R.id.action_global_QAFragment);
                    Log.i("BACD Navigation", "QA");
                    break;
                case SETTINGS:
                    navController.navigate(R.id.action_global_settingsFragment);
                    Log.i("BACD Navigation", "Settings");
                    break;
            }
            // Set after the switch, so if navigate throws, the recorded page stays the previous
            // one.
            currentPage = target;
        }
    }

    public static class Event {
        public static void navigate(EventPages target, EventModel model) {
            navigate(target, model, 0);
        }

        public static void navigate(EventPages target, EventModel model, int objectId) {
            navigate(target, model, objectId, 0);
        }

        public static void navigate(EventPages target, EventModel model, int objectId, int agendaId) {
            Bundle bundle = new Bundle();
            if (model != null) {
                // The model goes into the arguments as a Gson JSON string under "event"; a null
                // model leaves that key out.
                bundle.putString("event", Utils.getGsonParser().toJson(model));
            }
            // Zero means no object id, so "id" is set only for nonzero values and an id of 0
            // cannot be passed.
            if (objectId != 0) {
                bundle.putInt("id", objectId);
            }
            switch (target) {
                case MAP:
                    navController.navigate(R.id.action_venueInformationFragment_to_mapFragment, bundle);
                    break;
                case INFO:
                    navController.navigate(R.id.action_global_eventInfoFragment, bundle);
                    break;
                case VENUE:
                    navController.navigate(R.id.action_global_venueInformationFragment, bundle);
                    break;
                case AGENDA:
                    navController.navigate(R.id.action_global_eventAgendaFragment, bundle);
                    break;
                case AGENDA_DETAILS:
                    navController.navigate(R.id.action_eventAgendaFragment_to_agendaDetailsFragment, bundle);
                    break;
                case SPEAKERS:
                    navController.navigate(R.id.action_global_speakerListFragment, bundle);
                    break;
                case SPEAKER_DETAILS:
                    navController.navigate(R.id.action_global_speakerDetailsFragment, bundle);
                    break;
                case SURVEY:
                    // agendaId is read only for SURVEY and, like objectId, is added only when
                    // nonzero.
                    if (agendaId != 0) {
                        bundle.putInt("agendaId", agendaId);
                    }
                    navController.navigate(R.id.action_global_agendaSurveyFragment, bundle);
                    break;
                case QA:
                    navController.navigate(R.id.action_agendaDetailsFragment_to_eventAgendaQAFragment, bundle);
                    break;
                default:
                    // Any EventPages value without a case above ends here and throws before any
                    // navigation happens.
                    throw new IllegalStateException("Unexpected value: " + target);
            }
        }
    }
}
