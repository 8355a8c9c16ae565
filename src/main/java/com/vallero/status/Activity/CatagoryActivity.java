/*
 * Lists message categories from the local database, each with the number of messages it holds, and
 * opens the message screen for the category the user taps. onCreate makes the window fullscreen,
 * starts loading an interstitial ad and an adaptive banner, then builds the list. initUIControls
 * must run before getMessages because it creates the MessagesAdapter that getMessages opens and
 * queries. The loaded interstitial is kept in myInterstitial: the callbacks in loadAd set and
 * clear it, and onBackPressed reads it to decide whether to show an ad before returning to
 * MainActivity.
 */
package com.vallero.status.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vallero.status.Adapter.Message;
import com.vallero.status.Adapter.MessagesAdapter;
import com.vallero.status.R;
import com.twotoasters.jazzylistview.JazzyListView;

import java.util.ArrayList;

public class CatagoryActivity extends Activity {
    /**
     * Adapter over the category list, where each row shows a category name and its message count.
     * getItem and getItemId return no data, so the click handler in onCreate reads objlist
     * directly by position.
     */
    public class ListAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Message> objlist;

        public ListAdapter(Context context, ArrayList<Message> objlists) {
            this.context = context;
            this.objlist = objlists;
        }

        public int getCount() {
            return this.objlist.size();
        }

        public Object getItem(int pos) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("NewApi")
        @SuppressWarnings({"rawtypes", "unchecked"})
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused.
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View gridView = inflater.inflate(R.layout.catagory_list_raw, null);
            TextView txt = gridView.findViewById(R.id.text);
            TextView count = gridView.findViewById(R.id.count);
            // toString is called on the category and on the count, so a null category from the
            // database would throw here. The count is always set through String.valueOf.
            txt.setText(this.objlist.get(position).getCategory().toString());
            count.setText(this.objlist.get(position).getCount().toString());
            return gridView;
        }
    }

    /**
     * Bundle key read in onCreate to restore the list's transition effect, falling back to 8 when
     * the key is absent.
     */
    private static final String KEY_TRANSITION_EFFECT = "transition_effect";
    AdRequest adRequest;
    AdView adView;
    MessagesAdapter adp;
    JazzyListView catagory_list;
    private CountDownTimer countDownTimer;
    @SuppressLint({"NewApi", "SimpleDateFormat"})
    SharedPreferences sp1;
    TextView title;
    private InterstitialAd mInterstitial;
    private int mCurrentTransitionEffect = 8;
    private boolean timerHasStarted = false;
    private final long startTime = 60000;
    private final long interval = 1000;

    /**
     * Null until loadAd's callback delivers an ad. It is set back to null when the ad is dismissed
     * or fails to show, as long as the loadAd callback is still attached.
     */
    private InterstitialAd myInterstitial;
    private FrameLayout adContainerView;
    /**
     * initUIControls empties this list, and onCreate then replaces it with getMessages' result.
     * The adapter and the click listener both index into this same list, so row positions and
     * click positions match.
     */
    ArrayList<Message> objlist;
    Dialog rate1;

    @SuppressLint("WrongConstant")
    @SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.catagory_xml);
        sp1 = getSharedPreferences("rating", Context.MODE_PRIVATE);
        rate1 = new Dialog(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The interstitial loads asynchronously, so it may or may not be ready by the time the
        // user presses back.
        loadAd();
        // adContainerView must be found before loadBanner runs, because loadBanner adds the AdView
        // to it and reads its width.
        adContainerView = findViewById(R.id.adView_container);
        loadBanner();
        // initUIControls creates adp, which getMessages needs, so this order is required.
        initUIControls();
        objlist = getMessages();
        catagory_list.setAdapter(new ListAdapter(this, objlist));
        // Only a recreated activity restores a transition effect; on a fresh start setupJazziness
        // is not called here.
        if (savedInstanceState != null) {
            setupJazziness(savedInstanceState.getInt(KEY_TRANSITION_EFFECT, 8));
        }
        catagory_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Passes the tapped row's category and image link as the extras Catagorymassage
                // reads. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance
                // of the target in the task.
                CatagoryActivity.this.startActivity(new Intent(CatagoryActivity.this, Catagorymassage.class).putExtra("catagorymassage", CatagoryActivity.this.objlist.get(pos).getCategory()).putExtra("imagelink", CatagoryActivity.this.objlist.get(pos).getImagelink()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.adp_banner));
        adContainerView.addView(adView);

        // Size the ad to the available width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Example: a container that has not been laid out reports 0, so on a 1080-pixel-wide
        // screen at density 2.75 the width becomes (int)(1080 / 2.75) = 392 dp.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Here the current orientation of the screen is used to retrieve the
        // ad size. To get the ad size for a different orientation, simply use
        // that orientation within the AdSize call.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                adWidth);
    }

    public void initUIControls() {
        catagory_list = findViewById(R.id.catagory_list);
        // This empty list is replaced right after in onCreate by the result of getMessages.
        objlist = new ArrayList();
        title = findViewById(R.id.title);
        adp = new MessagesAdapter(this);
    }

    @SuppressLint("Range")
    @SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
    public ArrayList<Message> getMessages() {
        // Walks every row of the category cursor, and for each category runs a second query whose
        // row count becomes the displayed count. For example, a category with 12 matching rows is
        // stored with the count "12".
        ArrayList<Message> catlist = new ArrayList();
        adp.open();
        Cursor cu = adp.Catagorylist();
        // On an empty cursor getCount is 0, so the loop never reads a column and an empty list is
        // returned.
        cu.moveToFirst();
        for (int i = 0; i < cu.getCount(); i++) {
            Message msg = new Message();
            String categ = cu.getString(cu.getColumnIndex("catagory"));
            msg.setImagelink(cu.getString(cu.getColumnIndex("imagelink")));
            // Runs one extra query per category. Only the row count of cu1 is used, and the cursor
            // is closed at once.
            Cursor cu1 = adp.getcount(categ);
            cu1.moveToFirst();
            int count = cu1.getCount();
            cu1.close();
            msg.setCategory(categ);
            msg.setCount(String.valueOf(count));
            catlist.add(msg);
            cu.moveToNext();
        }
        cu.close();
        // adp is closed before returning, so any later query through it must open it again.
        adp.close();
        return catlist;
    }

    @SuppressLint("WrongConstant")
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        // Show the interstitial if one is loaded, then return to the main screen.
        if (myInterstitial != null) {
            myInterstitial.show(CatagoryActivity.this);
            // This callback replaces the one set in loadAd. Dismissing the ad, or failing to show
            // it, therefore opens MainActivity and finishes this screen. super.onBackPressed is
            // never called, and both branches finish explicitly.
            myInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    startActivity(new Intent(CatagoryActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    startActivity(new Intent(CatagoryActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            });
        }
        else {
            // With no loaded ad, back goes straight to MainActivity.
            startActivity(new Intent(CatagoryActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }


    }

    @SuppressWarnings("deprecation")
    private void setupJazziness(int jazzinessEffect) {
        // Keeps the chosen effect in the field as well as applying it to the list.
        mCurrentTransitionEffect = jazzinessEffect;
        catagory_list.setTransitionEffect(mCurrentTransitionEffect);
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from resources, and the result arrives in exactly one of the two
        // callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.intersitials), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The myInterstitial reference will be null until
                // an ad is loaded.
                myInterstitial = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
                // Attached as soon as the ad loads, so the reference is cleared if the ad is shown
                // and dismissed. onBackPressed replaces this callback when it shows the ad.
                myInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        myInterstitial = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        myInterstitial = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Handle the error
                Log.i("ContentValues", adError.getMessage());
                // Leaves myInterstitial null, so a back press takes the path with no ad.
                myInterstitial = null;
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                adError.getDomain(), adError.getCode(), adError.getMessage());


            }
        });
    }
}
