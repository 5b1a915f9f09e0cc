/*
 * Adapts a list of ImportantRulesUpload objects to a RecyclerView, with one row per element
 * inflated from importantrule_item. Each row shows only the rule's first line of text. The list
 * reference is stored as given, so counting and binding always read the caller's current list.
 */
package match.tip.cricketittt.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import match.tip.cricketittt.R;
import match.tip.cricketittt.models.ImportantRulesUpload;

public class ImportantRuleAdapter extends RecyclerView.Adapter<ImportantRuleAdapter.ViewHolder> {
    private List<ImportantRulesUpload> uploads;
    private Context context;
    public ImportantRuleAdapter(Context context, List<ImportantRulesUpload> uploads) {
        this.context = context;
        this.uploads = uploads;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.importantrule_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //Read data by position
        ImportantRulesUpload upload = uploads.get(position);
        //Set Data
        holder.textViewName.setText(upload.getRule_lineone());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows. A null list would throw a NullPointerException here.
        return uploads.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a TextView with the id textViewName. The lookup runs
            // once per holder and the result is reused on every rebind.
            textViewName = itemView.findViewById(R.id.textViewName);

        }
    }
}
