package com.garrario.onegametrade.game.activity;

import android.content.Context;
import android.content.Intent;

import com.garrario.onegametrade.base.TitleOnlyActivity;

/**
 * A screen of the larger app: an account's details, opened by its cid or by its unid.
 */
public class GameDetailsActivity extends TitleOnlyActivity {

    public static void toActivityForCid(Context context, String cid) {
        Intent intent = new Intent(context, GameDetailsActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    public static void toActivityForUid(Context context, String unid) {
        Intent intent = new Intent(context, GameDetailsActivity.class);
        intent.putExtra("unid", unid);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return "商品详情";
    }
}
