/*
 * Hosts one web view in a screen with a toolbar, a navigation drawer, a banner ad and a
 * full-screen ad, and drives it from the drawer menu, the back key, a pull-to-refresh gesture and
 * a retry button. onCreate wires everything: it starts loading the start address from resources,
 * installs a page client whose callbacks switch the refresh spinner, the retry button and the
 * error flag, then sets up both ads, the drawer toggle and the menu listener. Most menu entries
 * load a fixed page into the same web view and then call show() on the shared full-screen ad,
 * whose close listener requests the next one. Back walks the web view's history before it leaves
 * the screen.
 */
package maxed.mobileapps.webtoapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Views are looked up once in onCreate and kept in fields, so that the anonymous listeners created
 * there can reach them when they fire later.
 */
public class website extends AppCompatActivity {

    NavigationView mNavigationView;
    private DrawerLayout mDrawerLayout;
    private Toolbar toolbar;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * The single web view that every handler drives: menu entries, the swipe gesture, the retry
     * button and the back key all act on its current page or its history.
     */
    private WebView proWebView;
    private AdView mAdView;
    /**
     * Shared full-screen ad. It is loaded in onCreate, reloaded in its own close listener, and
     * shown by the menu handler.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The page client sets its spinner state: on when a page starts and off when a page finishes.
     * Its swipe gesture reloads the current page.
     */
    SwipeRefreshLayout proRefresh;
    /**
     * Set to true by onReceivedError and back to false by onPageFinished, so it holds the value
     * from whichever of the two ran last.
     */
    boolean error=false;
    /**
     * Retry control. It is hidden when a page starts and shown when a load error is reported, and
     * a click reloads the current page.
     */
    Button btnError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, because every view field is
        // taken from it.
        setContentView(R.layout.activity_website);


        proWebView = findViewById(R.id.webview);

        // The toolbar becomes the action bar here, which is why getSupportActionBar() further down
        // has a bar to return.
        setSupportActionBar(findViewById(R.id.tolbar));
        // Loading starts before the settings and the client below are applied. Page callbacks
        // arrive later on the main thread, after onCreate returns, so btnError and proRefresh are
        // assigned by the time the client first uses them.
        proWebView.loadUrl(getResources().getString(R.string.websiteURl));
        proWebView.getSettings().setJavaScriptEnabled(true);
        proWebView.setWebChromeClient(new WebChromeClient());
        // Wide viewport together with overview mode lays a page out at its declared width and
        // zooms out until it fits the screen. Built-in zoom then lets the user pinch back in.
        proWebView.getSettings().setBuiltInZoomControls(true);
        proWebView.getSettings().setUseWideViewPort(true);
        proWebView.getSettings().setLoadWithOverviewMode(true);
        // Once any WebViewClient is installed, links that the user taps load inside this web view
        // rather than being handed to another app, because URL loading is not overridden here.
        proWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode,  String description, String failingUrl) {
                error=true;
                btnError.setVisibility(View.VISIBLE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This callback follows both successful loads and loads that reported an error, so
                // the spinner stops in either case.
                proRefresh.setRefreshing(false);
                error=false;
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Turning the spinner on here also covers loads that no swipe started, such as
                // menu entries, link taps and the retry button.
                proRefresh.setRefreshing(true);
                super.onPageStarted(view, url, favicon);
                btnError.setVisibility(View.INVISIBLE);
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner gets a single request built with no extra options.
        mAdView.loadAd(adRequest);
        // The full-screen ad is loaded here, and again each time a shown ad is closed, because one
        // load serves one show() in the drawer handler.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullscreen));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The previous ad has been consumed by show(), so a fresh request is made for the
                // next menu tap.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // This is the first request. Later requests come only from onAdClosed, so an ad that is
        // loaded and never shown is never replaced.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mDrawerLayout = findViewById(R.id.drawer_layout);
        btnError = findViewById(R.id.btneror);
        btnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reload() repeats the current address. Its onPageStarted callback hides this
                // button again and turns the spinner on.
                proWebView.reload();
            }
        });



        // This constructor takes no toolbar, so the toggle works through the action bar's home
        // icon. Taps on that icon reach it only because onOptionsItemSelected forwards them.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this,
                mDrawerLayout,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the icon match whether the drawer is open or closed at this moment.
        actionBarDrawerToggle.syncState();
        // Makes the home icon visible. Without it the toggle would have no button for the user to
        // tap.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tints the drawer icon with a colour taken from resources.
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white2));


        mNavigationView = findViewById(R.id.navigation_view);
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The drawer closes first so that the chosen page, share chooser or store screen
                // is not covered by it.
                mDrawerLayout.closeDrawers();
                // An item id with no matching case below falls through the switch, so the tap only
                // closes the drawer and checks that item.
                item.setChecked(true);
                // Each case handles one menu id. The page cases all follow the same pattern of
                // loadUrl followed by show(), and they differ only in the address.
                switch (item.getItemId()){
                    case R.id.gohome:
                        // Loads the same start address that onCreate loads, so this entry returns
                        // to the first page and also adds it to the back history.
                        proWebView.loadUrl(getResources().getString(R.string.websiteURl));
                        mInterstitialAd.show();

                        break;
                    case R.id.share:
                        final String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
                        // ACTION_SEND with plain text lets the user pick any app that accepts
                        // text. The message ends with this app's package name, so the link points
                        // at the listing for the installed package.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + appPackageName);
                        intent.setType("text/plain");
                        startActivity(intent);


                        break;
                    case R.id.rate:
                        final String appPackageName2 = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
                        // The market: scheme needs an app that handles it. If none is installed,
                        // the store's web page is opened instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName2)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName2)));
                        }
                        // Unlike the share entry, this entry calls show() after it starts the
                        // store screen.
                        mInterstitialAd.show();
                        break;
                    case R.id.exit:
                        // Ends the activity without touching the web view, with the same result as
                        // Back when there is no history left.
                        finish();
                        break;
                    case R.id.GoughIsland:
                        // Each station entry replaces the current page. Because loadUrl adds to
                        // the history, Back returns to the page that was open before the tap.
                        proWebView.loadUrl("http://weather-pages.example/meteo-1.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.MarionIsland:
                        proWebView.loadUrl("http://weather-pages.example/meteo-2.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.DurbanInternationalAirport:
                        proWebView.loadUrl("http://weather-pages.example/meteo-3.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.LanseriaInternationalAirport:
                        proWebView.loadUrl("http://weather-pages.example/meteo-4.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.ORTamboInternationalAirportinJohannesburg:
                        proWebView.loadUrl("http://weather-pages.example/meteo-5.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.InternationalPietersburgAirport:
                        proWebView.loadUrl("http://weather-pages.example/meteo-6.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Wonderboomairport:
                        proWebView.loadUrl("http://weather-pages.example/meteo-7.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.AlexanderBay:
                        proWebView.loadUrl("http://weather-pages.example/meteo-8.html");
                        mInterstitialAd.show();

                        break;
                    case R.id.AliwalNorth:
                        proWebView.loadUrl("http://weather-pages.example/meteo-9.html");
                        mInterstitialAd.show();

                        break;
                    case R.id.WaterkloofAirForceBase:
                        proWebView.loadUrl("http://weather-pages.example/meteo-10.html");
                        mInterstitialAd.show();

                        break;
                    case R.id.BeaufortWest:
                        proWebView.loadUrl("http://weather-pages.example/meteo-11.html");
                        mInterstitialAd.show();

                        break;
                    case R.id.Bethlehem:
                        proWebView.loadUrl("http://weather-pages.example/meteo-12.html");
                        mInterstitialAd.show();

                        break;
                    case R.id.Bloemfontein:
                        proWebView.loadUrl("http://weather-pages.example/meteo-13.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Calvinia:
                        proWebView.loadUrl("http://weather-pages.example/meteo-14.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Carolina:
                        proWebView.loadUrl("http://weather-pages.example/meteo-15.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.DeAar:
                        proWebView.loadUrl("http://weather-pages.example/meteo-16.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Durban:
                        proWebView.loadUrl("http://weather-pages.example/meteo-17.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.EastLondon:
                        proWebView.loadUrl("http://weather-pages.example/meteo-18.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Ellisras:
                        proWebView.loadUrl("http://weather-pages.example/meteo-19.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Ermelo:
                        proWebView.loadUrl("http://weather-pages.example/meteo-20.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Frankfort:
                        proWebView.loadUrl("http://weather-pages.example/meteo-21.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Fraserburg:
                        proWebView.loadUrl("http://weather-pages.example/meteo-22.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.George:
                        proWebView.loadUrl("http://weather-pages.example/meteo-23.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.GraaffReinet:
                        proWebView.loadUrl("http://weather-pages.example/meteo-24.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Greytown:
                        proWebView.loadUrl("http://weather-pages.example/meteo-25.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Hoedspruit:
                        proWebView.loadUrl("http://weather-pages.example/meteo-26.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Irene:
                        proWebView.loadUrl("http://weather-pages.example/meteo-27.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Kimberley:
                        proWebView.loadUrl("http://weather-pages.example/meteo-29.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Ladysmith:
                        proWebView.loadUrl("http://weather-pages.example/meteo-30.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Langebaanweg:
                        proWebView.loadUrl("http://weather-pages.example/meteo-31.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.CapeTown:
                        proWebView.loadUrl("http://weather-pages.example/meteo-32.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Lichtenburg:
                        proWebView.loadUrl("http://weather-pages.example/meteo-33.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Margate:
                        proWebView.loadUrl("http://weather-pages.example/meteo-34.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Middelburg:
                        proWebView.loadUrl("http://weather-pages.example/meteo-35.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Mmabatho:
                        proWebView.loadUrl("http://weather-pages.example/meteo-36.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.MosselBay:
                        proWebView.loadUrl("http://weather-pages.example/meteo-37.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Nelspruit:
                        proWebView.loadUrl("http://weather-pages.example/meteo-38.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Newcastle:
                        proWebView.loadUrl("http://weather-pages.example/meteo-39.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Oudtshoorn:
                        proWebView.loadUrl("http://weather-pages.example/meteo-40.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Overberg:
                        proWebView.loadUrl("http://weather-pages.example/meteo-41.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Phalaborwa:
                        proWebView.loadUrl("http://weather-pages.example/meteo-42.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Pietermaritzburg:
                        proWebView.loadUrl("http://weather-pages.example/meteo-43.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Pietersburg:
                        proWebView.loadUrl("http://weather-pages.example/meteo-44.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.PlettenbergBay:
                        proWebView.loadUrl("http://weather-pages.example/meteo-45.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.PortElizabeth:
                        proWebView.loadUrl("http://weather-pages.example/meteo-46.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.PortStJohns:
                        proWebView.loadUrl("http://weather-pages.example/meteo-47.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Pretoria:
                        proWebView.loadUrl("http://weather-pages.example/meteo-48.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Queenstown:
                        proWebView.loadUrl("http://weather-pages.example/meteo-49.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.RichardsBay:
                        proWebView.loadUrl("http://weather-pages.example/meteo-50.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Sishen:
                        proWebView.loadUrl("http://weather-pages.example/meteo-51.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Springbok:
                        proWebView.loadUrl("http://weather-pages.example/meteo-52.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.TristanDaCunha:
                        proWebView.loadUrl("http://weather-pages.example/meteo-53.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Tzaneen:
                        proWebView.loadUrl("http://weather-pages.example/meteo-54.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Ulundi:
                        proWebView.loadUrl("http://weather-pages.example/meteo-55.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Umtata:
                        proWebView.loadUrl("http://weather-pages.example/meteo-56.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Upington:
                        proWebView.loadUrl("http://weather-pages.example/meteo-57.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Utrecht:
                        proWebView.loadUrl("http://weather-pages.example/meteo-58.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Vereeniging:
                        proWebView.loadUrl("http://weather-pages.example/meteo-59.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Vredendal:
                        proWebView.loadUrl("http://weather-pages.example/meteo-60.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Vryburg:
                        proWebView.loadUrl("http://weather-pages.example/meteo-61.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Vryheid:
                        proWebView.loadUrl("http://weather-pages.example/meteo-62.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Welkom:
                        proWebView.loadUrl("http://weather-pages.example/meteo-63.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.Witbank:
                        proWebView.loadUrl("http://weather-pages.example/meteo-64.html");
                        mInterstitialAd.show();
                        break;
                }

                // Returning true keeps the tapped item displayed as selected in the drawer for
                // every id, including ids that no case handles.
                return true;

            }
        });
        proRefresh = findViewById(R.id.refresh);
        // The swipe only triggers a reload. The spinner the gesture shows is turned off by
        // onPageFinished, not by this listener.
        proRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                proWebView.reload();
            }
        });
    }

    void webviewcontrol(){


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When there is history, Back steps to the previous page. For example, after the start
            // page and then a station page, the first Back returns to the start page and the
            // second finishes the activity.
            if (proWebView.canGoBack()) {
                proWebView.goBack();
            } else {
                finish();
            }
            // The key is consumed so that the default handling does not also act on it after
            // goBack or finish.
            return true;
        }
        // Keys other than Back keep the activity's default handling.
        return super.onKeyDown(keyCode, event);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home icon and opens or closes the drawer. Other items go
        // on to the default handling.
        if (actionBarDrawerToggle.onOptionsItemSelected(item))
            return true;

        return super.onOptionsItemSelected(item);

    }
}
