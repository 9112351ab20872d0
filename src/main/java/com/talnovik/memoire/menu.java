/*
 * Lists the chapters of one section as rows with a read checkbox and opens the chosen chapter's
 * PDF. onCreate reads the "Partie" extra sent by MainActivity, builds one States entry per chapter
 * with its stored checked flag, and hands the list to MyCustomAdapter through displayListView.
 * Ticking a box writes its flag under the chapter code, which MainActivity sums into percentages.
 * Tapping a row saves the code under "ccc" for contenu and may show an interstitial ad, which is
 * reloaded after each close.
 */
package com.talnovik.memoire;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class menu extends AppCompatActivity {
    private AdView mAdView;
    MyCustomAdapter dataAdapter = null;
    ArrayList<States> stateList;
    TextView titre;
    /**
     * Loaded in onCreate and reloaded after each close, so a later row tap can show it.
     */
    private InterstitialAd mInterstitialAd;


    @SuppressLint("ResourceAsColor")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        stateList = new ArrayList<States>();
        Intent i = getIntent();
        // Expected to be "0" to "3"; any other value leaves the list empty.
        String Partie = i.getStringExtra("Partie");


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.inter_id));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Each close starts a new load, because an interstitial that has been shown cannot be
        // shown again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });



        titre=findViewById(R.id.tiiii);
        // The raw extra is the title at first; each matched branch below replaces it with a
        // readable title, so it stays only when no branch matches.
        titre.setText(Partie);

        SharedPreferences  sharedpreferences;


        sharedpreferences = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // Each States gets a code, a display name and the flag stored under that code. The codes
        // are the keys MainActivity reads, and the order of adding is the row order.
        if (Partie.equals("0")) {

        titre.setText("Introduction");
            States state1 = new States("0","Avant-propos",sharedpreferences.getBoolean("0", false));
            stateList.add(state1);
            States state2 = new States("00","Introduction",sharedpreferences.getBoolean("00", false));
            stateList.add(state2);
    }

        else if (Partie.equals("1")) {

            titre.setText("Partie 1");
            States state1 = new States("1","Performances du cerveau",sharedpreferences.getBoolean("1", false));
            stateList.add(state1);
            States state2 = new States("2","Voyage a l'interieur du cerveau",sharedpreferences.getBoolean("2", false));
            stateList.add(state2);
            States state3 = new States("3","QI et intelligence naturelle",sharedpreferences.getBoolean("3", false));
            stateList.add(state3);
        }

        else if (Partie.equals("2") ) {

            titre.setText("Partie 2");
            States state1 = new States("4","Transformez votre memoire",sharedpreferences.getBoolean("4", false));
            stateList.add(state1);
            States state2 = new States("5","Procédés mnemoniques ",sharedpreferences.getBoolean("5", false));
            stateList.add(state2);
            States state3 = new States("6","Memoire et creativite ",sharedpreferences.getBoolean("6", false));
            stateList.add(state3);



        }
        else if (Partie.equals("3") ) {

            titre.setText("Partie 3");
            // Six chapters here, matching the six 16-point steps in MainActivity.
            States state1 = new States("7","De l'importance des mots-des",sharedpreferences.getBoolean("7", false));
            stateList.add(state1);
            States state2 = new States("8","Mind mapping et  pensee irradiante",sharedpreferences.getBoolean("8", false));
            stateList.add(state2);
            States state3 = new States("9","Regles du mind mapping ",sharedpreferences.getBoolean("9", false));
            stateList.add(state3);
            States state4 = new States("10","La lecture rapide ",sharedpreferences.getBoolean("10", false));
            stateList.add(state4);
            States state5 = new States("11","La lecture ultrarapide ",sharedpreferences.getBoolean("11", false));
            stateList.add(state5);
            States state6 = new States("12","Methode fonctionnelle d'apprentissage ",sharedpreferences.getBoolean("12", false));
            stateList.add(state6);


        }
        displayListView();



    }

    /**
     * Binds stateList to the list view and handles row taps; it must run after stateList is
     * filled, because the adapter copies the list when it is built.
     */
    private void displayListView() {
        dataAdapter = new MyCustomAdapter(this,
                R.layout.state_info, stateList);
        ListView listView = findViewById(R.id.listView1);
        listView.setAdapter(dataAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                States state = (States) parent.getItemAtPosition(position);

                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // Stores the tapped chapter's code in the shared preferences file, where contenu
                // reads it instead of from an intent extra; commit() writes it synchronously
                // before the activity starts.
                editor.putString("ccc", state.getCode());
                editor.commit();
                Intent i = new Intent(getApplicationContext(), contenu.class);
                startActivity(i);


                // Shown only if loading has finished; otherwise the tap just opens the chapter.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }


            }
        });


    }



    /**
     * Row adapter that shows each chapter name with a checkbox and keeps the box in step with
     * preferences.
     */
    private class MyCustomAdapter extends ArrayAdapter<States> {

        private ArrayList<States> stateList;

        public MyCustomAdapter(Context context, int textViewResourceId,
                               ArrayList<States> stateList) {
            super(context, textViewResourceId, stateList);
            // getView reads this copy, while getItemAtPosition in displayListView goes through the
            // superclass, which was given the original list.
            this.stateList = new ArrayList<States>();
            this.stateList.addAll(stateList);
        }

        /**
         * Cached in the row's tag so that recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView name;
            CheckBox readBox;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Log.v("ConvertView", String.valueOf(position));

            ViewHolder holder = null;

            // A new row is inflated and gets its checkbox listener once, and recycled rows reuse
            // both. The listener therefore finds its chapter from the checkbox tag, not from
            // position.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.state_info, null);

                holder = new ViewHolder();
                holder.name = convertView.findViewById(R.id.code);
                holder.readBox = convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);

                holder.readBox.setOnClickListener( new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v ;
                        States state = (States) cb.getTag();

                        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        // The key is the chapter code and the value is the new checked state. For
                        // example, unticking chapter "9" stores false under "9", and the last
                        // section drops from 96 to 80 when all six were checked.
                        editor.putBoolean(state.getCode(), cb.isChecked());
                        editor.commit();

                        // Also updates the in-memory item, so a row scrolled away and back redraws
                        // the current state.
                        state.setSelected(cb.isChecked());
                    }
                });
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            States state = stateList.get(position);
            holder.name.setText(state.getName());
            // Clears the checkbox's own label; the name is shown in the separate text view.
            holder.readBox.setText("");
            holder.readBox.setChecked(state.isSelected());
            // Set again on every call, so a recycled row's listener updates the chapter it now
            // shows.
            holder.readBox.setTag(state);

            return convertView;

        }

    }
}
