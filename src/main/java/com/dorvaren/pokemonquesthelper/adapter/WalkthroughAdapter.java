/*
 * Binds Stage objects to dummy_list_stage rows: a title, a bonus-type label coloured per stage, a
 * thumbnail, and a table built in code with one header row and one row per path entry. The thumb
 * string does double duty, choosing the label colour in a switch and naming the drawable that
 * Glide loads. Because holders are recycled, each bind empties the table and rebuilds it rather
 * than appending to it.
 */
package com.dorvaren.pokemonquesthelper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvaren.pokemonquesthelper.R;
import com.dorvaren.pokemonquesthelper.dummy.Stage;

import java.util.List;

public class WalkthroughAdapter extends RecyclerView.Adapter<WalkthroughAdapter.WalkthroughViewHolder> {

    private Context context;
    private List<Stage> Walkthrough;

    /**
     * Holds views found once per inflated row. The table inside it is filled in code on each bind.
     */
    public class WalkthroughViewHolder extends RecyclerView.ViewHolder {
        public TextView title, bouns_type;
        public TableLayout tableView;

        public RelativeLayout stageView;
        public ImageView thumb;

        public WalkthroughViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.stage_title);
            bouns_type = view.findViewById(R.id.stage_bonus_type);
            thumb = view.findViewById(R.id.stage_icon);
            stageView = view.findViewById(R.id.stage_view);
            tableView = view.findViewById(R.id.stage_detail_table);
        }
    }


    public WalkthroughAdapter(Context context, List<Stage> Walkthrough) {
        this.context = context;
        this.Walkthrough = Walkthrough;
    }

    @NonNull
    @Override
    public WalkthroughViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dummy_list_stage, parent, false);

        return new WalkthroughViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final WalkthroughViewHolder holder, int position) {
        Stage stage = Walkthrough.get(position);
        Log.d("TEST", "position"+position);
        holder.title.setText(stage.getTitle());
        // Example: bonus type "X" gives the R.string.bonus_type text followed by " : X".
        holder.bouns_type.setText(context.getString(R.string.bonus_type) + " : " + stage.getBonus_type());
        // Matched on the thumb name, not the bonus type. Some hex values repeat MoveListAdapter's
        // type colours. Any unlisted thumb falls to the default, so every bind sets a background
        // and a recycled label never keeps an old colour.
        switch (stage.getThumb()) {
            case "hushedhighlands":
                holder.bouns_type.setBackgroundColor(Color.parseColor("#DDBB55"));
                break;
            case "farsidefjord":
                holder.bouns_type.setBackgroundColor(Color.parseColor("#FFCC33"));
                break;
            case "nightlightnook":
                holder.bouns_type.setBackgroundColor(Color.parseColor("#FF5599"));
                break;
            case "miasmamoor":
                holder.bouns_type.setBackgroundColor(Color.parseColor("#BBAA66"));
                break;
            case "bellybuttoncave":
                holder.bouns_type.setBackgroundColor(Color.parseColor("#3399FF"));
                break;
            case "firststeppe":
                holder.bouns_type.setBackgroundColor(Color.parseColor("#BB5544"));
                break;
            case "pincushionplain":
                holder.bouns_type.setBackgroundColor(Color.parseColor("#AABB22"));
                break;
            case "backforthbrook":
                holder.bouns_type.setBackgroundColor(Color.parseColor("#77CC55"));
                break;
            case "gloomygrove":
                holder.bouns_type.setBackgroundColor(Color.parseColor("#FF4422"));
                break;
            case "parchedpeak":
                holder.bouns_type.setBackgroundColor(Color.parseColor("#6699FF"));
                break;
            default:
                holder.bouns_type.setBackgroundColor(Color.parseColor("#1c1c1c"));
                break;

        }

        // The thumb string also names a drawable in this package. getIdentifier gives 0 when none
        // matches, and the result goes to Glide unchanged.
        int image = context.getResources().getIdentifier(stage.getThumb() , "drawable" , context.getPackageName());


        Glide.with(context)
                .load(image)
                .into(holder.thumb);


        List<Stage.PathBean> pathBean = stage.getPath();
        // count sets how many data rows follow the header. An empty path list yields a table with
        // only the header row.
        int count = pathBean.size();

        // Needed on every bind: the holder may hold a table built for another stage, and without
        // this the new rows would be added beneath the old ones.
        holder.tableView.removeAllViews();

        // Header row
        TableRow tr = new TableRow(context);
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT));
        TextView expedition = new TextView(context);
        expedition.setText(context.getText(R.string.stage_expedition));
        TextView enemy_strength = new TextView(context);
        enemy_strength.setText(context.getText(R.string.stage_enemy_strength));
        TextView waves = new TextView(context);
        waves.setText(context.getText(R.string.stage_waves));
        TextView boss = new TextView(context);
        boss.setText(context.getText(R.string.stage_final_boss));
        // Header cells are added in the same order as the data cells below (expedition, enemy
        // strength, waves, final boss), so TableLayout lines up each column.
        tr.addView(expedition);
        tr.addView(enemy_strength);
        tr.addView(waves);
        tr.addView(boss);
        holder.tableView.addView(tr);


        for (int i = 0; i<count ;i++) {
            TableRow tro = new TableRow(context);
            tro.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT));
            TextView expedition2 = new TextView(context);
            expedition2.setText(pathBean.get(i).getExpedition());
            TextView enemy_strength2 = new TextView(context);
            // String.valueOf makes sure setText gets text, since the TextView overload taking an
            // int reads its argument as a string resource id, not a number to show.
            enemy_strength2.setText(String.valueOf(pathBean.get(i).getEnemy_strength()));
            TextView waves2 = new TextView(context);
            waves2.setText(String.valueOf(pathBean.get(i).getWaves()));
            TextView boss2 = new TextView(context);
            boss2.setText(pathBean.get(i).getBoss());

            tro.addView(expedition2);
            tro.addView(enemy_strength2);
            tro.addView(waves2);
            tro.addView(boss2);
            // Each data row goes in after the header, so the table's row order matches the order
            // of the path list.
            holder.tableView.addView(tro);
        }
    }

    @Override
    public int getItemCount() {
        return Walkthrough.size();
    }
}
