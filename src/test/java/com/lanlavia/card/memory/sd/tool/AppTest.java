/*
 * Robolectric tests for the splash and main activities, the typed preference reader, the friend
 * store and the ad wrapper, all run on the paused main looper. Delayed Handler posts are fired by
 * advancing that looper's clock, never by waiting. The ad tests read the order of the stub
 * interstitial's log lines to see when ads load and show.
 */
package com.lanlavia.card.memory.sd.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lanlavia.card.memory.sd.tool.activities.MainActivity;
import com.lanlavia.card.memory.sd.tool.activities.SplashActivity;
import com.lanlavia.card.memory.sd.tool.commun.ADSNetwork;
import com.lanlavia.card.memory.sd.tool.commun.AppConstantes;
import com.lanlavia.card.memory.sd.tool.commun.Commun;
import com.lanlavia.card.memory.sd.tool.models.DataManager;
import com.lanlavia.card.memory.sd.tool.models.Myfriend;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The Robolectric application serves as the context for preferences and for an ADSNetwork
     * built outside any activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataManager store = new DataManager();

    /**
     * The activities build their views in code and pass one root to setContentView, which becomes
     * the only child of android.R.id.content.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * This moves the main looper's clock forward by millis and runs every task due by then.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void splashShowsNameInFontThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        TextView title = (TextView) content(splash);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        // Robolectric's typeface shadow records the asset path, so this expects getFace to load
        // that font file from assets.
        assertEquals("fonts/poetsen/Poetsen.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        // One millisecond short of the delay nothing has started. The next millisecond reaches it
        // exactly, so the delay must be exactly SPLASH_WAIT_TIME.
        idle(AppConstantes.SPLASH_WAIT_TIME - 1);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void preferenceCodesGiveTheirTypesAndDefaults() {
        // assertEquals on Objects compares boxed types too, so the "i" check would fail on a Long
        // 0 and the "l" check on an Integer. Any code not listed, such as "x", gives null.
        assertEquals("", Commun.getPreferenceValue(context, "k", "s"));
        assertEquals("0", Commun.getPreferenceValue(context, "k", "si"));
        assertEquals(0, Commun.getPreferenceValue(context, "k", "i"));
        assertEquals(false, Commun.getPreferenceValue(context, "k", "b"));
        assertEquals(0f, Commun.getPreferenceValue(context, "k", "f"));
        assertEquals(0L, Commun.getPreferenceValue(context, "k", "l"));
        assertNull(Commun.getPreferenceValue(context, "k", "x"));
    }

    @Test
    public void storeSavesFindsAndDeletes() {
        // Ann is active and Bob is not, so exactly one active friend is expected.
        Myfriend ann = new Myfriend("Ann", "Lee", true);
        long id = store.saveMyFriend(ann);
        store.saveMyFriend(new Myfriend("Bob", "Ray", false));
        ann.lastname = "Moss";
        // Ann already holds an id, so the second save replaces her row instead of adding one, and
        // the count stays at 2.
        assertEquals(id, (long) store.saveMyFriend(ann));
        assertEquals(2, store.findAllFriends().size());
        Myfriend found = store.findMyFriend(id);
        assertEquals("Ann Moss", found.fullName());
        assertTrue(found.active);
        assertEquals(1, store.findAllActiveFriends().size());
        assertEquals("Ann", store.findAllActiveFriends().get(0).firstname);
        // Only two rows exist, so id + 9 matches none and findMyFriend gives null rather than
        // throwing.
        assertNull(store.findMyFriend(id + 9));
        // found is a separately loaded object, but it carries Ann's id, so deleting it removes her
        // row.
        store.deleteMyFriend(found);
        assertNull(store.findMyFriend(id));
        assertEquals(1, store.findAllFriends().size());
    }

    @Test
    public void listShowsFriendsAndTogglesFavourite() {
        // Both friends start inactive, so the active count starts at 0.
        store.saveMyFriend(new Myfriend("Ann", "Lee", false));
        store.saveMyFriend(new Myfriend("Bob", "Ray", false));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // MainActivity adds the list before the banner, so the list is child 0 of the root layout.
        ListView list = (ListView) ((ViewGroup) content(activity)).getChildAt(0);
        // Lets pending main-looper work run before the row views are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Ann Lee", ((TextView) list.getChildAt(0).findViewById(R.id.tvFriendName)).getText().toString());
        assertEquals("Bob Ray", ((TextView) list.getChildAt(1).findViewById(R.id.tvFriendName)).getText().toString());

        // The one-element array lets the anonymous observer update a count the test can read.
        final int[] changes = { 0 };
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // In pass 0 the click on Ann makes one friend active, counts one change, raises the
        // "added" toast and sets favori_on. Pass 1 reverses this: 0 active, 2 changes, the
        // "removed" toast and favori_off.
        int[] toasts = { R.string.message_friend_added, R.string.message_friend_removed };
        int[] backgrounds = { R.drawable.favori_on, R.drawable.favori_off };
        for (int i = 0; i < 2; i++) {
            list.getChildAt(0).findViewById(R.id.btnFriendFavori).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(1 - i, store.findAllActiveFriends().size());
            assertEquals(i + 1, changes[0]);
            assertEquals(activity.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            // The button is looked up again because a data-set change may rebind or replace row
            // 0's views.
            Button button = (Button) list.getChildAt(0).findViewById(R.id.btnFriendFavori);
            // Robolectric records which drawable resource the background was inflated from.
            assertEquals(backgrounds[i], shadowOf(button.getBackground()).getCreatedFromResId());
        }
    }

    /**
     * Joins the stub interstitial's messages in order, each followed by a space, so a load, show
     * and reload read "loaded shown loaded ".
     */
    private static String interstitialLog() {
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) log += item.msg + " ";
        return log;
    }

    @Test
    public void interstitialReloadsAfterShowAndBannersHoldAnAdView() {
        ADSNetwork ads = new ADSNetwork(context);
        ads.showFullInterstitial();
        // Building ADSNetwork loads once. Showing logs "shown", and the stub closes the ad at
        // once, which must trigger a fresh load.
        assertEquals("loaded shown loaded ", interstitialLog());
        // Both banner kinds must be a layout holding exactly one AdView.
        for (LinearLayout banner : new LinearLayout[] { ads.banner(), ads.smartBanner() }) {
            assertEquals(1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void interstitialsShowFromTheNthStartOnUntilDestroyed() {
        // Presetting N-2 makes the first launch count N-1, with no ads, and the second count N.
        // commit writes synchronously, so the value is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("starts", AppConstantes.numberOfTimeToShowAds - 2).commit();
        for (int start = 1; start <= 2; start++) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // On the ad-showing launch, two intervals fire the Runnable at T and at 2T, giving two
            // shows.
            idle(2L * AppConstantes.timeToShowAds);
            main.destroy();
            // A further interval after destroy must add nothing to the log, which proves the
            // callback was removed.
            idle(AppConstantes.timeToShowAds);
        }
        // First launch: one load and no shows. Second launch: one load, then two show-and-reload
        // pairs. Nothing follows the destroy.
        assertEquals("loaded loaded shown loaded shown loaded ", interstitialLog());
    }
}
