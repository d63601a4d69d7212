/*
 * Builds one list row per speaker for an ArrayAdapter-backed list. Each getView call inflates a
 * new item_speaker row and fills the name, position and company text from the speaker at that
 * position. Picasso then loads the profile image into the row's image view with a rounded-corner
 * transformation.
 */
package com.ralrimex.budcargoday.views.event.speakers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventSpeaker;
import com.ralrimex.budcargoday.views.event.agenda.AgendaInterActionInterface;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class SpeakerAdapter extends ArrayAdapter<EventSpeaker> {

    private final Activity context;
    /**
     * This is the same list handed to super, so the rows getView builds line up with the count the
     * ArrayAdapter reports.
     */
    private final ArrayList<EventSpeaker> speakers;
    View rowView;
    LayoutInflater inflater;
    AgendaInterActionInterface agendaInterface;
    public SpeakerAdapter(Activity context, ArrayList<EventSpeaker> speakers){
        super(context, R.layout.item_speaker, speakers);
        this.context=context;
        this.speakers = speakers;

    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        EventSpeaker speaker = this.speakers.get(position);

        // The recycled view argument is not reused, so every call inflates a new row. The rowView
        // and inflater fields only ever hold the objects from the latest call.
        this.inflater = context.getLayoutInflater();
        // With a null root the true attach flag has no effect, and the row is returned unattached.
        this.rowView = inflater.inflate(R.layout.item_speaker, null,true);

        TextView txtName = rowView.findViewById(R.id.speaker_name);
        TextView txtPos = rowView.findViewById(R.id.speaker_position);
        TextView txtCompany = rowView.findViewById(R.id.speaker_company);
        ImageView imgView = rowView.findViewById(R.id.speaker_image);

        txtName.setText(speaker.name);
        txtPos.setText(speaker.position);
        txtCompany.setText(speaker.company);
        // The transformation rounds every corner except the bottom-left with a 300 px radius and
        // no margin, so the shape comes from the bitmap itself.
        Picasso.get().load(speaker.profileImage).transform(new RoundedCornersTransformation(
                300,
                0,
                RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT)).into(imgView);
        // Outline clipping is off because the rounded shape is already in the transformed bitmap.
        // CENTER_CROP fills the view and trims any overflow.
        imgView.setClipToOutline(false);
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgView.setAdjustViewBounds(true);

        return rowView;

    }
}
