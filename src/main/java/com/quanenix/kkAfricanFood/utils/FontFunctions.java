/*
 * Applies typefaces read from the app's assets to TextViews. One shared instance is created when
 * the class loads and is reached only through getInstance, because the constructor is private.
 * Each public method takes a Context and a TextView. It builds a Typeface with
 * Typeface.createFromAsset from the Context's AssetManager and one asset path field, then sets
 * that Typeface on the view. Nothing is cached, so every call reads and parses the font file
 * again. Method names mostly match the path field they load, but the code decides: Sketch, for
 * example, loads the baloobhaijaanregular file.
 */
package com.quanenix.kkAfricanFood.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontFunctions {
    /**
     * Created eagerly at class initialisation; the class keeps no per-call state, so every caller
     * shares this one object.
     */
    private static FontFunctions ourInstance = new FontFunctions();

    /**
     * Paths are relative to the root of the assets folder. createFromAsset throws a
     * RuntimeException when the file cannot be found or parsed, so each path must match a packaged
     * file exactly, including case.
     */
    private static String Roboato_black = "font/Roboto-Black.ttf";
    private static String Roboto_black_italic = "font/Roboto-BlackItalic.ttf";
    private static String Roboto_bold = "font/Roboto-Bold.ttf";
    private static String Roboto_bold_italic = "font/Roboto-BoldItalic.ttf";
    private static String Roboto_italic = "font/Roboto-Italic.ttf";
    private static String Roboto_light = "font/Roboto-Light.ttf";
    private static String Roboto_light_italic = "font/Roboto-LightItalic.ttf";
    private static String Roboto_medium = "font/Roboto-Medium.ttf";
    private static String Roboto_medium_italic = "font/Roboto-MediumItalic.ttf";
    /**
     * Unlike the other paths, this one is public and not final. Code outside the class can read it
     * or reassign it, and reassigning it changes what Roboto_regular loads on every later call.
     */
    public static String Roboto_regular = "font/Roboto-Regular.ttf";
    private static String Roboto_thin = "font/Roboto-Thin.ttf";
    private static String Roboto_thin_italic = "font/Roboto-ThinItalic.ttf";

    private static String RobotoCondensed_bold = "font/RobotoCondensed-Bold.ttf";
    private static String RobotoCondensed_bold_italic = "font/RobotoCondensed-BoldItalic.ttf";
    private static String RobotoCondensed_italic = "font/RobotoCondensed-Italic.ttf";
    private static String RobotoCondensed_light = "font/RobotoCondensed-Light.ttf";
    private static String RobotoCondensed_light_italic = "font/RobotoCondensed-LightItalic.ttf";
    private static String RobotoCondensed_regular = "font/RobotoCondensed-Regular.ttf";

    /**
     * Read only by the Sketch method, not by Sketch_Block.
     */
    private static String baloobhaijaanregular = "font/baloobhaijaanregular.ttf";

    private static String Lato_Regular = "font/Lato-Regular_0.ttf";
    private static String CFMidnight  = "font/CFMidnight.ttf";
    private static String Sketch_Block = "font/Sketch_Block.ttf";
    private static String Lato_Black = "font/Lato-Black_0.ttf";
    private static String Lato_Bold = "font/Lato-Bold_0.ttf";
    private static String Lato_Light = "font/Lato-Light.ttf";
    private static String Lato_Font = "font/lato_font.ttf";


    /**
     * Always returns the same instance, created at class load.
     */
    public static FontFunctions getInstance() {
        return ourInstance;
    }

    /**
     * Private so that no other instance can be made; callers go through getInstance.
     */
    private FontFunctions() {
    }

    /*
    *Roboto font group functionality
     */

    public void Roboato_black(Context mContext, TextView mTextView)
    {
        // A null Context or TextView throws NullPointerException here or on the next line.
        // setTypeface changes a view, so this runs on the UI thread like any other view update.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboato_black);
        mTextView.setTypeface(tf);
    }
    public void Roboto_black_italic(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_black_italic);
        mTextView.setTypeface(tf);
    }
    public void Roboto_bold(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_bold);
        mTextView.setTypeface(tf);
    }
    public void Roboto_bold_italic(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_bold_italic);
        mTextView.setTypeface(tf);
    }
    public void Roboto_italic(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_italic);
        mTextView.setTypeface(tf);
    }
    public void Roboto_light(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_light);
        mTextView.setTypeface(tf);
    }
    public void Roboto_light_italic(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_light_italic);
        mTextView.setTypeface(tf);
    }
    public void Roboto_medium(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_medium);
        mTextView.setTypeface(tf);
    }
    public void Roboto_medium_italic(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_medium_italic);
        mTextView.setTypeface(tf);
    }
    public void Roboto_regular(Context mContext, TextView mTextView)
    {
        // Loads through the public Roboto_regular field, so it follows any value assigned to that
        // field from outside.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_regular);
        mTextView.setTypeface(tf);
    }
    public void Roboto_thin(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_thin);
        mTextView.setTypeface(tf);
    }
    public void Roboto_thin_italic(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Roboto_thin_italic);
        mTextView.setTypeface(tf);
    }



    /*
    *RobotoCondensed font group functionality
     */

    public void RobotoCondensed_bold(Context mContext, TextView mTextView)
    {
        // The condensed group follows the same pattern: each call loads its file afresh and sets
        // it on the given view.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),RobotoCondensed_bold);
        mTextView.setTypeface(tf);
    }
    public void RobotoCondensed_bold_italic(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),RobotoCondensed_bold_italic);
        mTextView.setTypeface(tf);
    }
    public void RobotoCondensed_italic(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),RobotoCondensed_italic);
        mTextView.setTypeface(tf);
    }
    public void RobotoCondensed_light(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),RobotoCondensed_light);
        mTextView.setTypeface(tf);
    }
    public void RobotoCondensed_light_italic(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),RobotoCondensed_light_italic);
        mTextView.setTypeface(tf);
    }
    public void RobotoCondensed_regular(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),RobotoCondensed_regular);
        mTextView.setTypeface(tf);
    }

    /*
    * Other font familes
     */

    public void Sketch(Context mContext, TextView mTextView)
    {
        // Despite the method name, this loads baloobhaijaanregular.ttf; the Sketch_Block.ttf file
        // is loaded by Sketch_Block below.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),baloobhaijaanregular);
        mTextView.setTypeface(tf);
    }
    public void Lato_Regular(Context mContext, TextView mTextView)
    {
        // The Lato methods below read files whose names end in _0 for Regular, Black and Bold, but
        // not for Light; each path must match its asset file name exactly.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Lato_Regular);
        mTextView.setTypeface(tf);
    }
    public void CFMidnight(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),CFMidnight);
        mTextView.setTypeface(tf);
    }
    public void Sketch_Block(Context mContext, TextView mTextView)
    {
        // Loads Sketch_Block.ttf, a different file from the one Sketch uses.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Sketch_Block);
        mTextView.setTypeface(tf);
    }
    public void Lato_Black(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Lato_Black);
        mTextView.setTypeface(tf);
    }
    public void Lato_Bold(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Lato_Bold);
        mTextView.setTypeface(tf);
    }
    public void Lato_Light(Context mContext, TextView mTextView)
    {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(),Lato_Light);
        mTextView.setTypeface(tf);
    }

}
