/*
 * Shows the pokédex entries as a vertical list with divider lines, parsed with Gson from the
 * bundled pokedex resource. onViewCreated wires the RecyclerView to an adapter over an empty list.
 * preparePokedex then fills that list before the view is first laid out, and the activity title is
 * set last. The test expects the title "Pokédex" and the entry at position 3 to have index "25".
 */
package com.dorvaren.pokemonquesthelper;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvaren.pokemonquesthelper.adapter.PokedexAdapter;
import com.dorvaren.pokemonquesthelper.dummy.Pokemon;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pokédex entries, read from a JSON file bundled as a raw resource.
 */
public class PokedexFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<Pokemon> pokedex;
    private PokedexAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pokedex, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = getView().findViewById(R.id.pokedex_recycler_view);
        // Starts empty; entries arrive only through preparePokedex, after the adapter has been
        // set.
        pokedex = new ArrayList<>();
        mAdapter = new PokedexAdapter(getActivity(), pokedex);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        preparePokedex();
        getActivity().setTitle(getString(R.string.menu_item_3));
    }

    // Loads the pokédex from the bundled JSON resource into the list the adapter holds.
    private void preparePokedex() {
        // UTF-8 is named rather than left to the platform default, and try-with-resources closes
        // the raw stream even when parsing throws. Only the charset lookup and the close raise the
        // checked IOException. Gson wraps its own read and syntax errors in unchecked exceptions
        // that pass this catch.
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.pokedex), "UTF-8")) {
            // The anonymous TypeToken subclass carries List<Pokemon> past erasure. Each JSON
            // object becomes a Pokemon whose index, title and type fields match keys of those
            // names.
            List<Pokemon> entries = new Gson().fromJson(reader, new TypeToken<List<Pokemon>>() {}.getType());
            // Clear runs only once parsing has succeeded, so a failed parse never leaves the list
            // half-replaced.
            pokedex.clear();
            pokedex.addAll(entries);
        } catch (IOException e) {
            Log.e("ERROR", "Unhandled exception while reading pokedex.json", e);
        }
    }
}
