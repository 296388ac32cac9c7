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
 * mPlaceAPI; a last entry "footer" shows as an attribution row that cannot be picked.
 */
public class PlacesAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private static final String FOOTER = "footer";
    private static final String ATTRIBUTION = "Suggestions from the places service";

    public ArrayList<String> resultList = new ArrayList<>();
    public PlaceAPI mPlaceAPI = new PlaceAPI();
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
    public int getCount() {
        ArrayList<String> list = resultList;
        return list == null ? 0 : list.size();
    }

    /**
     * The suggestion text, which is also what fills the field when the row is picked.
     */
    @Override
    public String getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * The footer row cannot be picked.
     */
    @Override
    public boolean isEnabled(int position) {
        return !isFooter(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(resource, parent, false);
        }
        TextView text = view.findViewById(R.id.autocompleteText);
        ArrayList<String> list = resultList;
        // The list may be replaced by the lookup thread between getCount and here.
        String item = list != null && position < list.size() ? list.get(position) : "";
        text.setText(isFooter(position) ? ATTRIBUTION : item);
        return view;
    }

    private boolean isFooter(int position) {
        ArrayList<String> list = resultList;
        return list != null && position == list.size() - 1 && FOOTER.equals(list.get(position));
    }

    /**
     * Filtering only republishes the current resultList; it starts no lookup of its own.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<String> list = resultList;
                results.values = list;
                results.count = list == null ? 0 : list.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
