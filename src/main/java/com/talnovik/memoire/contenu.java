/*
 * Full-screen PDF reader for the chapter picked in menu. It reads the chapter code that menu saved
 * under "ccc" just before starting this activity and loads the bundled asset named after that
 * code, e.g. code "5" opens "5.pdf", with a draggable scroll handle.
 */
package com.talnovik.memoire;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class contenu extends AppCompatActivity {

    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contenu);

        SharedPreferences  sharedpreferences;


        sharedpreferences = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);


        String code = sharedpreferences.getString("ccc",null);
        pdfView = findViewById(R.id.pdfView);

        pdfView.fromAsset(code+".pdf")
                .scrollHandle(new DefaultScrollHandle(this))
                .load();

    }
}
