/*
 * Binds a list of CrickSchedule entries to rows inflated from layout_wc_schedule. Each holder
 * looks up its four text views once and gives them the opensans asset font, so binding only copies
 * the four strings of the entry at that position. The adapter keeps the list it was given rather
 * than a copy, so the item count is that list's current size.
 */
package match.tip.cricketittt;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows one CrickSchedule per row: date, match, venue and start time.
 */
public class CricScheduleAdapter extends RecyclerView.Adapter<CricScheduleAdapter.ViewHolder> {
    private List<CrickSchedule> uploads;
    /**
     * Kept for ViewHolder, an inner class, which reads it to reach the assets when it loads the
     * font.
     */
    private Context context;
    public CricScheduleAdapter(Context context, List<CrickSchedule> uploads) {
        this.uploads = uploads;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wc_schedule, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //Read data by position
        CrickSchedule upload = uploads.get(position);
        //Set Data
        holder.matchDate.setText(upload.getMatchDate());
        holder.matchInfo.setText(upload.getMatchInfo());
        holder.venue.setText(upload.getMatchVenue());
        holder.matchTime.setText(upload.getMatchTime());
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }


    /**
     * Not static, so each holder can read the enclosing adapter's context field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView matchDate;
        public TextView matchInfo;
        public TextView venue;
        public TextView matchTime;
        Typeface font;
        public ViewHolder(View itemView) {
            super(itemView);
            matchDate=itemView.findViewById(R.id.match_date);
            matchInfo=itemView.findViewById(R.id.match_info);
            venue=itemView.findViewById(R.id.match_venue);
            matchTime=itemView.findViewById(R.id.match_time);

            //Set font style
            font = Typeface.createFromAsset(context.getAssets(), "opensans.ttf");
            matchDate.setTypeface(font);
            matchInfo.setTypeface(font);
            venue.setTypeface(font);
            matchTime.setTypeface(font);
        }
    }
}
