/*
 * Shows every status message stored under one category, with buttons on each row to share the text
 * or copy it to the clipboard. onCreate reads the category name and image link from the launching
 * intent, sets up a fullscreen window and an adaptive banner, then fills the list from the
 * database. The loaded messages are stored in the shared static Global.statuslist, which also
 * backs this screen's adapter. initUIControls must run after the category extra is read, because
 * it sets the title from it, and before getMessages, because it creates the MessagesAdapter that
 * getMessages queries.
 */
package com.vallero.status.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.vallero.status.Adapter.Global;
import com.vallero.status.Adapter.Message;
import com.vallero.status.Adapter.MessagesAdapter;
import com.vallero.status.R;
import com.twotoasters.jazzylistview.JazzyListView;

import java.util.ArrayList;

public class Catagorymassage extends Activity {
    /**
     * Each row shows one status with share and copy buttons. Both buttons act on the text already
     * set in that row's TextView, not on the list.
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
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View gridView = inflater.inflate(R.layout.random_list_raw, null);
            TextView txt = gridView.findViewById(R.id.text);
            ImageView imgcopy = gridView.findViewById(R.id.imgcopy);
            ImageView imgshare = gridView.findViewById(R.id.imgshare);
            // toString is called on the status, so a null status from the database would throw
            // here.
            txt.setText(this.objlist.get(position).getStatus().toString());
            imgshare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // The shared text is the status, a new line, a dash and the app name. For
                    // example, "Hello" becomes "Hello", then a new line, then "-" followed by the
                    // app name.
                    share.putExtra(Intent.EXTRA_TEXT, txt.getText().toString() + "\n-" + Catagorymassage.this.getApplicationContext().getResources().getString(R.string.app_name));
                    // The chooser title is the app name followed, on a new line and in
                    // parentheses, by a store address built from this package name.
                    Catagorymassage.this.startActivity(Intent.createChooser(share, Catagorymassage.this.getApplicationContext().getResources().getString(R.string.app_name) + "\n(https://play.google.com/store/apps/details?id=" + Catagorymassage.this.getPackageName() + ")"));
                }
            });
                imgcopy.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        ((ClipboardManager) Catagorymassage.this.getSystemService(Context.CLIPBOARD_SERVICE)).setText(txt.getText());
                                        Toast.makeText(Catagorymassage.this, "Text Copy", Toast.LENGTH_SHORT).show();
                                    }
                                });

            return gridView;
        }
    }

    /**
     * Category name taken from the intent extra. If the extra is missing it is null, so the title
     * is empty and null is passed to Massagelist.
     */
    String catagorymassage;
    String imagelink;
    AdRequest adRequest;
    AdView adView;
    private FrameLayout adContainerView;
    MessagesAdapter adp;
    JazzyListView random_list;
    TextView title;
    @SuppressLint("WrongConstant")
    @SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.random_xml);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.adView_container);
        loadBanner();
        // Must be read before initUIControls, which puts it into the title.
        catagorymassage = getIntent().getStringExtra("catagorymassage");
        imagelink = getIntent().getStringExtra("imagelink");
        Log.d("catagorymassage",""+catagorymassage);
        initUIControls();
        // initUIControls resets Global.statuslist, and this line replaces it with the loaded list.
        // The adapter and Global then share the same list object.
        Global.statuslist = getMessages();
        random_list.setAdapter(new ListAdapter(this, Global.statuslist));
        if (savedInstanceState != null) {
            setupJazziness(savedInstanceState.getInt(KEY_TRANSITION_EFFECT, 8));
        }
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

        // The width is measured as on the category screen: the container width in pixels, or the
        // screen width if the container is not laid out, divided by density to get dp.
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
        // The list view here has the id catagory_list inside the random_xml layout.
        random_list = findViewById(R.id.catagory_list);
        title = findViewById(R.id.title);
        title.setText(catagorymassage);

        Global.statuslist = new ArrayList();
        adp = new MessagesAdapter(this);
    }

    @SuppressLint("Range")
    @SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
    public ArrayList<Message> getMessages() {
        ArrayList<Message> storylist = new ArrayList();
        // Opens the database, reads the status column of each row returned for this category, and
        // closes both the cursor and the database before returning. An empty result gives an empty
        // list.
        adp.open();
        Cursor cu = adp.Massagelist(catagorymassage);

        cu.moveToFirst();
        for (int i = 0; i < cu.getCount(); i++) {
            Message msg = new Message();
            msg.setStatus(cu.getString(cu.getColumnIndex("status")));
            storylist.add(msg);
            cu.moveToNext();
        }
        cu.close();
        adp.close();
        return storylist;
    }

    @SuppressWarnings("deprecation")
    private void setupJazziness(int jazzinessEffect) {
        mCurrentTransitionEffect = jazzinessEffect;
        random_list.setTransitionEffect(mCurrentTransitionEffect);
    }

    /**
     * Bundle key read in onCreate to restore the transition effect, defaulting to 8 when it is
     * absent.
     */
    private static final String KEY_TRANSITION_EFFECT = "transition_effect";

    private int mCurrentTransitionEffect = 8;


}
