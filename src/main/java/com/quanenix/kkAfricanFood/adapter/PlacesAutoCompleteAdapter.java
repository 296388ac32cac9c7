/*
 * Feeds an AutoCompleteTextView from a list that another thread fills. Writers change the public
 * resultList, and each notify copies it into shown. Every read the list view makes goes through
 * that copy, so rows stay stable while resultList changes. The filter only counts and then
 * notifies on the main thread, which takes a fresh copy.
 */
package com.quanenix.kkAfricanFood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.quanenix.kkAfricanFood.R;

import java.util.ArrayList;

/**
 * Address suggestions for an AutoCompleteTextView. The screen fills resultList itself through
 * mPlaceAPI, on its lookup thread; the rows show the copy taken when the adapter was last
 * notified on the main thread. An entry "footer" shows as an attribution row that cannot be
 * picked.
 */
public class PlacesAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private static final String FOOTER = "footer";
    private static final String ATTRIBUTION = "Suggestions from the places service";

    /**
     * Written by the lookup and read here only when copying, so a change appears only after a
     * notify.
     */
    public ArrayList<String> resultList = new ArrayList<>();
    public PlaceAPI mPlaceAPI = new PlaceAPI();
    /**
     * Replaced by a new list on each notify and never changed in place.
     */
    private ArrayList<String> shown = new ArrayList<>();
    private final LayoutInflater inflater;
    private final int resource;

    /**
     * resource is the row layout, which must hold a TextView with id autocompleteText.
     */
    public PlacesAutoCompleteAdapter(Context context, int resource) {
        this.inflater = LayoutInflater.from(context);
        this.resource = resource;
    }

    @Override
    public void notifyDataSetChanged() {
        // The copy is taken before super so that observers, re-reading the count, see the new
        // rows.
        shown = new ArrayList<>(resultList);
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        shown = new ArrayList<>(resultList);
        super.notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    /**
     * The suggestion text, which is also what fills the field when the row is picked.
     */
    @Override
    public String getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // The test is by text, so any row whose text is exactly "footer" is disabled and drawn as
        // the attribution line.
        return !FOOTER.equals(getItem(position));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is and only its text is reset, so every row must come
        // from the same layout.
        if (view == null) {
            view = inflater.inflate(resource, parent, false);
        }
        TextView text = view.findViewById(R.id.autocompleteText);
        text.setText(isEnabled(position) ? getItem(position) : ATTRIBUTION);
        return view;
    }

    /**
     * Filtering starts no lookup of its own: it shows the suggestions of the last lookup.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Runs on the filter's worker thread and reads resultList only for its size.
                // publishResults ignores this count and recopies.
                results.count = resultList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
