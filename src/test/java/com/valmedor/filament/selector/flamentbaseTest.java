/*
 * Checks that the flamentbase adapter draws one flamentlist entry into a flamentlistesi row, with
 * the formula in its text view and the given drawable in its image view.
 */
package com.valmedor.filament.selector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class flamentbaseTest {

    @Test
    public void rowShowsFormulaAndImage() {
        // A plain Activity gives the adapter a themed context for inflating the row layout.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ArrayList<flamentlist> materials = new ArrayList<flamentlist>();
        materials.add(new flamentlist("(C3H4O2)n", android.R.drawable.ic_menu_search));
        flamentbase adapter = new flamentbase(activity, R.layout.flamentlistesi, materials);

        // A null recycled row forces a fresh inflate, and the FrameLayout only supplies layout
        // params.
        View row = adapter.getView(0, null, new FrameLayout(activity));

        assertEquals("(C3H4O2)n", ((TextView) row.findViewById(R.id.textchemicalformula)).getText().toString());
        ImageView image = (ImageView) row.findViewById(R.id.arkaplanimage);
        // getCreatedFromResId shows that the image was loaded from that resource id, not just that
        // an image is set.
        assertEquals(android.R.drawable.ic_menu_search, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
