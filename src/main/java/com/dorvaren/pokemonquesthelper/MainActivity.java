/*
 * Hosts one screen at a time in the activity's content area. It starts on the walkthrough list and
 * swaps in the moves, pokédex or quest list when a menu item is picked; every switch goes through
 * showFragment.
 */
package com.dorvaren.pokemonquesthelper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The launcher activity: shows the walkthrough screen, and the screen chosen from its menu.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the screen that was showing, and replacing
        // it here would send the user back to the walkthrough.
        if (savedInstanceState == null) {
            showFragment(new WalkthroughFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_walkthrough:
                showFragment(new WalkthroughFragment());
                return true;
            case R.id.menu_moves:
                showFragment(new MoveListFragment());
                return true;
            case R.id.menu_pokedex:
                showFragment(new PokedexFragment());
                return true;
            case R.id.menu_quests:
                showFragment(new QuestListFragment());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFragment(Fragment fragment) {
        // Replace swaps out whatever fragment fills the content area. With no back stack entry,
        // Back leaves the activity instead of returning to the previous screen. The commit runs
        // later on the main thread.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }
}
