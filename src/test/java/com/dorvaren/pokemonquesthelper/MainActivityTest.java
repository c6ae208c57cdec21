/*
 * Drives MainActivity under Robolectric and checks what each screen renders from the bundled JSON.
 * setUp rebuilds Glide so image loads finish synchronously, then starts the activity and idles the
 * main looper. open inflates the real menu into an in-memory one, selects an item and idles again,
 * so the fragment transaction has run before any view is inspected. row, text and background read
 * views out of laid-out RecyclerView rows.
 */
package com.dorvaren.pokemonquesthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.google.common.util.concurrent.MoreExecutors;
import com.dorvaren.pokemonquesthelper.adapter.QuestListAdapter;
import com.dorvaren.pokemonquesthelper.adapter.WalkthroughAdapter;
import com.dorvaren.pokemonquesthelper.dummy.Quest;
import com.dorvaren.pokemonquesthelper.dummy.Stage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Glide decodes on its own threads and keeps a singleton across tests: start it anew with
        // direct executors, so that an image is in its view once the main looper is idle.
        Field glide = Glide.class.getDeclaredField("glide");
        // The field is private and static, so it needs setAccessible. set(null, null) clears it
        // without an instance, forcing Glide.setup to build a new singleton.
        glide.setAccessible(true);
        glide.set(null, null);
        // A direct executor runs each task on the submitting thread, so decoding happens inside
        // the looper idle rather than on a background pool.
        ExecutorService direct = MoreExecutors.newDirectExecutorService();
        Glide.setup(new GlideBuilder(RuntimeEnvironment.getApplication())
                .setDiskCacheService(direct).setResizeService(direct));
        // setupActivity takes the activity through create, start and resume. The walkthrough
        // fragment is committed but not yet attached until the looper idles.
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(int menuItem) {
        // RoboMenu is empty until onCreateOptionsMenu inflates the real menu resource into it.
        // findItem would return null without that step.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(menuItem));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this helper only works for rows visible on screen.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int background(View view, int id) {
        // The cast assumes the adapter gave the view a plain color background; any other drawable
        // throws ClassCastException.
        return ((ColorDrawable) view.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void startsOnWalkthrough() {
        assertEquals("Walkthrough", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.walkthough_recycler_view);
        // Expects the bundled walkthrough resource to hold 10 stages.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void walkthroughShowsStagesFromJson() {
        View stage = row(R.id.walkthough_recycler_view, 0);
        assertEquals("First Steppe", text(stage, R.id.stage_title));
        assertEquals("Bonus type : Fighting", text(stage, R.id.stage_bonus_type));
        assertEquals(Color.parseColor("#BB5544"), background(stage, R.id.stage_bonus_type));
        assertNotNull(((ImageView) stage.findViewById(R.id.stage_icon)).getDrawable());
        TableLayout table = stage.findViewById(R.id.stage_detail_table);
        // Three children means one header row plus one row per path entry. The first stage is
        // therefore expected to have two expeditions.
        assertEquals(3, table.getChildCount());
        TableRow header = (TableRow) table.getChildAt(0);
        assertEquals("Final boss", ((TextView) header.getChildAt(3)).getText().toString());
        TableRow second = (TableRow) table.getChildAt(2);
        assertEquals("2 - Welcome Woods", ((TextView) second.getChildAt(0)).getText().toString());
        assertEquals("25", ((TextView) second.getChildAt(1)).getText().toString());
        assertEquals("4", ((TextView) second.getChildAt(2)).getText().toString());
        assertEquals("Raticate", ((TextView) second.getChildAt(3)).getText().toString());
    }

    @Test
    public void stageWithUnknownThumbAndEmptyPath() {
        // The JSON has no bonus_type key, a thumb naming no drawable and an empty path. It
        // exercises the adapter's fallbacks without touching the bundled data.
        List<Stage> stages = new Gson().fromJson("[{\"title\":\"Lost\",\"thumb\":\"nowhere\",\"path\":[]}]",
                new TypeToken<List<Stage>>() {}.getType());
        WalkthroughAdapter adapter = new WalkthroughAdapter(activity, stages);
        RecyclerView list = activity.findViewById(R.id.walkthough_recycler_view);
        // createViewHolder and bindViewHolder are the public wrappers that call the adapter's
        // onCreate and onBind methods. View type 0 is passed here.
        WalkthroughAdapter.WalkthroughViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        // With no bonus type, the adapter is expected to fall back to #1c1c1c.
        assertEquals(Color.parseColor("#1c1c1c"), background(holder.itemView, R.id.stage_bonus_type));
        assertEquals(1, holder.tableView.getChildCount());
    }

    @Test
    public void movesScreenShowsMovesFromJson() {
        open(R.id.menu_moves);
        assertEquals("Moves", activity.getTitle().toString());
        View ember = row(R.id.moves_recycler_view, 0);
        assertEquals("Ember", text(ember, R.id.move_title));
        // The type label is expected with a leading space. The entry at position 2 is expected to
        // show its type in capitals.
        assertEquals(" Fire", text(ember, R.id.move_type));
        assertEquals(Color.parseColor("#FF4422"), background(ember, R.id.move_type));
        assertEquals(Color.parseColor("#FF4422"), background(ember, R.id.move_divider));
        // One stone icon should be left without a color filter and another given one, so both
        // outcomes are checked on the same move.
        assertNull(((ImageView) ember.findViewById(R.id.broadburststone)).getColorFilter());
        assertNotNull(((ImageView) ember.findViewById(R.id.scattershotstone)).getColorFilter());
        assertEquals("Attack: 150", text(ember, R.id.move_attack));
        assertEquals("Wait: 3", text(ember, R.id.move_wait));
        assertEquals(" GRASS", text(row(R.id.moves_recycler_view, 2), R.id.move_type));
    }

    @Test
    public void pokedexScreenShowsEntriesFromJson() {
        open(R.id.menu_pokedex);
        assertEquals("Pokédex", activity.getTitle().toString());
        View pikachu = row(R.id.pokedex_recycler_view, 3);
        assertEquals("25", text(pikachu, R.id.pokemon_index));
        assertEquals("Pikachu", text(pikachu, R.id.pokemon_name));
        assertEquals("Electric", text(pikachu, R.id.pokemon_type));
        assertNotNull(((ImageView) pikachu.findViewById(R.id.pokemon_icon)).getDrawable());
    }

    @Test
    public void questsScreenShowsQuestsFromJson() {
        open(R.id.menu_quests);
        assertEquals("Quests", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.quests_recycler_view);
        QuestListAdapter.QuestViewHolder holder = (QuestListAdapter.QuestViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("First Steps", holder.title.getText().toString());
        assertEquals("Clear the first expedition of First Steppe.", holder.description.getText().toString());
        assertEquals("x5", holder.quality.getText().toString());
        assertNotNull(holder.icon.getDrawable());

        // A reward with no drawable of its name clears the recycled row's icon.
        List<Quest> quests = new Gson().fromJson("[{\"reward\":\"2 nosuchitem\"}]", new TypeToken<List<Quest>>() {}.getType());
        // A fresh adapter over a one-item list binds into the holder already used by the screen.
        // This checks that binding replaces a drawable left from an earlier row.
        new QuestListAdapter(activity, quests).onBindViewHolder(holder, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The number before the space in the reward, 2, becomes the "x2" quality text.
        assertEquals("x2", holder.quality.getText().toString());
        assertNull(holder.icon.getDrawable());
    }
}
