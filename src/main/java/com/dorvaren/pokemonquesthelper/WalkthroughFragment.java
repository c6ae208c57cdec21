/*
 * Shows the walkthrough screen: it inflates a layout holding a RecyclerView, attaches a
 * WalkthroughAdapter, then fills the adapter's list from a JSON raw resource. onViewCreated
 * creates one ArrayList and hands that same object to the adapter, so prepareWalkthough has to
 * fill it in place rather than replace it. Loading runs synchronously, before the activity title
 * is set.
 */
package com.dorvaren.pokemonquesthelper;

import android.content.res.Resources;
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
import com.dorvaren.pokemonquesthelper.adapter.WalkthroughAdapter;
import com.dorvaren.pokemonquesthelper.dummy.Stage;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class WalkthroughFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<Stage> walkthrough;
    private WalkthroughAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_walkthrough, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = getView().findViewById(R.id.walkthough_recycler_view);
        // The list must exist before the adapter is built, since the adapter keeps this reference
        // and reads it for every row.
        walkthrough = new ArrayList<>();
        mAdapter = new WalkthroughAdapter(getActivity(), walkthrough);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        prepareWalkthough();
        getActivity().setTitle(getString(R.string.menu_item_1));
    }

    // Loads the stage list from the bundled JSON resource.
    private void prepareWalkthough() {
        Resources res = this.getResources();
        InputStream in_s = res.openRawResource(R.raw.walkthrough);
        String response = null;
        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        try {
            // Decodes the raw bytes as UTF-8 and copies them 1024 chars at a time into the
            // StringWriter, until read returns -1 at end of stream.
            Reader reader = new BufferedReader(new InputStreamReader(in_s, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Log.e("ERROR", "Unhandled exception while using JSONResourceReader", e);
        } finally {
            // The stream is closed here whether or not reading failed. Errors are only logged, so
            // parsing still runs on whatever text was read.
            try {
                in_s.close();
            } catch (Exception e) {
                Log.e("ERROR", "Unhandled exception while using JSONResourceReader", e);
            }
        }

        response = writer.toString();

        Gson gson = new Gson();
        // The anonymous TypeToken subclass carries the full List<Stage> type, which a class
        // literal cannot express because of generic erasure, so Gson builds Stage objects.
        List<Stage> stages = gson.fromJson(response, new TypeToken<List<Stage>>() {}.getType());
        // clear and addAll keep the adapter's list object the same; assigning a new list to
        // walkthrough would leave the adapter reading the old one.
        walkthrough.clear();
        walkthrough.addAll(stages);
    }

}
