/*
 * Robolectric tests that start the website activity as a launch would and then drive it the way a
 * user does: through drawer rows, the toolbar's navigation button, touch and back-key events, and
 * direct WebViewClient callbacks. Each test gets a fresh activity from start(), so no state
 * carries between tests. Results are read from the shadow WebView's loaded URL and reload count,
 * view visibilities, the intents the activity started, and log lines under the tag "Ads". tap()
 * clicks a row and then idles the main looper, so work the app posts has run before anything is
 * asserted.
 */
package maxed.mobileapps.webtoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

    /**
     * The page expected at launch, after home and after one back. Place pages share this prefix,
     * as meteo-29.html and meteo-17.html in the tests below.
     */
    private static final String START = "http://weather-pages.example/";

    private website activity;
    private WebView page;
    private ListView drawer;

    @Before
    public void start() {
        // setupActivity takes the activity through create, start, resume and visible, so the
        // layout, the toolbar and the action bar all exist before any test step.
        activity = Robolectric.setupActivity(website.class);
        page = activity.findViewById(R.id.webview);
        drawer = activity.findViewById(R.id.navigation_view);
    }

    // Launch

    @Test
    public void launchLoadsTheStartPageUnderTheToolbar() {
        assertEquals(START, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        Toolbar toolbar = activity.findViewById(R.id.tolbar);
        assertEquals("Weather", toolbar.getTitle());
        // The action bar shows its home button only when the DISPLAY_HOME_AS_UP bit is set in the
        // display options.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    // Drawer

    @Test
    public void toggleOpensAndClosesTheDrawer() {
        Toolbar toolbar = activity.findViewById(R.id.tolbar);
        // The toggle has no id, so it is found as the toolbar's ImageButton child.
        View toggle = navigationButton(toolbar);
        assertEquals(View.GONE, drawer.getVisibility());
        toggle.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // The description names what the next tap will do, so it reads "Close" while the drawer is
        // open.
        assertEquals("Close navigation drawer", toolbar.getNavigationContentDescription());
        toggle.performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals("Open navigation drawer", toolbar.getNavigationContentDescription());
    }

    @Test
    public void homeReloadsTheStartPageAndShowsTheAd() {
        // A place is visited first so that home has to change the loaded URL. The log is cleared
        // afterwards, so only the ads from the home tap are counted.
        tap(R.id.GoughIsland);
        ShadowLog.clear();
        MenuItem home = tap(R.id.gohome);
        assertEquals(START, shadowOf(page).getLastLoadedUrl());
        assertTrue(home.isChecked());
        assertEquals(View.GONE, drawer.getVisibility());
        // the ad shown for the first place is loaded again for the next
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        // A show with no ad loaded would log "has not loaded" instead, so this suffix proves an ad
        // was ready when home was tapped.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.endsWith("was shown and closed."));
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        tap(R.id.share);
        // getNextStartedActivity takes the oldest started intent not yet read, so each call
        // consumes one intent.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Check out the App at: https://play.google.com/store/apps/details?id=maxed.mobileapps.webtoapp",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAndShowsTheAd() {
        ShadowLog.clear();
        tap(R.id.rate);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=maxed.mobileapps.webtoapp", view.getDataString());
        // Exactly one entry: rating shows the ad once.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        // with no app for market: links, the store's web page opens instead
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=maxed.mobileapps.webtoapp"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        tap(R.id.rate);
        // Only the data is compared, so this checks which link opened and nothing about the
        // intent's flags.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void exitFinishesTheScreen() {
        tap(R.id.exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPlaceLoadsItsPage() {
        // The drawer is opened first so that the check that it closed has something to see.
        navigationButton(activity.findViewById(R.id.tolbar)).performClick();
        tap(R.id.Kimberley);
        assertEquals("http://weather-pages.example/meteo-29.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, drawer.getVisibility());
    }

    // Page loading

    @Test
    public void pageFeedbackFollowsTheLoad() {
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The refresh layout adds its spinner after inflation, so child 0 is the page and child 1
        // the spinner.
        View spinner = ((ViewGroup) activity.findViewById(R.id.refresh)).getChildAt(1);
        View retry = activity.findViewById(R.id.btneror);
        client.onPageStarted(page, START, null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // An error followed by finish hides the spinner, yet the retry button stays until the next
        // page starts.
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "no host", START);
        assertEquals(View.VISIBLE, retry.getVisibility());
        client.onPageFinished(page, START);
        assertEquals(View.GONE, spinner.getVisibility());
        client.onPageStarted(page, START, null);
        // The retry button becomes INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, retry.getVisibility());
    }

    @Test
    public void retryReloadsTheFailedPage() {
        tap(R.id.Durban);
        // A null failing URL means the retry cannot rely on the URL the error reports.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_TIMEOUT, "timeout", null);
        activity.findViewById(R.id.btneror).performClick();
        // One reload, and the last loaded URL is still Durban's page, so the retry reloaded the
        // page and loaded no new one.
        assertEquals(1, shadowOf(page).getReloadInvocations());
        assertEquals("http://weather-pages.example/meteo-17.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void pullingThePageDownReloadsIt() {
        ViewGroup refresh = activity.findViewById(R.id.refresh);
        long now = SystemClock.uptimeMillis();
        // Finger y goes 20, 120, 220. The down at 20 records startY 20 while the page cannot
        // scroll up. The move to 120 is 100 past the start, more than the touch slop, so the
        // layout takes the gesture. The up at 220 is 200 past the start, beyond the 64 dp
        // threshold at Robolectric's default density of 1, so the layout shows the spinner and
        // calls onRefresh.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 120},
                {MotionEvent.ACTION_MOVE, 220}, {MotionEvent.ACTION_UP, 220}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], 100, touch[1], 0));
        }
        assertEquals(1, shadowOf(page).getReloadInvocations());
        assertEquals(View.VISIBLE, refresh.getChildAt(1).getVisibility());
    }

    @Test
    public void backWalksTheHistoryThenCloses() {
        // the shadow WebView keeps no history of its own: record each page as the WebView would
        shadowOf(page).pushEntryToHistory(START);
        tap(R.id.Bethlehem);
        // After this push the history holds START and then Bethlehem's page, so exactly one back
        // can go back.
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        back();
        assertEquals(START, page.getUrl());
        assertFalse(activity.isFinishing());
        // With no earlier page left, back closes the screen.
        back();
        assertTrue(activity.isFinishing());
    }

    private void back() {
        // Only the down event is sent, so the activity must act on key down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        // A missing button fails the test with a clear message, not with a null pointer later.
        throw new AssertionError("no navigation button");
    }

    /** Taps the drawer's row for the item with this id, as a finger would. */
    private MenuItem tap(int id) {
        for (int i = 0; i < drawer.getCount(); i++) {
            // The navigation view's adapter holds the menu's MenuItems, so each row casts back to
            // the item it shows.
            MenuItem item = (MenuItem) drawer.getItemAtPosition(i);
            if (item.getItemId() == id) {
                // A fresh row view is built for the click, and the position doubles as the id.
                // This runs the same item-click path as a real tap.
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                // Runs whatever the click posted to the main thread, such as closing the drawer,
                // before the caller asserts.
                ShadowLooper.idleMainLooper();
                return item;
            }
        }
        throw new AssertionError("no row for " + id);
    }
}
