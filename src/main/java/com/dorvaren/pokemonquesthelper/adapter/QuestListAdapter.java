/*
 * Binds Quest objects to dummy_list_quest rows showing title, description, a reward amount and a
 * reward icon. The reward string is split into an amount and a drawable name, and the name is
 * resolved at runtime and loaded with Glide.
 */
package com.dorvaren.pokemonquesthelper.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvaren.pokemonquesthelper.R;
import com.dorvaren.pokemonquesthelper.dummy.Quest;

import java.util.List;

public class QuestListAdapter extends RecyclerView.Adapter<QuestListAdapter.QuestViewHolder> {

    private Context context;
    private List<Quest> QuestList;

    public class QuestViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, quality;
        public RelativeLayout questView;
        public ImageView icon;

        public QuestViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.quest_title);
            description = view.findViewById(R.id.quest_description);
            quality = view.findViewById(R.id.quest_reward_quality);
            icon = view.findViewById(R.id.quest_reward_image);
            questView = view.findViewById(R.id.quest_view);
        }
    }


    public QuestListAdapter(Context context, List<Quest> QuestList) {
        this.context = context;
        this.QuestList = QuestList;
    }

    @NonNull
    @Override
    public QuestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dummy_list_quest, parent, false);

        return new QuestViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestViewHolder holder, int position) {
        Quest quest = QuestList.get(position);
        holder.title.setText(quest.getTitle());
        holder.description.setText(quest.getDescription());
        // Reward is "<amount> <drawable name>"
        String[] spiltString = quest.getReward().split("\\s+");
        // With a reward such as "3 shard", the split gives ["3", "shard"]: the row shows "x3", and
        // "shard" is looked up as a drawable. Only the first two parts are used, and a reward with
        // fewer than two parts would make index 1 out of range.
        holder.quality.setText("x"+spiltString[0]);
        int image = context.getResources().getIdentifier(spiltString[1] , "drawable" , context.getPackageName());
        // getIdentifier returns 0 when no drawable matches. The icon is then cleared, so a
        // recycled row doesn't keep the previous quest's image.
        if (image > 0) {
            Glide.with(context)
                    .load(image)
                    .into(holder.icon);
        } else {
            // Glide.clear also cancels any load still pending for this view.
            Glide.clear(holder.icon);
        }
    }

    @Override
    public int getItemCount() {
        return QuestList.size();
    }
}
