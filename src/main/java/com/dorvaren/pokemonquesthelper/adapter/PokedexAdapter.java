/*
 * Binds Pokemon objects to dummy_list_pokemon rows, showing index, name and type text plus an
 * icon. The icon's drawable name is built from the index and resolved at runtime, then loaded
 * through Glide into the row's ImageView.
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
import com.dorvaren.pokemonquesthelper.dummy.Pokemon;

import java.util.List;

public class PokedexAdapter extends RecyclerView.Adapter<PokedexAdapter.PokemonViewHolder> {

    private Context context;
    private List<Pokemon> PokemonList;

    public class PokemonViewHolder extends RecyclerView.ViewHolder {
        public TextView index, name, type;
        public RelativeLayout pokemonView;
        public ImageView icon;

        public PokemonViewHolder(View view) {
            super(view);
            index = view.findViewById(R.id.pokemon_index);
            name = view.findViewById(R.id.pokemon_name);
            type = view.findViewById(R.id.pokemon_type);
            icon = view.findViewById(R.id.pokemon_icon);
            pokemonView = view.findViewById(R.id.pokemon_view);
        }
    }


    public PokedexAdapter(Context context, List<Pokemon> PokemonList) {
        this.context = context;
        this.PokemonList = PokemonList;
    }

    @NonNull
    @Override
    public PokemonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dummy_list_pokemon, parent, false);

        return new PokemonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PokemonViewHolder holder, int position) {
        Pokemon pokemon = PokemonList.get(position);
        holder.index.setText(pokemon.getIndex());
        holder.name.setText(pokemon.getTitle());
        holder.type.setText(pokemon.getType());
        // getIdentifier looks up a drawable by name in this package, e.g. index "7" looks for a
        // drawable named pokedex_7. It yields 0 when no such drawable exists.
        int image = context.getResources().getIdentifier("pokedex_"+pokemon.getIndex(), "drawable" , context.getPackageName());

        // Glide is given the resource id and handles decoding and setting the image, replacing any
        // request already tied to this recycled ImageView.
        Glide.with(context)
                .load(image)
                .into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return PokemonList.size();
    }

}
