/*
 * Binds each flamentlist item to a list row that shows its chemical formula text and a background
 * image, inflating the flamentlistesi layout only when no recycled row is passed in.
 */
package com.valmedor.filament.selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class flamentbase extends ArrayAdapter<flamentlist>{
    Context context;
    int resource;
    ArrayList<flamentlist> subjects = null;

    /**
     * The same list given to the superclass is kept as subjects, so getView reads each item by its
     * position.
     */
    public flamentbase(Context context, int resource, ArrayList<flamentlist> objects) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.subjects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        flamentlist bitirme = subjects.get(position);

        // A recycled row still shows its previous item, so both views are set again on every call;
        // inflating with attachToRoot false leaves adding the row to the parent list.
        if (view == null)
        {
            LayoutInflater layoutinflater = LayoutInflater.from(context);
            view = layoutinflater.inflate(R.layout.flamentlistesi, parent,false);
        }

        TextView textkimyasalformul = (TextView)view.findViewById(R.id.textchemicalformula);
        ImageView arkaplanimage = (ImageView)view.findViewById(R.id.arkaplanimage);

        textkimyasalformul.setText(bitirme.textchemicalformula);
        // arkaplanid is used as a drawable resource id.
        arkaplanimage.setImageResource(bitirme.arkaplanid);

        return view;

    }
}
