/*
 * Home screen that turns saved reading checkmarks into four completion percentages and sends the
 * user onward. onCreate loads a banner ad and reads boolean flags from the preferences file that
 * menu's checkboxes write. It sums those flags into P1 to P4 and shows each one as a progress bar
 * and a percent label. Each of the four section rows starts menu with a "Partie" extra from "0" to
 * "3", and the two image buttons open the store listing or a share chooser. onRestart repeats the
 * same calculation, so the bars show any checkboxes changed in menu when the user comes back.
 */
package com.talnovik.memoire;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Per-section percentages, rebuilt from preferences in onCreate and onRestart; they
     * accumulate, so onRestart must zero them before adding again.
     */
    int P1=0;
    int P2=0;
    int P3=0;
    int P4=0;
    /**
     * Percent labels, paired one-to-one with bar1 to bar4.
     */
    TextView  Par1;
    TextView  Par2;
    TextView  Par3;
    TextView  Par4;

    ProgressBar bar1;
    ProgressBar bar2;
    ProgressBar bar3;
    ProgressBar bar4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the ads SDK; the listener is empty, so nothing waits on initialization and the
        // banner request below goes out right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        mAdView  = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Par1 = findViewById(R.id.textprogress1);
        Par2 = findViewById(R.id.textprogress2);
        Par3 = findViewById(R.id.textprogress3);
        Par4 = findViewById(R.id.textprogress4);
        bar1 = findViewById(R.id.PB1);
        bar2 = findViewById(R.id.PB2);
        bar3 = findViewById(R.id.PB3);
        bar4 = findViewById(R.id.PB4);

        SharedPreferences sharedpreferences;

        // Same file name and keys that menu's checkboxes write, so an item checked there counts
        // here.
        sharedpreferences = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // Keys "0" and "00" are the two introduction items; each adds 50, so checking both gives
        // exactly 100.
        if (sharedpreferences.getBoolean("0", false)==true)
            P1=P1+50;
        if (sharedpreferences.getBoolean("00", false)==true)
            P1=P1+50;
        // The two middle sections have three items each at 33 points: one checked gives 33, two
        // give 66, three give 99.
        if (sharedpreferences.getBoolean("1", false)==true)
            P2=P2+33;
        if (sharedpreferences.getBoolean("2", false)==true)
            P2=P2+33;
        if (sharedpreferences.getBoolean("3", false)==true)
            P2=P2+33;
        if (sharedpreferences.getBoolean("4", false)==true)
            P3=P3+33;
        if (sharedpreferences.getBoolean("5", false)==true)
            P3=P3+33;
        if (sharedpreferences.getBoolean("6", false)==true)
            P3=P3+33;
        // The last section has six items at 16 each, so all six checked gives 96.
        if (sharedpreferences.getBoolean("7", false)==true)
            P4=P4+16;
        if (sharedpreferences.getBoolean("8", false)==true)
            P4=P4+16;
        if (sharedpreferences.getBoolean("9", false)==true)
            P4=P4+16;
        if (sharedpreferences.getBoolean("10", false)==true)
            P4=P4+16;
        if (sharedpreferences.getBoolean("11", false)==true)
            P4=P4+16;
        if (sharedpreferences.getBoolean("12", false)==true)
            P4=P4+16;

        // Integer steps cannot reach 100 with three or six items, so only a full count is rounded
        // up; partial totals such as 66 or 80 are shown as they are.
        if (P2==99)   P2=100;
        if (P3==99)   P3=100;
        if (P4==96)   P4=100;

        bar1.setProgress(P1);
        bar2.setProgress(P2);
        bar3.setProgress(P3);
        bar4.setProgress(P4);

        // Each label shows the same integer as its bar, e.g. "66%".
        Par1.setText(P1+"%");
        Par2.setText(P2+"%");
        Par3.setText(P3+"%");
        Par4.setText(P4+"%");


        LinearLayout layaoutb1= findViewById(R.id.layaoutb1);

        // Each section row passes its index as the string extra "Partie", which menu compares
        // against "0" to "3" to pick its chapters and title.
        layaoutb1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, menu.class);
                i.putExtra("Partie", "0");
                startActivity(i);
            }
        });
        LinearLayout layaoutb2= findViewById(R.id.layaoutb2);

        layaoutb2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, menu.class);
                i.putExtra("Partie", "1");
                startActivity(i);
            }
        });

        LinearLayout layaoutb3= findViewById(R.id.layaoutb3);

        layaoutb3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, menu.class);
                i.putExtra("Partie", "2");
                startActivity(i);
            }
        });

        LinearLayout layaoutb4= findViewById(R.id.layaoutb4);

        layaoutb4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, menu.class);
                i.putExtra("Partie", "3");
                startActivity(i);
            }
        });


        ImageButton evaluer= findViewById(R.id.evaluer);

        evaluer.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Tries the store app's URI first; if no activity handles it, the
                // ActivityNotFoundException branch opens the web listing in a browser instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        ImageButton partager= findViewById(R.id.partager);

        partager.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Shares a plain-text store link with a French subject line through the system
                // chooser, so the user picks the target app.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");

                String text = "https://play.google.com/store/apps/details?id="+ getPackageName();

                share.putExtra(Intent.EXTRA_SUBJECT,"Exploitez pleinement vos ressources intellectuelles.");
                share.putExtra(Intent.EXTRA_TEXT, text);

                startActivity(Intent.createChooser(share, "Share With"));
            }
        });

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Without this reset the sums would add onto the old totals, e.g. 100 plus 50 for the
        // first section.
        P1=0;
        P2=0;
        P3=0;
        P4=0;
        // Fetches the same views set up in onCreate again; the content view is unchanged.
        Par1 = findViewById(R.id.textprogress1);
        Par2 = findViewById(R.id.textprogress2);
        Par3 = findViewById(R.id.textprogress3);
        Par4 = findViewById(R.id.textprogress4);
        bar1 = findViewById(R.id.PB1);
        bar2 = findViewById(R.id.PB2);
        bar3 = findViewById(R.id.PB3);
        bar4 = findViewById(R.id.PB4);
        SharedPreferences sharedpreferences;


        sharedpreferences = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        if (sharedpreferences.getBoolean("0", false)==true)
            P1=P1+50;
        if (sharedpreferences.getBoolean("00", false)==true)
            P1=P1+50;
        if (sharedpreferences.getBoolean("1", false)==true)
            P2=P2+33;
        if (sharedpreferences.getBoolean("2", false)==true)
            P2=P2+33;
        if (sharedpreferences.getBoolean("3", false)==true)
            P2=P2+33;
        if (sharedpreferences.getBoolean("4", false)==true)
            P3=P3+33;
        if (sharedpreferences.getBoolean("5", false)==true)
            P3=P3+33;
        if (sharedpreferences.getBoolean("6", false)==true)
            P3=P3+33;
        if (sharedpreferences.getBoolean("7", false)==true)
            P4=P4+16;
        if (sharedpreferences.getBoolean("8", false)==true)
            P4=P4+16;
        if (sharedpreferences.getBoolean("9", false)==true)
            P4=P4+16;
        if (sharedpreferences.getBoolean("10", false)==true)
            P4=P4+16;
        if (sharedpreferences.getBoolean("11", false)==true)
            P4=P4+16;
        if (sharedpreferences.getBoolean("12", false)==true)
            P4=P4+16;

        if (P2==99)   P2=100;
        if (P3==99)   P3=100;
        if (P4==96)   P4=100;

        bar1.setProgress(P1);
        bar2.setProgress(P2);
        bar3.setProgress(P3);
        bar4.setProgress(P4);

        Par1.setText(P1+"%");
        Par2.setText(P2+"%");
        Par3.setText(P3+"%");
        Par4.setText(P4+"%");

    }
}
