/*
 * Builds the ticket block of an event page. initView inflates the buy layout, paints the block
 * with a rounded primary-colour background and shows it with the lowest-price label hidden. The
 * button reads the "free" string and opens a fixed web form in a viewer app. Finally the event's
 * blocks, sorted by order, decide whether the block stays visible. The event must come from the
 * two-argument constructor.
 */
package com.ralrimex.budcargoday.views.event.modules;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.models.eventModel.EventBlock;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.views.helpers.ViewHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EventPriceView extends LinearLayout {
    Context context;
    View view;
    EventModel event;

    public EventPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public EventPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EventPriceView(Context context, EventModel event) {
        super(context);
        this.event = event;
        this.context = context;
    }

    public void initView(LinearLayout layout) {
        view = LayoutInflater.from(context).inflate(R.layout.event_buy_view, layout);

        // The rounded background uses the app's primary colour and a radius value of 24.
        GradientDrawable background = ViewHelpers.RoundedBackground(
                ContextCompat.getColor(getContext(), R.color.customPrimaryColor), 24);

        TextView lowestPriceLabel = view.findViewById(R.id.lowest_price_label);
        TextView buyButton = view.findViewById(R.id.buy_button);
        LinearLayout ticketBlock = view.findViewById(R.id.buy_ticket_block);

        ticketBlock.setBackground(background);
        // The block starts visible, so an event with no "price" entry still shows it.
        ticketBlock.setVisibility(VISIBLE);
        lowestPriceLabel.setVisibility(GONE);
        // The label is hidden and the button shows the "free" text, so no price figure is
        // displayed here.
        buyButton.setText(getContext().getString(R.string.free));

        buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.office.com/pages/responsepage.aspx?id=YOUR_FORM_ID"));
                // ACTION_VIEW lets the system pick an app, such as a browser, to open the form
                // link.
                ContextCompat.startActivity(getContext(), i, null);
            }
        });

        // Each "price" entry sets visibility in turn, so with several such entries the one last in
        // order wins; e.g. order 1 show=false and order 2 show=true leaves the block visible.
        for (EventBlock block : getBlocks()) {
            if (block.block.equals("price")) {
                ticketBlock.setVisibility(block.show ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Copies event.blocks into a new list and sorts it by each block's order ascending, leaving
     * the event's own array as it was.
     */
    private ArrayList<EventBlock> getBlocks() {
        ArrayList<EventBlock> blocks = new ArrayList<>();
        for (EventBlock block : event.blocks) {
            blocks.add(block);
        }
        // Collections.sort keeps equal orders in their original array order, so ties resolve
        // predictably.
        Collections.sort(blocks, new Comparator<EventBlock>() {
            @Override
            public int compare(EventBlock eventBlock, EventBlock t1) {
                return eventBlock.order.compareTo(t1.order);
            }
        });
        return blocks;
    }
}
