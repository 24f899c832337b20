package com.cp.trueidcallername.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.activitya1.bank_activity;
import com.cp.trueidcallername.activitya1.sim_info_activity;
import com.cp.trueidcallername.utils.CustomNativeAds;

import java.util.ArrayList;

/**
 * The lists of bank_activity and sim_info_activity (logo and name, a tap goes through the
 * screen's checkAds), and the category links of the other screens (the image and the title of the
 * screen that it opens, and a tap opens it, as in Allcat_adapter: the names handed in there are
 * not theirs). Native ads spliced into the lists show as ad rows, as in Allcat_adapter.
 */
public class Number_adapter extends Allcat_adapter {

    public Number_adapter(Context context, ArrayList<Object> images, ArrayList<Object> names) {
        super(context, images, names);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mitems.get(position);
        if (!(item instanceof Integer)) {
            CustomNativeAds.showAd((TextView) holder.itemView, item);
            return;
        }
        ((ImageView) holder.itemView.findViewById(R.id.item_image)).setImageResource((Integer) item);
        boolean named = mcontext instanceof bank_activity || mcontext instanceof sim_info_activity;
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(named ? String.valueOf(mnames.get(position))
                : Allcat_adapter.categoryName(mcontext, (Integer) item));
        holder.itemView.setOnClickListener(v -> {
            if (mcontext instanceof bank_activity) {
                ((bank_activity) mcontext).checkAds(position);
            } else if (mcontext instanceof sim_info_activity) {
                ((sim_info_activity) mcontext).checkAds(position);
            } else {
                Allcat_adapter.openCategory(mcontext, (Integer) item);
            }
        });
    }
}
