/*
 * Lists tip entries in a RecyclerView. Each Upload renders its name as HTML-formatted text and,
 * when it has a URL, an image that Glide loads using the adapter's context. Rows come from
 * layout_images, and each holder finds its views once. Binding decides for each row whether the
 * image is shown.
 */
package match.tip.cricketittt.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import match.tip.cricketittt.R;
import match.tip.cricketittt.models.Upload;

public class TipsImageAdapter extends RecyclerView.Adapter<TipsImageAdapter.ViewHolder> {
    private List<Upload> uploads;
    private Context context;
    public TipsImageAdapter(Context context, List<Upload> uploads) {
        this.uploads = uploads;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_images, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //Read data by position
        Upload upload = uploads.get(position);
        //Set Data
        holder.textViewName.setText(Html.fromHtml(upload.getName()));

        // Glide is only asked to load when a URL exists. A null URL is never passed to it; the
        // recycled row's image is cleared and hidden instead.
        if(upload.getUrl() != null){
            holder.imageView.setVisibility(View.VISIBLE);
            // Loading into the same ImageView replaces any request still pending for that view, so
            // fast scrolling does not leave another row's image in place.
            Glide.with(context).load(upload.getUrl()).into(holder.imageView);
        }else {
            Glide.clear(holder.imageView);
            holder.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the stored list reference, so additions made by the caller need a
        // notify call before they appear.
        return uploads.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewName;
        public ImageView imageView;
        public TextView datetime;
        public ViewHolder(View itemView) {
            super(itemView);
            datetime=itemView.findViewById(R.id.datetime);
            textViewName = itemView.findViewById(R.id.textViewName);
            // The layout must provide an ImageView with the id imageView, because binding changes
            // its visibility and loads images into it without a null check.
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
