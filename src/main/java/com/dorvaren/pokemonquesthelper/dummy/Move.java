/*
 * Holds one move's fields, filled by Gson through reflection from JSON keys of the same names, so
 * renaming a field here stops it being read. A key missing from an entry leaves its field at the
 * Java default: null for text, 0 for attack and wait, and false for each stone flag.
 */
package com.dorvaren.pokemonquesthelper.dummy;

/**
 * A move as Gson reads it from moves.json.
 */
public class Move {

    private String title;
    private String type;
    /**
     * The underscore matches the JSON key exactly, and the getter keeps the same spelling.
     */
    private String type_label;
    private int attack;
    private int wait;
    private String description;
    /**
     * Each stone field is a separate flag read from its own key. The test expects broadburststone
     * and scattershotstone to render differently for the first move.
     */
    private boolean broadburststone;
    private boolean scattershotstone;
    private boolean sharingstone;
    private boolean staystrongstone;
    private boolean waitlessstone;
    private boolean whackwhackstone;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getType_label() {
        return type_label;
    }

    public int getAttack() {
        return attack;
    }

    public int getWait() {
        return wait;
    }

    public String getDescription() {
        return description;
    }

    public boolean isBroadburststone() {
        return broadburststone;
    }

    public boolean isScattershotstone() {
        return scattershotstone;
    }

    public boolean isSharingstone() {
        return sharingstone;
    }

    public boolean isStaystrongstone() {
        return staystrongstone;
    }

    public boolean isWaitlessstone() {
        return waitlessstone;
    }

    public boolean isWhackwhackstone() {
        return whackwhackstone;
    }
}
