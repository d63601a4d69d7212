/*
 * Venue screen that wires four taxi labels to the phone dialer with fixed numbers and a map button
 * to the MAP page. All of the wiring happens in onViewCreated, after the layout has been inflated.
 * Dialing goes through startCall, which opens the dialer pre-filled rather than placing the call.
 */
package com.ralrimex.budcargoday.views.event.venue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.views.event.EventPages;

public class VenueInformationFragment extends Fragment {

    MapView mapView;
    GoogleMap map;


    public VenueInformationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_venue_information, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView taxi_1 = getView().findViewById(R.id.venue_taxi_1);
        TextView taxi_20 = getView().findViewById(R.id.venue_taxi_20);
        TextView taxi_30 = getView().findViewById(R.id.venue_taxi_30);
        TextView taxi_70 = getView().findViewById(R.id.venue_taxi_70);
        LinearLayout mapButton = getView().findViewById(R.id.map_button);
        // Each taxi label is bound to exactly one number, and a tap only opens the dialer, so the
        // user still has to confirm the call.
        taxi_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall("+3612222222");
            }
        });

        taxi_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall("+36202222222");
            }
        });

        taxi_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall("+36302222222");
            }
        });

        taxi_70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall("+36702222222");
            }
        });

        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No payload is passed, so the map page is opened without an event.
                NavigationManager.Event.navigate(EventPages.MAP, null);
            }
        });

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission. For
     * example, "+36202222222" becomes the URI "tel:+36202222222". If no app can handle the intent,
     * startActivity throws ActivityNotFoundException, which is not caught here.
     */
    private void startCall(String number){
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number)  ) );
    }

}
