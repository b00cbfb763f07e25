/*
 * Binds a list of ListModel rows to list items showing a name, a number and a call-type icon,
 * reusing inflated rows through a ViewHolder stored as each view's tag. When the list is empty it
 * still reports one row, which getView fills with "No Data". Each row's type string is parsed as a
 * CallLog.Calls type to choose its icon. A type of -1 on the last row turns that row into a
 * centred banner with the name hidden.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.provider.CallLog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {

    private ArrayList data;
    /**
     * Static, so every adapter shares it; each constructor call replaces it with one from the
     * given activity.
     */
    private static LayoutInflater inflater = null;
    public Resources res;
    private ListModel tempValues = null;
    /**
     * Holds the holder of the row being bound in the current getView call and is reassigned on
     * every call.
     */
    private ViewHolder holder;
    private int callType;

    public CustomAdapter(Activity a, ArrayList d, Resources resLocal) {

        data = d;
        res = resLocal;
        holder = new ViewHolder();

        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Reports one row for an empty list, so the list shows a single "No Data" entry instead of
     * nothing.
     */
    public int getCount() {
        if (data.size() <= 0)
            return 1;
        return data.size();
    }

    /**
     * Returns the position itself, not the ListModel at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A row restyled below as the last type -1 row keeps that style, so it is not reused.
        if (convertView == null || ((ViewHolder) convertView.getTag()).name.getVisibility() == View.GONE) {

            convertView = inflater.inflate(R.layout.tableitem, null);

            // each inflated row needs its own holder
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.name);
            holder.number = convertView.findViewById(R.id.number);
            holder.call = convertView.findViewById(R.id.calltype);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        if (data.size() <= 0) {
            holder.number.setText("No Data");

        } else {
            // Position stays within 0 to data.size() - 1 here, because getCount equals the list
            // size whenever the list is not empty.
            tempValues = (ListModel) data.get(position);

            holder.name.setText(tempValues.getName());
            holder.number.setText(tempValues.getNumber());

            // Integer.parseInt throws NumberFormatException for a null or non-numeric type, so
            // every ListModel must carry a numeric type string.
            callType = Integer.parseInt(tempValues.getType());
            // Types without an icon show none, rather than one left from a reused row.
            holder.call.setImageDrawable(null);

            switch (callType){
                case CallLog.Calls.INCOMING_TYPE:
                 holder.call.setImageResource(R.drawable.ic_call_received_green_24dp);
                    break;
                case CallLog.Calls.OUTGOING_TYPE:
                     holder.call.setImageResource(R.drawable.ic_call_made_blue_24dp);
                    break;
                case CallLog.Calls.MISSED_TYPE:
                    holder.call.setImageResource(R.drawable.ic_phone_missed_red_24dp);
                    break;
                case CallLog.Calls.VOICEMAIL_TYPE:
                    holder.call.setImageResource(R.drawable.ic_call_received_green_24dp);
                    break;
                case CallLog.Calls.REJECTED_TYPE:
                    holder.call.setImageResource(R.drawable.ic_block_red_24dp);
                    break;
                case CallLog.Calls.BLOCKED_TYPE:
                    holder.call.setImageResource(R.drawable.ic_block_red_24dp);
                    break;
                case CallLog.Calls.ANSWERED_EXTERNALLY_TYPE:
                    holder.call.setImageResource(R.drawable.ic_call_received_green_24dp);
                    break;
                // Only the last row with type -1 is restyled; a -1 row anywhere else keeps normal
                // styling and shows no icon.
                case -1:
                    if (position == data.size()-1){
                        holder.number.setBackgroundColor(res.getColor(R.color.holo_blue_dark_local));
                        int dps = 5;
                        final float scale = res.getDisplayMetrics().density;
                        // Converts 5 dp to pixels with rounding: density 2.0 gives 5 * 2.0 + 0.5 =
                        // 10.5, which the cast makes 10 px, and density 1.5 gives 8 px.
                        int padding_in_px = (int) (dps * scale + 0.5f);
                        LinearLayout.LayoutParams params=((LinearLayout.LayoutParams) holder.number.getLayoutParams());
                        params.gravity = Gravity.CENTER;
                        holder.number.setLayoutParams(params);
                        // Hiding the name also marks this view, so the reuse check at the top
                        // inflates a fresh row instead of recycling it.
                        holder.name.setVisibility(View.GONE);
                        holder.number.setPadding(padding_in_px,padding_in_px,padding_in_px,padding_in_px);
                    }
                    break;
                // Unknown types leave the icon cleared.
                default:
            }
        }
        return convertView;
    }

    public static class ViewHolder {

        public TextView name;
        public TextView number;
        public ImageView call;

    }

}
