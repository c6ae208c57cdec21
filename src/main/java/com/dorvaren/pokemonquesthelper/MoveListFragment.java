/*
 * Shows the moves as a vertical list with divider lines, parsed with Gson from the bundled moves
 * resource. onViewCreated builds the RecyclerView and its adapter around an empty list.
 * prepareMoves then fills that list and the activity title is set. The filling happens inside
 * onViewCreated, before the list is first laid out.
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
import com.dorvaren.pokemonquesthelper.adapter.MoveListAdapter;
import com.dorvaren.pokemonquesthelper.dummy.Move;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the moves, read from a JSON file bundled as a raw resource.
 */
public class MoveListFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<Move> moveList;
    private MoveListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moves, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = getView().findViewById(R.id.moves_recycler_view);
        // A new empty list each time the view is created, handed to the adapter before any moves
        // are read.
        moveList = new ArrayList<>();
        mAdapter = new MoveListAdapter(getActivity(), moveList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        prepareMoves();
        getActivity().setTitle(getString(R.string.menu_item_2));
    }

    // Loads the move list from the bundled JSON resource into the list the adapter holds.
    private void prepareMoves() {
        // The resource is decoded as UTF-8 explicitly, and try-with-resources closes the stream on
        // every path. The checked IOException comes from the charset lookup or from closing. Gson
        // reports read and parse errors as unchecked exceptions, which this catch does not take.
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.moves), "UTF-8")) {
            // The anonymous TypeToken subclass keeps the element type past erasure. Gson therefore
            // builds Move objects, filling private fields whose names match the JSON keys, rather
            // than generic maps.
            List<Move> moves = new Gson().fromJson(reader, new TypeToken<List<Move>>() {}.getType());
            // Clearing only after parsing has returned means a parse failure leaves the list as it
            // was.
            moveList.clear();
            moveList.addAll(moves);
        } catch (IOException e) {
            Log.e("ERROR", "Unhandled exception while reading moves.json", e);
        }
    }
}
