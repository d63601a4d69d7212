/*
 * Inflates one row per speaker showing name, position and a profile photo that Picasso loads with
 * rounded corners. AgendaItemAdapter calls its getView directly for each index, with no recycled
 * view and no parent. The returned views are added to that adapter's layouts.
 */
package com.ralrimex.budcargoday.views.event.agenda;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.EventSpeaker;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class AgendaItemSpeakerAdapter extends ArrayAdapter<EventSpeaker> {

    private final Activity context;
    /**
     * Kept alongside the list given to ArrayAdapter so getView can read speakers by index.
     */
    private final ArrayList<EventSpeaker> speakers;

    View rowView;
    LayoutInflater inflater;
    EventModel event;

    public AgendaItemSpeakerAdapter(AgendaInterActionInterface agendaInterface, Activity context, ArrayList<EventSpeaker> speakers, EventModel event) {
        super(context, R.layout.item_agenda_item_speaker, speakers);
        this.context = context;
        this.speakers = speakers;
        this.event = event;
    }

    /**
     * Always inflates a new row; rowView and inflater are overwritten on each call.
     */
    public View getView(int position, View view, ViewGroup parent) {
        this.inflater = context.getLayoutInflater();
        rowView = inflater.inflate(R.layout.item_agenda_item_speaker, null, true);

        EventSpeaker item = speakers.get(position);

        TextView name = rowView.findViewById(R.id.agenda_speaker_name);
        TextView position_text = rowView.findViewById(R.id.agenda_speaker_position);
        ImageView image = rowView.findViewById(R.id.agenda_speaker_image);

        name.setText(item.name);
        position_text.setText(item.position);

        // rounded corners except the bottom left one
        Picasso.get()
                .load(item.profileImage)
                .transform(new RoundedCornersTransformation(300, 0, RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT))
                .into(image);

        // Picasso fills the image asynchronously after this method returns, applying corner radius
        // 300 and margin 0. Clipping to the outline is off, so only that transform rounds the
        // photo. CENTER_CROP with adjusted bounds fills the view without stretching.
        image.setClipToOutline(false);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setAdjustViewBounds(true);



        return rowView;
    }
}
