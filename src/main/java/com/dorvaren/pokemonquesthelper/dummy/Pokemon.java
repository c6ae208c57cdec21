package com.dorvaren.pokemonquesthelper.dummy;

/**
 * A pokédex entry as Gson reads it from pokedex.json.
 */
public class Pokemon {

    private String index;
    private String title;
    private String type;

    public String getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
