/*
 * Binds a list of News items into RecyclerView rows inflated from item_news, showing each item's
 * title and url as plain text; rows get no click handling.
 */
package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.adapters;

import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.R;
import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.models.News;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.MyViewHolder> {

    List<News> news;
    Context ctx;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvUrl;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvUrl = view.findViewById(R.id.tvUrl);

        }
    }


    public AdapterNews(List<News> NewsList, Context ctx) {
        // The list reference is kept as given, so callers that change it must notify the adapter
        // for rows to refresh.
        this.news = NewsList;
        this.ctx = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // position indexes straight into the list, so the list and getItemCount must stay in step.
        holder.tvTitle.setText(news.get(position).getTitle());
        holder.tvUrl.setText(news.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        return news.size();
    }
}
