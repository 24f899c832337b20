/*
 * Binds two parallel string arrays into RecyclerView rows. The entry at each position of the first
 * array goes into country_txt, and the entry at the same position of the second array goes into
 * cty_code.
 */
package com.cp.trueidcallername.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.R;

public class Std_adapter extends RecyclerView.Adapter<Std_adapter.holder> {

    Context mcontext;
    String[] mcountryNames;
    String[] mcountryAreaCodes;

    /**
     * Stores the arrays by reference, so later changes to their elements show up on the next bind.
     * The second array must be at least as long as the first, because getItemCount() is based on
     * the first.
     */
    public Std_adapter(Context context, String[] countryNames, String[] countryAreaCodes) {
        this.mcontext = context;
        this.mcountryNames = countryNames;
        this.mcountryAreaCodes = countryAreaCodes;
    }

    @NonNull
    @Override
    public Std_adapter.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.std_itam, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        holder.country_txt.setText(mcountryNames[position]);
        holder.cty_code.setText(mcountryAreaCodes[position]);
    }

    @Override
    public int getItemCount() {
        return mcountryNames.length;
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView country_txt;
        TextView cty_code;

        public holder(@NonNull View itemView) {
            super(itemView);
            country_txt = itemView.findViewById(R.id.country_txt);
            cty_code = itemView.findViewById(R.id.cty_code);

        }
    }
}
