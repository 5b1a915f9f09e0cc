/*
 * Shows package offers in a RecyclerView: each PackageModal becomes one row from
 * layout_images_packg, showing its name, price and details. ViewHolder is an inner class, which
 * lets it reach the adapter's context to load the opensans.ttf font from assets when each holder
 * is created. Binding then only sets the text.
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
import match.tip.cricketittt.models.PackageModal;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {
    private List<PackageModal> uploads;
    private Context context;
    public PackageAdapter(Context context, List<PackageModal> uploads) {
        this.uploads = uploads;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_images_packg, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //Read data by position
        PackageModal upload = uploads.get(position);
        //Set Data
        holder.packName.setText(upload.getPackName());
        // The price and details are written on every bind, so a recycled holder never keeps the
        // text of an earlier package.
        holder.packPrice.setText(upload.getPackPrice());
        holder.packDetails.setText(upload.getPackDetails());
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView packName;
        public TextView packPrice;
        public TextView packDetails;
        public TextView result;
        public TextView matchTime;
        public Typeface font;
        public ViewHolder(View itemView) {
            super(itemView);
            // The layout ids team_one, team_two and match_venue are reused here to hold the name,
            // the price and the details.
            packName=itemView.findViewById(R.id.team_one);
            packPrice=itemView.findViewById(R.id.team_two);
            packDetails=itemView.findViewById(R.id.match_venue);

            //Set font style
            font = Typeface.createFromAsset(context.getAssets(), "opensans.ttf");
            packName.setTypeface(font);
            packPrice.setTypeface(font);
            packDetails.setTypeface(font);

        }
    }
}
