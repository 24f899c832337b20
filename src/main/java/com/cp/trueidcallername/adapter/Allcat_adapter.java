package com.cp.trueidcallername.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.activitya1.bank_activity;
import com.cp.trueidcallername.activitya1.compass_activity;
import com.cp.trueidcallername.activitya1.m_t_activity;
import com.cp.trueidcallername.activitya1.near_by_activity;
import com.cp.trueidcallername.activitya1.number_loc_activity;
import com.cp.trueidcallername.activitya1.sim_info_activity;
import com.cp.trueidcallername.utils.CustomNativeAds;

import java.util.ArrayList;

/**
 * The category tiles of allcategory_activity. An Integer item is a tile showing that drawable,
 * and a tap opens its category screen; any other item is a native ad spliced in by the screen.
 */
public class Allcat_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TILE = 0;
    static final int AD = 1;

    Context mcontext;
    ArrayList<Object> mitems;
    ArrayList<Object> mnames;

    public Allcat_adapter(Context context, ArrayList<Object> items, ArrayList<Object> names) {
        this.mcontext = context;
        this.mitems = items;
        this.mnames = names;
    }

    @Override
    public int getItemViewType(int position) {
        return mitems.get(position) instanceof Integer ? TILE : AD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == TILE ? R.layout.item_image : R.layout.item_ad, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mitems.get(position);
        if (item instanceof Integer) {
            ((ImageView) holder.itemView.findViewById(R.id.item_image)).setImageResource((Integer) item);
            holder.itemView.setOnClickListener(v -> openCategory(mcontext, (Integer) item));
        } else {
            CustomNativeAds.showAd((TextView) holder.itemView, item);
        }
    }

    @Override
    public int getItemCount() {
        return mitems.size();
    }

    /**
     * Opens the screen of a category image. img_tf has no screen, so its tile opens nothing.
     */
    static void openCategory(Context context, int image) {
        Class<?> screen = null;
        if (image == R.drawable.img_nl) {
            screen = number_loc_activity.class;
        } else if (image == R.drawable.img_mt) {
            screen = m_t_activity.class;
        } else if (image == R.drawable.img_sci) {
            screen = sim_info_activity.class;
        } else if (image == R.drawable.img_bi) {
            screen = bank_activity.class;
        } else if (image == R.drawable.img_nbp) {
            screen = near_by_activity.class;
        } else if (image == R.drawable.img_com) {
            screen = compass_activity.class;
        }
        if (screen != null) {
            context.startActivity(new Intent(context, screen));
        }
    }
}
