package com.garrario.onegametrade.game.activity;

import android.content.Context;
import android.content.Intent;

import com.garrario.onegametrade.base.TitleOnlyActivity;

/**
 * A screen of the larger app: asking for an account of a game to be verified.
 */
public class VerifyAccountActivity extends TitleOnlyActivity {

    public static void toActivity(Context context, String gameid, String gameicon, String gamename) {
        Intent intent = new Intent(context, VerifyAccountActivity.class);
        intent.putExtra("gameid", gameid);
        intent.putExtra("gameicon", gameicon);
        intent.putExtra("gamename", gamename);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return "验号";
    }
}
