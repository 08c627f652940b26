/*
 * Screen that, when created, builds a Volley request queue and a DVolleyJsonParser on the same
 * context, then stops that queue when it is destroyed.
 */
package com.alberio.punjabisongs.Dvolley;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class DVollyRequesteDemo extends AppCompatActivity {

    RequestQueue requestQueue;
    DVolleyJsonParser volleyParser;
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The context is assigned first because the queue and the parser are both built from it;
     * onDestroy relies on this having run, since it calls stop on the queue.
     */
    public void init() {
        context=this;
        requestQueue= Volley.newRequestQueue(context);
        volleyParser=new DVolleyJsonParser(context);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads, which would otherwise outlive this screen.
        requestQueue.stop();
        super.onDestroy();
    }

    private void vollyGetRequest(){

    }


    private void vollySimplePostRequest(){

    }

    public void vollyPostRequestes(){

    }
}
