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
import match.tip.cricketittt.models.PackageModal;

/**
 * Binds each PackageModal's name, price and details into three text views.
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {
    private List<PackageModal> uploads;
    private Context context;
    public PackageAdapter(Context context, List<PackageModal> uploads) {
        this.uploads = uploads;
        // The context must be non-null because every new ViewHolder loads its font from this
        // context's assets.
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_images_packg, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //Read data by position
        PackageModal upload = uploads.get(position);
        //Set Data
        holder.team_one.setText(upload.getPackName());
        holder.tamTwo.setText(upload.getPackPrice());
        holder.venue.setText(upload.getPackDetails());
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }


    /**
     * This is an inner class, not static, so it can reach the adapter's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView team_one;
        public TextView tamTwo;
        public TextView venue;
        public TextView result;
        public TextView matchTime;
        public Typeface font;
        public ViewHolder(View itemView) {
            super(itemView);
            team_one=itemView.findViewById(R.id.team_one);
            tamTwo=itemView.findViewById(R.id.team_two);
            venue=itemView.findViewById(R.id.match_venue);

            //Set font style
            font = Typeface.createFromAsset(context.getAssets(), "opensans.ttf");
            team_one.setTypeface(font);
            tamTwo.setTypeface(font);
            venue.setTypeface(font);

        }
    }
}
