/*
 * Binds a list of Move objects to dummy_list_move rows in a RecyclerView. Each bind sets the title
 * and type text, colours the type badge and divider from the move's type, greys out the stone
 * icons the move does not allow, and fills the attack, wait and description text. Since
 * RecyclerView reuses holders, every bind first resets the stone tints so an earlier row's state
 * does not carry over. The adapter keeps the caller's list rather than a copy, so row count and
 * contents follow that list.
 */
package com.dorvaren.pokemonquesthelper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvaren.pokemonquesthelper.R;
import com.dorvaren.pokemonquesthelper.dummy.Move;

import java.util.List;

public class MoveListAdapter extends RecyclerView.Adapter<MoveListAdapter.MoveViewHolder> {

    private Context context;
    private List<Move> MoveList;

    /**
     * Caches the row's child views once at creation, so binding does not search the view tree
     * again for each row.
     */
    public class MoveViewHolder extends RecyclerView.ViewHolder {
        public TextView title, type, attack, wait, description;
        public RelativeLayout moveView;
        public View divider;
        public ImageView broadburststone,scattershotstone,sharingstone,staystrongstone,waitlessstone,whackwhackstone;

        public MoveViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.move_title);
            type = view.findViewById(R.id.move_type);
            attack = view.findViewById(R.id.move_attack);
            wait = view.findViewById(R.id.move_wait);
            description = view.findViewById(R.id.move_description);
            moveView = view.findViewById(R.id.move_view);
            divider = view.findViewById(R.id.move_divider);
            broadburststone = view.findViewById(R.id.broadburststone);
            scattershotstone = view.findViewById(R.id.scattershotstone);
            sharingstone = view.findViewById(R.id.sharingstone);
            staystrongstone = view.findViewById(R.id.staystrongstone);
            waitlessstone = view.findViewById(R.id.waitlessstone);
            whackwhackstone = view.findViewById(R.id.whackwhackstone);
        }
    }


    public MoveListAdapter(Context context, List<Move> MoveList) {
        this.context = context;
        this.MoveList = MoveList;
    }

    @NonNull
    @Override
    public MoveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dummy_list_move, parent, false);

        return new MoveViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MoveViewHolder holder, int position) {
        // position comes from RecyclerView and lies in 0..getItemCount()-1, the size of this same
        // list.
        Move move = MoveList.get(position);
        holder.title.setText(move.getTitle());
        // A display label, when present, wins over the raw type string. Either way a leading space
        // is prepended, e.g. type "FIRE" with no label shows " FIRE".
        if (move.getType_label() != null) {
            holder.type.setText(" "+move.getType_label());
        } else {
            holder.type.setText(" "+move.getType());
        }

        // Tint used to grey out stones the move cannot use
        int off = Color.parseColor("#dfe4ea");

        // Clears every stone tint first: a recycled holder may still carry tints from the move it
        // showed before, and the checks below only add a tint, never remove one.
        holder.broadburststone.setColorFilter(null);
        holder.whackwhackstone.setColorFilter(null);
        holder.staystrongstone.setColorFilter(null);
        holder.sharingstone.setColorFilter(null);
        holder.scattershotstone.setColorFilter(null);
        holder.waitlessstone.setColorFilter(null);

        // The raw type, not the label, picks the colour, and the badge and divider always get the
        // same value. A type matching no case sets nothing, so both views keep whatever background
        // they already had.
        switch (move.getType()) {
            case "POISON":

                holder.type.setBackgroundColor(Color.parseColor("#AA5599"));
                holder.divider.setBackgroundColor(Color.parseColor("#AA5599"));
                break;
            case "FLYING":
                holder.type.setBackgroundColor(Color.parseColor("#6699FF"));
                holder.divider.setBackgroundColor(Color.parseColor("#6699FF"));
                break;
            case "PSYCHIC":
                holder.type.setBackgroundColor(Color.parseColor("#FF5599"));
                holder.divider.setBackgroundColor(Color.parseColor("#FF5599"));
                break;
            case "WATER":
                holder.type.setBackgroundColor(Color.parseColor("#3399FF"));
                holder.divider.setBackgroundColor(Color.parseColor("#3399FF"));
                break;
            case "GHOST":
                holder.type.setBackgroundColor(Color.parseColor("#6666BB"));
                holder.divider.setBackgroundColor(Color.parseColor("#6666BB"));
                break;
            case "ICE":
                holder.type.setBackgroundColor(Color.parseColor("#77DDFF"));
                holder.divider.setBackgroundColor(Color.parseColor("#77DDFF"));
                break;
            case "NORMAL":
                holder.type.setBackgroundColor(Color.parseColor("#BBBBAA"));
                holder.divider.setBackgroundColor(Color.parseColor("#BBBBAA"));
                break;
            case "GROUND":
                holder.type.setBackgroundColor(Color.parseColor("#DDBB55"));
                holder.divider.setBackgroundColor(Color.parseColor("#DDBB55"));
                break;
            case "FIGHTING":
                holder.type.setBackgroundColor(Color.parseColor("#BB5544"));
                holder.divider.setBackgroundColor(Color.parseColor("#BB5544"));
                break;
            case "FIRE":
                holder.type.setBackgroundColor(Color.parseColor("#FF4422"));
                holder.divider.setBackgroundColor(Color.parseColor("#FF4422"));
                break;
            case "DRAGON":
                holder.type.setBackgroundColor(Color.parseColor("#7766EE"));
                holder.divider.setBackgroundColor(Color.parseColor("#7766EE"));
                break;
            case "BUG":
                holder.type.setBackgroundColor(Color.parseColor("#AABB22"));
                holder.divider.setBackgroundColor(Color.parseColor("#AABB22"));
                break;
            case "GRASS":
                holder.type.setBackgroundColor(Color.parseColor("#77CC55"));
                holder.divider.setBackgroundColor(Color.parseColor("#77CC55"));
                break;
            case "ELECTRIC":
                holder.type.setBackgroundColor(Color.parseColor("#FFCC33"));
                holder.divider.setBackgroundColor(Color.parseColor("#FFCC33"));
                break;
            case "STEEL":
                holder.type.setBackgroundColor(Color.parseColor("#AAAABB"));
                holder.divider.setBackgroundColor(Color.parseColor("#AAAABB"));
                break;
            case "DARK":
                holder.type.setBackgroundColor(Color.parseColor("#775544"));
                holder.divider.setBackgroundColor(Color.parseColor("#775544"));
                break;
            case "FAIRY":
                holder.type.setBackgroundColor(Color.parseColor("#FFAAFF"));
                holder.divider.setBackgroundColor(Color.parseColor("#FFAAFF"));
                break;
            case "ROCK":
                holder.type.setBackgroundColor(Color.parseColor("#BBAA66"));
                holder.divider.setBackgroundColor(Color.parseColor("#BBAA66"));
                break;
        }


        // setColorFilter with a plain colour tints the whole icon with off. Stones the move allows
        // keep the null filter set above.
        if (!move.isBroadburststone()) {
            holder.broadburststone.setColorFilter(off);
        }
        if (!move.isScattershotstone()) {
            holder.scattershotstone.setColorFilter(off);
        }
        if (!move.isSharingstone()) {
            holder.sharingstone.setColorFilter(off);
        }
        if (!move.isStaystrongstone()) {
            holder.staystrongstone.setColorFilter(off);
        }
        if (!move.isWaitlessstone()) {
            holder.waitlessstone.setColorFilter(off);
        }
        if (!move.isWhackwhackstone()) {
            holder.whackwhackstone.setColorFilter(off);
        }




        // The attack text and the number are joined with no separator, so any spacing must come
        // from the R.string.attack resource; e.g. attack 40 gives that text followed directly by
        // "40".
        holder.attack.setText(context.getText(R.string.attack)+String.valueOf(move.getAttack()));

        // Wait gets ": " inserted, e.g. wait 2 gives the R.string.wait text followed by ": 2".
        holder.wait.setText(context.getText(R.string.wait)+": "+String.valueOf(move.getWait()));
        holder.description.setText(move.getDescription());

    }


    @Override
    public int getItemCount() {
        // Row count is the live size of the shared list.
        return MoveList.size();
    }
}
