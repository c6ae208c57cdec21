/*
 * Describes one walkthrough stage and, through the nested PathBean, each expedition on its path.
 * Gson fills both by matching field names to JSON keys. Missing keys stay null or 0. The test
 * parses an entry with no bonus_type and an empty path.
 */
package com.dorvaren.pokemonquesthelper.dummy;

import java.util.List;

/**
 * A walkthrough stage as Gson reads it from walkthrough.json.
 */
public class Stage {

    private String title;
    private String bonus_type;
    private String thumb;
    /**
     * Each element is one table row under the stage's header row. An empty array yields only the
     * header, as the test checks.
     */
    private List<PathBean> path;

    public String getTitle() {
        return title;
    }

    public String getBonus_type() {
        return bonus_type;
    }

    public String getThumb() {
        return thumb;
    }

    public List<PathBean> getPath() {
        return path;
    }

    public static class PathBean {

        private String expedition;
        private int enemy_strength;
        private int waves;
        private String boss;

        public String getExpedition() {
            return expedition;
        }

        public int getEnemy_strength() {
            return enemy_strength;
        }

        public int getWaves() {
            return waves;
        }

        public String getBoss() {
            return boss;
        }
    }
}
