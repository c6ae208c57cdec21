/*
 * Shows the quests as a vertical list with divider lines, parsed with Gson from the bundled quests
 * resource. onViewCreated sets up the RecyclerView with an adapter over an empty list.
 * prepareQuests then fills that list and the activity title is set. The fill lands before the list
 * is first laid out, so the first layout pass already sees every quest.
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
import com.dorvaren.pokemonquesthelper.adapter.QuestListAdapter;
import com.dorvaren.pokemonquesthelper.dummy.Quest;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the quests, read from a JSON file bundled as a raw resource.
 */
public class QuestListFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<Quest> questList;
    private QuestListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quests, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = getView().findViewById(R.id.quests_recycler_view);
        // Empty until prepareQuests runs; the adapter is created around it first.
        questList = new ArrayList<>();
        mAdapter = new QuestListAdapter(getActivity(), questList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        prepareQuests();
        getActivity().setTitle(getString(R.string.menu_item_4));
    }

    // Loads the quest list from the bundled JSON resource into the list the adapter holds.
    private void prepareQuests() {
        // The stream is read as UTF-8 whatever the device default, and closed by
        // try-with-resources on success or failure. The checked IOException can come only from the
        // charset lookup or the close. Malformed JSON surfaces from Gson as an unchecked exception
        // outside this catch.
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.quests), "UTF-8")) {
            // An anonymous TypeToken subclass preserves List<Quest> through erasure, so Gson maps
            // each JSON object's title, description and reward keys onto a Quest.
            List<Quest> quests = new Gson().fromJson(reader, new TypeToken<List<Quest>>() {}.getType());
            // Emptying only after a successful parse keeps any earlier contents if Gson throws.
            questList.clear();
            questList.addAll(quests);
        } catch (IOException e) {
            Log.e("ERROR", "Unhandled exception while reading quests.json", e);
        }
    }
}
