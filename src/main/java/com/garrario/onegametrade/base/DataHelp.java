package com.garrario.onegametrade.base;

import java.util.ArrayList;
import java.util.List;

public class DataHelp {

    /**
     * Sample rows for the screens that have no data of their own: "1" to "n".
     */
    public static List<String> init(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(i + 1 + "");
        }
        return list;
    }
}
