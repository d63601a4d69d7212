/*
 * Shows each NotificationModel in the given list as a row inflated from item_notification, filling
 * its date, title and text views. The list passed to the constructor goes to ArrayAdapter and is
 * also kept here for lookup by position in getView.
 */
package com.ralrimex.budcargoday.views.notifications;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.NotificationModel;

import java.util.ArrayList;

public class NotificationAdapter extends ArrayAdapter<NotificationModel> {

    private final Activity context;
    private final ArrayList<NotificationModel> notifications;

    LayoutInflater inflater;
    View rowView;

    public NotificationAdapter(Activity context, ArrayList<NotificationModel> notifications) {
        super(context, R.layout.item_notification,notifications);
        this.context = context;
        this.notifications = notifications;
    }

    public View getView(int position, View view, ViewGroup parent) {
        inflater = context.getLayoutInflater();
        // A new row is inflated for every position, so the view argument passed in is not used.
        rowView = inflater.inflate(R.layout.item_notification, null,true);

        // The position indexes the same list that was handed to ArrayAdapter, so both agree on
        // size and order.
        NotificationModel notification = notifications.get(position);

        TextView dateView = rowView.findViewById(R.id.notification_date);
        TextView titleView = rowView.findViewById(R.id.notification_title);
        TextView textView = rowView.findViewById(R.id.notification_text);

        dateView.setText(notification.date);
        titleView.setText(notification.title);
        textView.setText(notification.text);

        return rowView;
    }
}
