package com.garrario.onegametrade.game.activity;

import android.content.Context;
import android.content.Intent;

import com.garrario.onegametrade.base.TitleOnlyActivity;

/**
 * A screen of the larger app: the 首充号 list of a game, opened with its cid and name.
 */
public class ScListActivity extends TitleOnlyActivity {

    public static void toActivity(Context context, String cid, String gamename) {
        Intent intent = new Intent(context, ScListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("gamename", gamename);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return getIntent().getStringExtra("gamename");
    }
}
