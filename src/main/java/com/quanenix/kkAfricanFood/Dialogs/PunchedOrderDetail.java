/*
 * Activity that only runs the base onCreate; it sets no content view and assigns none of its list,
 * scroll, text or button fields.
 */
package com.quanenix.kkAfricanFood.Dialogs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

public class PunchedOrderDetail extends AppCompatActivity{
    private ListView lvOrders;
    private ScrollView scroll;
    TextView vprint,vdecline;
    ImageButton imagbtn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
