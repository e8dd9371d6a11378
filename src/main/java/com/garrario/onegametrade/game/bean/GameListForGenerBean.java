package com.garrario.onegametrade.game.bean;

import java.io.Serializable;

/**
 * A game as a genre list shows it; passed to GameAccountActivity as an extra.
 */
public class GameListForGenerBean implements Serializable {
    private String gameid;
    private String gamename;
    private String gameicon;

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }
}
