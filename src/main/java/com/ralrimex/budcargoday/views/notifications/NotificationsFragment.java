/*
 * Shows the notifications that the shared DataManager instance returns, in a ListView through
 * NotificationAdapter. Unlike the event pages, it takes no arguments and reads DataManager only
 * when its view is created, so the list shows what DataManager holds at that moment.
 */
package com.ralrimex.budcargoday.views.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.DataManager;

/**
 * The notifications tab: the notifications that DataManager downloaded with the event.
 */
public class NotificationsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView notificationList = getView().findViewById(R.id.notificationList);
        notificationList.setAdapter(new NotificationAdapter(getActivity(), DataManager.getShared().getNotifications()));
    }
}
