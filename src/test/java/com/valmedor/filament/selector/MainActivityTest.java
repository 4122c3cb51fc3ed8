/*
 * Robolectric tests that launch MainActivity and check its brand catalogue (lvExp), a filament
 * tap, and the search dialog opened by the fab button. The helpers tap and shown are static and
 * package-visible, so flamentinfoTest reuses them. Each search test ticks boxes in the dialog's
 * filter list, presses the search button, and then reads the catalogue's new adapter and the
 * latest toast.
 */
package com.valmedor.filament.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ExpandableListView catalogue;

    @Before
    public void launch() {
        // setupActivity runs create, start and resume, so the list already has its adapter when
        // the test starts.
        activity = Robolectric.setupActivity(MainActivity.class);
        catalogue = (ExpandableListView) activity.findViewById(R.id.lvExp);
    }

    // taps a child row as a finger would: the row must be enabled, then the list's click runs
    static View tap(ExpandableListView list, int group, int child) {
        // Only an expanded group's children have flat positions, so the group must be expanded
        // first.
        list.expandGroup(group);
        list.measure(0, 0);
        // Lays the list out very tall so every row of the expanded list exists as a child view;
        // without a layout pass getChildAt returns null.
        list.layout(0, 0, 480, 100000);
        // Flat index counts the visible rows: for tap(8, 1) with only group 8 expanded, groups 0
        // to 7 take positions 0 to 7, group 8 takes 8, child 0 takes 9 and child 1 takes 10.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // The row counts as enabled only because the adapter's isChildSelectable returns true.
        assertTrue(list.getAdapter().isEnabled(flat));
        // getChildAt takes an index among the views on screen, so the first visible position is
        // subtracted.
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        list.performItemClick(row, flat, list.getAdapter().getItemId(flat));
        return row;
    }

    /**
     * Reads the adapter's data, not the screen: each group title, then its children with two
     * leading spaces, whether the group is expanded or not; the group view is cast straight to
     * TextView, so group_row's root must be one.
     */
    static List<String> shown(ExpandableListView list) {
        List<String> rows = new ArrayList<String>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            rows.add(((TextView) adapter.getGroupView(g, true, null, list)).getText().toString());
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                rows.add("  " + ((TextView) adapter.getChildView(g, c, false, null, list).findViewById(R.id.lblListItem)).getText());
            }
        }
        return rows;
    }

    @Test
    public void startShowsTheBrandCatalogue() {
        ExpandableListAdapter adapter = catalogue.getExpandableListAdapter();
        // 25 brand groups; the last, at index 24, is read on its own below.
        assertEquals(25, adapter.getGroupCount());
        List<String> rows = shown(catalogue);
        assertEquals("3dFilaPrint", rows.get(0));
        assertEquals("  FILAPRINT ABS X", rows.get(1));
        assertEquals("Village Plastics", ((TextView) adapter.getGroupView(24, false, null, catalogue)).getText().toString());
        assertEquals(25, adapter.getChildrenCount(8));
        // One entry per title plus one per filament: 25 titles and 144 filament rows.
        assertEquals(25 + 144, rows.size());
    }

    @Test
    public void tappingAFilamentShowsTheAdAndOpensItsInfo() {
        // Cleared so the ad entries checked below come only from this tap.
        ShadowLog.clear();
        View row = tap(catalogue, 8, 1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(flamentinfo.class.getName(), started.getComponent().getClassName());
        assertEquals("ESUN PLA+", started.getStringExtra("filamenttxt"));
        assertEquals("ESUN PLA+", ((TextView) row.findViewById(R.id.lblListItem)).getText().toString());
        List<String> ads = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            // Keeps the first word of each message, dropping the ad unit id after it; the expected
            // order is a show followed by a fresh load.
            ads.add(item.msg.split(" ")[0]);
        }
        assertEquals("[shown, loaded]", ads.toString());
    }

    private AlertDialog openSearch() {
        // The floating button builds and shows the search dialog; getLatestAlertDialog fetches the
        // one just shown.
        activity.findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Builds a fresh child view with no recycled row, so a ticked state read from it comes from
     * the adapter's data, not from a view that was clicked earlier.
     */
    private static CheckBox box(ExpandableListView searchlist, int group, int child) {
        return (CheckBox) searchlist.getExpandableListAdapter().getChildView(group, child, false, null, searchlist).findViewById(R.id.check1);
    }

    private void search(AlertDialog dialog) {
        dialog.findViewById(R.id.searchbtn).performClick();
        // The search button must also dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchShowsTheMatchingFilaments() {
        AlertDialog dialog = openSearch();
        ExpandableListView searchlist = (ExpandableListView) dialog.findViewById(R.id.searchlist);
        ExpandableListAdapter filters = searchlist.getExpandableListAdapter();
        // Filter groups in order: material with 23 boxes, look with 13, diameter with 4.
        assertEquals(3, filters.getGroupCount());
        assertEquals(23, filters.getChildrenCount(0));
        assertEquals(13, filters.getChildrenCount(1));
        assertEquals(4, filters.getChildrenCount(2));

        box(searchlist, 0, 1).performClick();   // PLA
        box(searchlist, 1, 0).performClick();   // Natural Colors
        box(searchlist, 2, 0).performClick();   // 1.75 mm
        assertTrue(box(searchlist, 0, 1).isChecked());
        assertFalse(box(searchlist, 0, 0).isChecked());
        search(dialog);

        List<String> rows = shown(catalogue);
        assertEquals("[ESUN,   ESUN PLA,   ESUN PLA+,   ESUN eA1-fill,   ESUN ColorChange, HATCHBOX,   HATCHBOX PLA]",
                rows.subList(0, 7).toString());
        // 14 brand titles and 20 filament rows; the toast counts only the filaments.
        assertEquals(14 + 20, rows.size());
        assertEquals("Found 20 filaments", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchWithNothingTickedFindsNothing() {
        search(openSearch());
        assertEquals(0, catalogue.getExpandableListAdapter().getGroupCount());
        assertEquals("Found 0 filaments", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void untickingABoxClearsItsFilter() {
        AlertDialog dialog = openSearch();
        ExpandableListView searchlist = (ExpandableListView) dialog.findViewById(R.id.searchlist);
        box(searchlist, 0, 1).performClick();
        box(searchlist, 1, 0).performClick();
        box(searchlist, 2, 0).performClick();
        // A second click unticks the box. With no diameter ticked, the material and look ticks
        // alone find nothing.
        box(searchlist, 2, 0).performClick();
        assertFalse(box(searchlist, 2, 0).isChecked());
        search(dialog);

        assertEquals(0, catalogue.getExpandableListAdapter().getGroupCount());
        assertEquals("Found 0 filaments", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFilamentNeedsItsMaterialItsLookAndItsDiameter() {
        // one box alone: 1.75 mm, Natural Colors, then COFFEE, Semi-Cryctalline, PET, PVA, ABS, Conductive, Epoxy Resin, PolyCarbonate
        int[][] boxes = {{2, 0}, {1, 0}, {0, 17}, {0, 18}, {0, 2}, {0, 11}, {0, 0}, {0, 19}, {0, 20}, {0, 6}};
        // Each pass ticks one box, searches, reopens the dialog and unticks the box again. The
        // loop keeps using the first dialog's list, so each untick acts on the same boxes the next
        // search reads.
        AlertDialog dialog = openSearch();
        ExpandableListView searchlist = (ExpandableListView) dialog.findViewById(R.id.searchlist);
        for (int[] one : boxes) {
            box(searchlist, one[0], one[1]).performClick();
            search(dialog);
            assertEquals("Found 0 filaments", ShadowToast.getTextOfLatestToast());
            openSearch();
            box(searchlist, one[0], one[1]).performClick();   // untick it again
        }

        // One box in each of the three groups is enough to get a match: here exactly one brand
        // with one filament.
        box(searchlist, 0, 19).performClick();   // Conductive
        box(searchlist, 1, 10).performClick();   // Only Black
        box(searchlist, 2, 3).performClick();    // 3.00 mm
        search(dialog);
        assertEquals("[ESUN,   ESUN eConductive]", shown(catalogue).toString());
    }
}
