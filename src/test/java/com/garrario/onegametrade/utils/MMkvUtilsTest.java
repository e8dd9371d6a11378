/*
 * Round-trips each stored value through MMkvUtils, starting from a store the test expects to be
 * empty. Login state follows the saved UserInfo, and lists, strings and longs read back as saved,
 * or as null, "" or 0 when unset.
 */
package com.garrario.onegametrade.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrario.onegametrade.game.bean.GenerBean;
import com.garrario.onegametrade.me.bean.UserCenter;
import com.garrario.onegametrade.me.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MMkvUtilsTest {

    @Test
    public void storesAndReadsBackAsDocumented() {
        assertFalse(MMkvUtils.isLogin());
        MMkvUtils.saveUserInfo(new UserInfo());
        assertTrue(MMkvUtils.isLogin());
        assertNotNull(MMkvUtils.getUserInfo());
        // Saving null clears the user, and the login flag with it.
        MMkvUtils.saveUserInfo(null);
        assertFalse(MMkvUtils.isLogin());
        assertNull(MMkvUtils.getUserInfo());

        // A login flag without user data reads as logged out once the user is read.
        MMkvUtils.encode(MMkvUtils.ISLOGIN, true);
        assertNull(MMkvUtils.getUserInfo());
        assertFalse(MMkvUtils.isLogin());
        assertNull(MMkvUtils.getUserCenter());
        MMkvUtils.saveUserCenter(new UserCenter());
        assertNotNull(MMkvUtils.getUserCenter());

        // Both lists read as null, not empty, before anything is saved.
        assertNull(MMkvUtils.getGanerList());
        assertNull(MMkvUtils.getSearchHistory());
        MMkvUtils.saveGenerList(Arrays.asList(new GenerBean(), new GenerBean()));
        assertEquals(2, MMkvUtils.getGanerList().size());
        // The search history is saved as a JSON string, so "[{}]" reads back as a list of one
        // entry.
        MMkvUtils.saveSearchHistoey("[{}]");
        assertEquals(1, MMkvUtils.getSearchHistory().size());

        MMkvUtils.saveTodayCoup("t1", "3");
        assertEquals("3", MMkvUtils.getTodayCoup("t1"));
        // An unknown key reads back as "" for today's coupon and as 0 for a long.
        assertEquals("", MMkvUtils.getTodayCoup("t2"));
        assertEquals(0L, (long) MMkvUtils.decodeLong("never"));
        MMkvUtils.saveLbSort("hot");
        assertEquals("hot", MMkvUtils.getLbSort());
    }
}
