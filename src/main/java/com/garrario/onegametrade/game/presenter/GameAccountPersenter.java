package com.garrario.onegametrade.game.presenter;

import androidx.activity.ComponentActivity;

import com.garrario.onegametrade.game.bean.GameAccountBean;
import com.garrario.onegametrade.lifecycle.BasePresenter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GameAccountPersenter extends BasePresenter {

    public GameAccountPersenter(ComponentActivity activity) {
        super(activity);
    }

    /**
     * One page of 12 of a game's accounts; type "" is every type, orderby "new" or "paytotal".
     */
    public void getData(String gameid, String orderby, int page, String type) {
        request(0, "game/accounts", new TypeToken<List<GameAccountBean>>() {
        }.getType(), "gameid", gameid, "orderby", orderby, "page", page, "type", type);
    }
}
