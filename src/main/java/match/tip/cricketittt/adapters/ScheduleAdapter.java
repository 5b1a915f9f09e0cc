/*
 * Binds a list of Schedule objects to RecyclerView rows inflated from layout_images_schedul,
 * writing both team names, the venue, the result and the time into five TextViews. Each holder
 * finds its views and applies the opensans.ttf font from assets once, when it is created, reaching
 * the adapter's context through the inner class. onBindViewHolder therefore only copies text.
 */
package match.tip.cricketittt.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import match.tip.cricketittt.R;
import match.tip.cricketittt.models.Schedule;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
    private List<Schedule> uploads;
    private Context context;
    public ScheduleAdapter(Context context, List<Schedule> uploads) {
        this.uploads = uploads;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_images_schedul, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //Read data by position
        Schedule upload = uploads.get(position);
        //Set Data
        holder.team_one.setText(upload.getTeamOne());
        holder.teamTwo.setText(upload.getTeamTwo());
        holder.venue.setText(upload.getMatchVenue());
        // All five fields are set on every bind, so a recycled holder never shows text left over
        // from a previous match.
        holder.result.setText(upload.getMatchResult());
        holder.matchTime.setText(upload.getMatchTime());
    }

    @Override
    public int getItemCount() {
        // The count follows the stored list reference, so changes the caller makes to that list
        // appear only after the adapter is notified.
        return uploads.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView team_one;
        public TextView teamTwo;
        public TextView venue;
        public TextView result;
        public TextView matchTime;
        Typeface font;
        public ViewHolder(View itemView) {
            super(itemView);
            team_one=itemView.findViewById(R.id.team_one);
            teamTwo=itemView.findViewById(R.id.team_two);
            venue=itemView.findViewById(R.id.match_venue);
            result=itemView.findViewById(R.id.result);
            matchTime=itemView.findViewById(R.id.match_time);

            //Set font style
            font = Typeface.createFromAsset(context.getAssets(), "opensans.ttf");
            team_one.setTypeface(font);
            teamTwo.setTypeface(font);
            venue.setTypeface(font);
            result.setTypeface(font);
            matchTime.setTypeface(font);
        }
    }
}
