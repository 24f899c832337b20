/*
 * Turns one mixed list into a grid of rows: each Integer item is a drawable id and becomes a tile,
 * and every other object is a loaded native ad shown as an ad row. getItemViewType and
 * onBindViewHolder both decide by the same instanceof Integer test, so the inflated layout always
 * matches what is bound into it. categoryScreen is the one table from drawable to screen, and
 * openCategory and categoryName both read it; these two are static so that Number_adapter can
 * reuse them. Positions index mitems directly, so every ad spliced into the list shifts the tiles
 * after it by one.
 */
package com.cp.trueidcallername.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
 * The category tiles of allcategory_activity. An Integer item is a tile showing that drawable and
 * the title of its category screen, and a tap opens that screen; any other item is a native ad
 * spliced in by the screen.
 */
public class Allcat_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TILE inflates item_image and AD inflates item_ad; the values only need to differ.
     */
    static final int TILE = 0;
    static final int AD = 1;

    Context mcontext;
    /**
     * Holds drawable ids mixed with native ad objects, in display order.
     */
    ArrayList<Object> mitems;
    /**
     * Stays parallel to mitems by position; Number_adapter reads it, and this class does not.
     */
    ArrayList<Object> mnames;

    public Allcat_adapter(Context context, ArrayList<Object> items, ArrayList<Object> names) {
        this.mcontext = context;
        this.mitems = items;
        this.mnames = names;
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is not a boxed Integer takes the ad layout, for example a Facebook or a
        // Google NativeAd.
        return mitems.get(position) instanceof Integer ? TILE : AD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == TILE ? R.layout.item_image : R.layout.item_ad, parent, false);
        // ViewHolder is abstract, hence the empty anonymous subclass; bind looks views up by id
        // each time instead of caching them.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mitems.get(position);
        if (item instanceof Integer) {
            ((ImageView) holder.itemView.findViewById(R.id.item_image)).setImageResource((Integer) item);
            ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(categoryName(mcontext, (Integer) item));
            // The listener is set again on every bind, so a recycled holder never keeps the screen
            // of its previous tile.
            holder.itemView.setOnClickListener(v -> openCategory(mcontext, (Integer) item));
        } else {
            // The cast depends on item_ad having a TextView as its root view.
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
        Class<?> screen = categoryScreen(image);
        // Null means the drawable has no screen (img_tf, or any id missing from the table), so the
        // tap starts nothing.
        if (screen != null) {
            context.startActivity(new Intent(context, screen));
        }
    }

    /**
     * The title of the screen that a category image opens, as the manifest labels it; none for
     * img_tf.
     */
    static CharSequence categoryName(Context context, int image) {
        Class<?> screen = categoryScreen(image);
        if (screen == null) {
            return "";
        }
        PackageManager manager = context.getPackageManager();
        try {
            // The label comes from the manifest entry of that activity; for example img_nl maps to
            // number_loc_activity, which the tests read back as "Number & Location".
            return manager.getActivityInfo(new ComponentName(context, screen), 0).loadLabel(manager);
        } catch (PackageManager.NameNotFoundException e) {
            // A screen class without a manifest entry gets an empty title instead of an exception.
            return "";
        }
    }

    /**
     * Six drawables map to screens, and any other id yields null.
     */
    private static Class<?> categoryScreen(int image) {
        if (image == R.drawable.img_nl) {
            return number_loc_activity.class;
        } else if (image == R.drawable.img_mt) {
            return m_t_activity.class;
        } else if (image == R.drawable.img_sci) {
            return sim_info_activity.class;
        } else if (image == R.drawable.img_bi) {
            return bank_activity.class;
        } else if (image == R.drawable.img_nbp) {
            return near_by_activity.class;
        } else if (image == R.drawable.img_com) {
            return compass_activity.class;
        }
        return null;
    }
}
