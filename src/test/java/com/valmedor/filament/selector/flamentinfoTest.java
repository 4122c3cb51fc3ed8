/*
 * Launches flamentinfo with intents carrying a "filamenttxt" extra and reads, through
 * Robolectric's WebView shadow, the URL it loaded. The tests cover the intent from a real
 * catalogue tap, the expected page for every filament in the catalogue and in a search that ticks
 * every filter box, the cases of an unknown or missing extra, and the WebViewClient that drives a
 * loading dialog and keeps followed links inside the same WebView.
 */
package com.valmedor.filament.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class flamentinfoTest {

    private static WebView open(Intent intent) {
        // setup runs create through resume with this intent, so onCreate already sees the extra.
        flamentinfo info = Robolectric.buildActivity(flamentinfo.class, intent).setup().get();
        return (WebView) info.findViewById(R.id.filamentbrandwebview);
    }

    /**
     * Returns null when the activity never called loadUrl.
     */
    private static String pageOf(String filament) {
        return shadowOf(open(new Intent().putExtra("filamenttxt", filament))).getLastLoadedUrl();
    }

    @Test
    public void tappedFilamentOpensItsBrandPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Uses the catalogue's own tap helper, so the intent checked next is exactly the one
        // MainActivity started.
        MainActivityTest.tap((ExpandableListView) activity.findViewById(R.id.lvExp), 16, 0);   // "NinjaFlex 85A "

        Intent tapped = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://ninjatek.com", shadowOf(open(tapped)).getLastLoadedUrl());
    }

    @Test
    public void everyCatalogueAndSearchRowHasItsBrandPage() {
        Map<String, String> sites = new HashMap<String, String>();
        // Brand title and expected page, in pairs read at i and i + 1. Titles match exactly, so
        // titles that differ only in case have their own entries.
        String[] table = {
                "3dFilaPrint", "https://www.3dfilaprint.com", "3DFilaPrint", "https://www.3dfilaprint.com",
                "3D-FUEL", "https://www.3dfuel.com", "3DXTECH", "https://www.3dxtech.com",
                "3D PRIMA", "https://www.3dprima.com", "Avante", "https://www.avantetech.com",
                "ColorFabb", "https://colorfabb.com", "CraftUnique", "https://craftunique.com",
                "Chroma Strand Labs", "https://www.chromastrandlabs.com", "ESUN", "https://www.esun3d.com",
                "Fillamentum", "https://fillamentum.com", "Filaments CA", "https://filaments.ca",
                "FORMFUTURA", "https://www.formfutura.com", "HATCHBOX", "https://www.hatchbox3d.com",
                "IC3d", "https://www.ic3dprinters.com", "MAKERBOT", "https://www.makerbot.com",
                "MatterHackers", "https://www.matterhackers.com", "NinjaTek", "https://ninjatek.com",
                "Ninjatek", "https://ninjatek.com", "Ultimaker", "https://ultimaker.com",
                "POLYMAKER", "https://polymaker.com", "PC-Max", "https://polymaker.com",
                "Proto-pasta", "https://www.proto-pasta.com", "TAULMAN 3D", "https://taulman3d.com",
                "twoBEars", "https://www.twobears.de", "Verbatım", "https://www.verbatim.com",
                "Village Plastics", "https://www.villageplastics.com"};
        for (int i = 0; i < table.length; i += 2) {
            sites.put(table[i], table[i + 1]);
        }

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ExpandableListView catalogue = (ExpandableListView) activity.findViewById(R.id.lvExp);
        Map<String, String> expected = new HashMap<String, String>();
        collect(catalogue.getExpandableListAdapter(), sites, expected);

        activity.findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ExpandableListView searchlist = (ExpandableListView) dialog.findViewById(R.id.searchlist);
        ExpandableListAdapter filters = searchlist.getExpandableListAdapter();
        // Ticking every box in every filter group gives the widest search, whose brand titles may
        // differ from the catalogue's; collecting both lists covers filaments shown only in one of
        // them.
        for (int g = 0; g < filters.getGroupCount(); g++) {
            for (int c = 0; c < filters.getChildrenCount(g); c++) {
                filters.getChildView(g, c, false, null, searchlist).findViewById(R.id.check1).performClick();
            }
        }
        dialog.findViewById(R.id.searchbtn).performClick();
        collect(catalogue.getExpandableListAdapter(), sites, expected);

        // 160 distinct filament names across both lists. A name seen twice is kept once, and the
        // later brand's page replaces the earlier one.
        assertEquals(160, expected.size());
        for (Map.Entry<String, String> row : expected.entrySet()) {
            // The filament name is the failure message, so a failing row names itself; a title
            // missing from the table gives null, which then expects no page at all.
            assertEquals(row.getKey(), row.getValue(), pageOf(row.getKey()));
        }
    }

    private static void collect(ExpandableListAdapter adapter, Map<String, String> sites, Map<String, String> expected) {
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // Keyed by the filament row's text, with the page looked up through its group's
                // title.
                expected.put((String) adapter.getChild(g, c), sites.get((String) adapter.getGroup(g)));
            }
        }
    }

    @Test
    public void unknownOrMissingFilamentLoadsNothing() {
        assertNull(pageOf("No such filament"));
        // An intent with no extra must also leave the WebView without a loaded page.
        assertNull(shadowOf(open(new Intent())).getLastLoadedUrl());
    }

    @Test
    public void loadingDialogFollowsThePageAndLinksStayInside() {
        WebView page = open(new Intent().putExtra("filamenttxt", "ESUN PLA"));
        WebViewClient client = shadowOf(page).getWebViewClient();

        // Calls the client directly, as the WebView would; onPageStarted is expected to show a
        // dialog, and onPageFinished to dismiss it.
        client.onPageStarted(page, "https://www.esun3d.com", null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        client.onPageFinished(page, "https://www.esun3d.com");
        assertFalse(loading.isShowing());

        // Returning true means the client took the link itself, and it loaded the URL in the same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://www.esun3d.com/pla"));
        assertEquals("https://www.esun3d.com/pla", shadowOf(page).getLastLoadedUrl());
    }
}
