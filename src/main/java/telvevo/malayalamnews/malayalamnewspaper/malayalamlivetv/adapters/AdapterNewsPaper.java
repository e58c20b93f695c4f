/*
 * Turns each NewsPaper into an item_newspaper row and wires a click that goes through Util's ad
 * counter before opening the entry's url with an ACTION_VIEW intent. Holders are created and
 * rebound in RecyclerView's usual recycling cycle.
 */
package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.adapters;

import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.R;
import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.Util;
import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.models.NewsPaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each NewsPaper's name as text in imgNewsPaper, with an optional badge in imgIsNew. A tap
 * counts towards the ad counter, may load an interstitial, and opens the row's url.
 */
public class AdapterNewsPaper extends RecyclerView.Adapter<AdapterNewsPaper.MyViewHolder> {

    List<NewsPaper> newsPapers;
    Context ctx;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView imgNewsPaper;
        public ImageView imgIsNew;

        public MyViewHolder(View view) {
            super(view);
            imgNewsPaper = view.findViewById(R.id.imgNewsPaper);
            imgIsNew = view.findViewById(R.id.imgIsNew);
        }
    }


    public AdapterNewsPaper(List<NewsPaper> NewsPaperList, Context ctx) {
        // ctx is also used to launch the view intent without FLAG_ACTIVITY_NEW_TASK, so it needs
        // to be a context that can start activities directly, in practice an Activity.
        this.newsPapers = NewsPaperList;
        this.ctx = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newspaper, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        String name = newsPapers.get(position).getName();
        Log.d("image", "" + name);
        holder.imgNewsPaper.setText(name);

        // Visibility is set in every branch because recycled holders keep the previous row's
        // state; only an is_new of "Y", in any letter case, shows the badge, and null or any other
        // value hides it.
        if (newsPapers.get(position).getIs_new() == null) {
            holder.imgIsNew.setVisibility(View.GONE);
        } else if (newsPapers.get(position).getIs_new().equalsIgnoreCase("Y"))
            holder.imgIsNew.setVisibility(View.VISIBLE);
        else {
            holder.imgIsNew.setVisibility(View.GONE);
        }

        // Captured in a final local so the click listener, replaced on each bind, opens the url of
        // the row it was set for.
        final String url = newsPapers.get(position).getUrl();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is advanced before the check, so shouldAdShow sees this tap; the
                // interstitial loads asynchronously while the view intent starts at once.
                Util.setAdCount(ctx);
                if (Util.shouldAdShow(ctx)) {
                    Util.loadInAd(ctx);
                }
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

    }

    @Override
    public int getItemCount() {
        return newsPapers.size();
    }
}
