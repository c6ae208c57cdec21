package com.dorvaren.pokemonquesthelper.dummy;

/**
 * A quest as Gson reads it from quests.json.
 */
public class Quest {

    private String title;
    private String description;
    private String reward;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getReward() {
        return reward;
    }
}
