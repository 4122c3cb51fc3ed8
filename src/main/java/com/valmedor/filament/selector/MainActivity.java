/*
 * Builds a filament browser screen with two parts: a fixed catalogue of brands and products in an
 * expandable list, and a search dialog with material, appearance and diameter checkboxes that set
 * forty "0"/"1" string flags on the activity. ColorAdapter draws the dialog rows and writes the
 * matching flag each time a checkbox is clicked. The dialog's search button calls searchlistdata,
 * which tests hand-written rules against those flags and swaps the main list to the matching
 * products, grouped by brand. Tapping a product row, in the catalogue or in the results, shows the
 * interstitial ad if one is loaded and opens flamentinfo with the row's text. The flags are the
 * only state the dialog and the search share, and they keep their values across searches until a
 * box is unchecked.
 */
package com.valmedor.filament.selector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity
{

    /**
     * Material flags hold one value per row of the materials group (group 0), in row order, where
     * "1" means checked and "0" means unchecked. ColorAdapter reads and writes them through a key
     * built from the group index and the row index, and searchlistdata reads them. This flag is
     * the ABS row, row 0, key "00".
     */
    private String ma01 = "0";
    /**
     * PLA row, key "01". More rules in searchlistdata test this flag than any other material flag.
     */
    private String ma02 = "0";
    /**
     * PET row, key "02". Only the XT-CF20 and eBamboo rules read it.
     */
    private String ma03 = "0";
    /**
     * PETG row, key "03".
     */
    private String ma04 = "0";
    /**
     * RYNO row, key "04". Only the MH PRO RYNO rule reads it.
     */
    private String ma05 = "0";
    /**
     * NYLON row, key "05".
     */
    private String ma06 = "0";
    /**
     * PolyCarbonate row, key "06".
     */
    private String ma07 = "0";
    /**
     * PCL row, key "07". Only the ESUN eMATE rule reads it.
     */
    private String ma08 = "0";
    /**
     * ELASTIC row, key "08".
     */
    private String ma09 = "0";
    /**
     * TPU row, key "09".
     */
    private String ma10 = "0";
    /**
     * ASA row, the eleventh row. Its key "010" joins group "0" with row "10", so it has three
     * characters.
     */
    private String ma11 = "0";
    /**
     * PVA row, key "011".
     */
    private String ma12 = "0";
    /**
     * HEMP row, key "012". Only the 3D FUEL ENTWINED rule reads it.
     */
    private String ma13 = "0";
    /**
     * HIPS row, key "013".
     */
    private String ma14 = "0";
    /**
     * Flame Retardant row, key "014". Only the PRIMASELECT Flame Retardant rule reads it.
     */
    private String ma15 = "0";
    /**
     * CPE row, key "015". Only the Ultimaker CPE rule reads it.
     */
    private String ma16 = "0";
    /**
     * BEER Based row, key "016". Only the 3D FUEL Buzzed Beer rule reads it.
     */
    private String ma17 = "0";
    /**
     * COFFEE Based row, key "017". Only the 3D FUEL Woundup - COFFEE rule reads it.
     */
    private String ma18 = "0";
    /**
     * Semi-Cryctalline Polymer row, key "018". Only the ESUN ePEEK rule reads it.
     */
    private String ma19 = "0";
    /**
     * Conductive row, key "019". Only the ESUN eConductive rule reads it.
     */
    private String ma20 = "0";
    /**
     * Epoxy Resin row, key "020". It is read by the two eRESIN rules, which test no diameter at
     * all.
     */
    private String ma21 = "0";
    /**
     * PP row, key "021". Only the FILAPRINT PolyPropylene rule reads it.
     */
    private String ma22 = "0";
    /**
     * PolyAmide row, the last material row, key "022". It is read by the PA-CF, PA NEAT and PAPC
     * rules.
     */
    private String ma23 = "0";

    /**
     * Appearance flags follow the row order of group 1, with keys "10" to "112". This one is
     * Natural Colors, which most rules in searchlistdata require.
     */
    private String fa01 = "0";
    /**
     * Brass row, key "11".
     */
    private String fa02 = "0";
    /**
     * Copper row, key "12".
     */
    private String fa03 = "0";
    /**
     * Bronze row, key "13".
     */
    private String fa04 = "0";
    /**
     * Carbon Fiber row, key "14".
     */
    private String fa05 = "0";
    /**
     * Wood row, key "15".
     */
    private String fa06 = "0";
    /**
     * Steel row, key "16". Only the ESUN eSteel and COLORFABB STEELFILL rules read it.
     */
    private String fa07 = "0";
    /**
     * Transparent row, key "17".
     */
    private String fa08 = "0";
    /**
     * Glow row, key "18". Only the GLOWFILL and EASYCORK rules read it.
     */
    private String fa09 = "0";
    /**
     * Cork row, key "19".
     */
    private String fa10 = "0";
    /**
     * Only Black row, key "110".
     */
    private String fa11 = "0";
    /**
     * Only White row, key "111".
     */
    private String fa12 = "0";
    /**
     * Coffee row, key "112". Only the Woundup - COFFEE rule reads it.
     */
    private String fa13 = "0";

    /**
     * Diameter flags cover group 2, keys "20" to "23", and this one is 1.75 mm. Every rule except
     * the two eRESIN ones tests at least one diameter flag, so with no diameter checked a search
     * can match only those two.
     */
    private String fd01 = "0";
    /**
     * 2.85 mm row, key "21".
     */
    private String fd02 = "0";
    /**
     * 2.90 mm row, key "22". Only the IC3D ABS and Ultimaker TPU 95A rules read it.
     */
    private String fd03 = "0";
    /**
     * 3.00 mm row, key "23".
     */
    private String fd04 = "0";


    /**
     * Tag for the debug log written in onContentChanged.
     */
    private static final String LOG_TAG = "3D Filament Searcher";
    private AlertDialog.Builder searchbuilder;
    /**
     * Built once in onCreate and then reused. The FAB shows it and the search button dismisses it,
     * so its checkbox rows and the flags they set stay as they are between openings.
     */
    private AlertDialog alertDialog;
    /**
     * Adapter for the checklist inside the search dialog. It is created once, so its row objects
     * live as long as the activity.
     */
    private ColorAdapter expListAdapter;
    /**
     * Main list on the activity layout. It shows the catalogue first, and after each search it
     * shows that search's results.
     */
    ExpandableListView expListView;
    /**
     * The single interstitial ad. It is loaded at start, loaded again when closed, and requested
     * again after each product tap.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Adapter of the main list. prepareListData's data feeds it first, and every search replaces
     * it with a new one.
     */
    expandableListAdapter listAdapter;
    /**
     * Group headers of the main list, in display order. prepareListData and searchlistdata replace
     * the list with a new one instead of clearing it.
     */
    List<String> listDataHeader;
    /**
     * Maps each header string to its product names, so a group's children are found by the
     * header's exact text. Two groups with the same string would share one entry.
     */
    HashMap<String, List<String>> listDataChild;
    private ListView flamentlist;

    /**
     * Sets up the screen in dependency order: the ad, then the search dialog and its checklist,
     * then the main list and its listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look up the FAB and
        // the main list in it.
        setContentView(R.layout.activity_main);



        // The ad object is tied to this activity. The listener below starts the next load as soon
        // as an ad is closed, so one can be ready for the next product tap.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // First load at start. requestNewInterstitial skips the load if one is already loading or
        // loaded.
        requestNewInterstitial();


        // The dialog layout is inflated on its own with no parent, because the AlertDialog
        // supplies the container. Its checklist and button are therefore found through
        // alertLayout, not through the activity.
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.alert_searchlayout, null);
        ExpandableListView searchlist = (ExpandableListView) alertLayout.findViewById(R.id.searchlist);
        Button searchbtn = (Button) alertLayout.findViewById(R.id.searchbtn);


        searchbuilder = new AlertDialog.Builder(this);
        searchbuilder.setView(alertLayout);
        // Creating the dialog here, rather than on each FAB tap, keeps a single checklist whose
        // state persists between openings.
        alertDialog = searchbuilder.create();


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same dialog instance is shown each time, with the checkboxes as the user
                // left them.
                alertDialog.show();
            }
        });

        // Group order fixes the first character of each row key in ColorAdapter: materials are
        // "0", appearance is "1", diameter is "2".
        ArrayList<String> groups = new ArrayList<String>();
        groups.add(getResources().getString(R.string.filamentmaterial));
        groups.add(getResources().getString(R.string.filamentapearance));
        groups.add(getResources().getString(R.string.filamentdiameter));


        // A parallel list of row lists, where items.get(g) holds the rows of groups.get(g). The
        // adapter depends on both lists having the same length.
        ArrayList<ArrayList<color>> items = new ArrayList<ArrayList<color>>();

        ArrayList<color> materials = new ArrayList<color>();

        // Row order sets which flag each checkbox writes, because the row index becomes the second
        // part of the key. Inserting or reordering a row here shifts every later row onto another
        // flag. Each row starts with state false.
        materials.add(new color("ABS (Acrylonitrile Butadiene Styrene",false));
        materials.add(new color("PLA",false));
        materials.add(new color("PET",false));
        materials.add(new color("PETG",false));
        materials.add(new color("RYNO",false));
        materials.add(new color("NYLON",false));
        materials.add(new color("PolyCarbonate",false));
        materials.add(new color("PCL",false));
        materials.add(new color("ELASTIC",false));
        materials.add(new color("TPU (Thermoplastic)",false));
        materials.add(new color("ASA (Acrylonitrile Styrene Acrylate)",false));
        materials.add(new color("PVA (PolyVinyl Alcohol",false));
        materials.add(new color("HEMP",false));
        materials.add(new color("HIPS (High Impact Polystyrene)",false));
        materials.add(new color("Flame Retardant)",false));
        materials.add(new color("CPE (Copolyester)",false));
        materials.add(new color("BEER Based",false));
        materials.add(new color("COFFEE Based",false));
        materials.add(new color("Semi-Cryctalline Polymer",false));
        materials.add(new color("Conductive",false));
        materials.add(new color("Epoxy Resin",false));
        materials.add(new color("PP (Poly Propylene)",false));
        materials.add(new color("PolyAmide",false));

        items.add(materials);

        // Thirteen appearance rows, mapped in order to fa01 through fa13.
        ArrayList<color> filtercolors = new ArrayList<color>();
        filtercolors.add(new color("Natural Colors",false));
        filtercolors.add(new color("Brass",false));
        filtercolors.add(new color("Copper",false));
        filtercolors.add(new color("Bronze",false));
        filtercolors.add(new color("Carbon Fiber",false));
        filtercolors.add(new color("Wood",false));
        filtercolors.add(new color("Steel",false));
        filtercolors.add(new color("Transparent",false));
        filtercolors.add(new color("Glow",false));
        filtercolors.add(new color("Cork",false));
        filtercolors.add(new color("Only Black",false));
        filtercolors.add(new color("Only White",false));
        filtercolors.add(new color("Coffee",false));
        items.add(filtercolors);

        // Four diameter rows, mapped in order to fd01 through fd04.
        ArrayList<color> filterdiameter = new ArrayList<color>();
        filterdiameter.add(new color("1.75 mm",false));
        filterdiameter.add(new color("2.85 mm",false));
        filterdiameter.add(new color("2.90 mm",false));
        filterdiameter.add(new color("3.00 mm",false));
        items.add(filterdiameter);

        expListAdapter = new ColorAdapter( this, groups, items );
        searchlist.setAdapter(expListAdapter);
        // All three groups are expanded up front, so every checkbox is visible without tapping a
        // group header.
        searchlist.expandGroup(0);
        searchlist.expandGroup(1);
        searchlist.expandGroup(2);

        // A tap on the row body, outside the checkbox, toggles the checkbox in that row.
        searchlist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // check1 is the same CheckBox id that ColorAdapter binds. The null check skips
                // rows whose view lacks it.
                CheckBox cbx = (CheckBox) v.findViewById(R.id.check1);
                if(cbx != null){
                    cbx.toggle();
                }

                // Returning false tells the list the click was not fully handled.
                return false;
            }
        });

        // expListView is assigned a few lines further down, but this listener reads the field only
        // when clicked, after onCreate has finished.
        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // The cast selects ExpandableListView's setAdapter overload that takes an
                // ExpandableListAdapter, because a bare null would fit that one and the
                // ListAdapter one alike. Clearing first detaches the old data before
                // searchlistdata builds new lists.
                expListView.setAdapter((BaseExpandableListAdapter) null);
                // Rebuilds the headers and children from the current flags and sets a fresh
                // adapter on the main list.
                searchlistdata();
            }
        });


        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        // preparing list data
        prepareListData();
        // The starting catalogue uses the header list and map just built by prepareListData.
        listAdapter = new expandableListAdapter(this, listDataHeader, listDataChild);
        // setting list adapter
        expListView.setAdapter(listAdapter);


        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            // Returning false leaves expanding and collapsing a group to the list's default
            // behaviour.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Nothing happens when a group expands.
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            // Nothing happens when a group collapses.
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // The same handler serves the catalogue and the search results, because only the
            // adapter is swapped and the listener stays on the view.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The ad is shown only if a load has already finished. Otherwise navigation goes
                // ahead without an ad.
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                // lblListItem is the text view in the row layout used by expandableListAdapter.
                // Its text is the product name exactly as shown.
                TextView selection = (TextView) v.findViewById(R.id.lblListItem);

                Intent i = new Intent(getApplicationContext(),flamentinfo.class);
                // The row's displayed text is passed under the key "filamenttxt", so catalogue
                // names and search-result names are sent as written.
                i.putExtra("filamenttxt",String.valueOf(selection.getText()));
                startActivity(i);

                // This asks for the next ad after a possible show. If the ad was not shown because
                // it was still loading, the guard in requestNewInterstitial prevents a second
                // load.
                requestNewInterstitial();

                return false;
            }
        });
    }


    /**
     * Builds a new result tree from the flags. Each block pairs one product name with a test of
     * one material flag, one or more appearance flags and usually some diameter flags. A match
     * appends the name to its brand's list and, for the first match of that brand, appends the
     * brand header too. Headers therefore appear in the order brands first match, not
     * alphabetically. The method ends by giving the main list a new adapter and toasting the
     * number of names added.
     */
    private void searchlistdata(){

        // New objects are used each time, so results from an earlier search never carry over.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // One list per brand. A list enters the map only when its header is added, so brands with
        // no match take no part in the result.
        List<String> lsESUN = new ArrayList<String>();
        List<String> lsHachbox = new ArrayList<String>();
        List<String> Ic3d = new ArrayList<String>();
        List<String> lsColorFabb = new ArrayList<String>();
        List<String> lsPolymaker = new ArrayList<String>();
        List<String> lsChroma = new ArrayList<String>();
        List<String> lsprotopasta = new ArrayList<String>();
        List<String> lsVerbatim = new ArrayList<String>();
        List<String> lsFilaPrint = new ArrayList<String>();
        List<String> log3DFUEL = new ArrayList<String>();
        List<String> log3DXMAX = new ArrayList<String>();
        List<String> logAvante = new ArrayList<String>();
        List<String> lsFillamentum = new ArrayList<String>();
        List<String> lsMakerbot = new ArrayList<String>();
        List<String> logMatterhackers = new ArrayList<String>();
        List<String> lsNinjaTek = new ArrayList<String>();
        List<String> lsTAULMAN = new ArrayList<String>();
        List<String> lstwoBEars = new ArrayList<String>();
        List<String> lsVillage = new ArrayList<String>();
        List<String> logFormfutura = new ArrayList<String>();
        List<String> log3DPrima = new ArrayList<String>();
        List<String> logUltimaker = new ArrayList<String>();
        List<String> logCraftUnique = new ArrayList<String>();
        List<String> lsFilamentsca = new ArrayList<String>();
        List<String> lspcmax = new ArrayList<String>();

        // headerIndex always equals listDataHeader.size() before each header add. That is why
        // listDataHeader.get(headerIndex), called right after an add, returns the header just
        // added.
        int headerIndex = 0;
        // Counts names appended, one per matching block.
        int resultCount = 0;

        // a brand header is added only once, right before its first matching filament
        boolean headerESUN = true;
        // Brands that have more than one rule keep a flag that is true until their header has been
        // added, so the header is added once, before the first matching name.
        boolean headerColorFabb = true;
        boolean headerPolymaker = true;
        boolean headerVillage = true;
        boolean headerNinjaTek = true;
        boolean headerFilaPrint = true;
        boolean header3DFUEL = true;
        boolean headerMatterhackers = true;
        boolean headerFormfutura = true;
        boolean header3DPrima = true;
        boolean headerUltimaker = true;
        boolean headerCraftUnique = true;

        // ESUN's first rule adds the header without checking headerESUN, since the flag is still
        // true here. Example: with PLA, Natural Colors and 1.75 mm checked, ESUN gets PLA, PLA+,
        // eA1-fill and ColorChange. The search then ends with 14 headers and a toast count of 20.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            listDataHeader.add("ESUN");                                                     //ma02=1 fa01=1 (fd01=1 || fd04=1)
            // The map stores lsESUN itself, so names added to it by later blocks show up under the
            // same header.
            listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
            headerIndex++;
            headerESUN = false;
            lsESUN.add("ESUN PLA");
            resultCount++;
        }
        // Same test as ESUN PLA, so both names appear together. From this block on, ESUN's header
        // is added only if no earlier ESUN rule matched.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN PLA+");
            resultCount++;
        }
        // ESUN PVA needs PVA and Natural Colors at 1.75 or 3.00 mm.
        if (ma12.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN PVA");
            resultCount++;
        }
        // ESUN PETG needs PETG and Natural Colors at 1.75 or 3.00 mm.
        if (ma04.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN PETG");
            resultCount++;
        }
        // ESUN ePC needs PolyCarbonate and Natural Colors at 1.75 or 3.00 mm.
        if (ma07.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN ePC");
            resultCount++;
        }
        // ESUN ePA needs NYLON and Natural Colors at 1.75 or 3.00 mm.
        if (ma06.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN ePA");
            resultCount++;
        }
        // ePA-CF uses the same test as ePA, so the two match together.
        if (ma06.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN ePA-CF");
            resultCount++;
        }
        // ESUN ABS needs ABS and Natural Colors at 1.75 or 3.00 mm.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN ABS");
            resultCount++;
        }
        // This is the only ESUN rule that also accepts the 2.85 mm flag.
        if (ma06.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1") || fd02.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN ABS+");
            resultCount++;
        }
        if (ma06.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN HIPS");
            resultCount++;
        }
        // ESUN WOOD needs PLA with the Wood appearance at 1.75 or 3.00 mm.
        if (ma02.equals("1") && fa06.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN WOOD");
            resultCount++;
        }
        // ESUN eMATE needs PCL and Natural Colors at 1.75 or 3.00 mm.
        if (ma08.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN eMATE");
            resultCount++;
        }
        // ESUN eLASTIC needs ELASTIC and Natural Colors at 1.75 or 3.00 mm.
        if (ma09.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN eLASTIC");
            resultCount++;
        }
        // ESUN eCopper needs PLA with Copper at 1.75 or 3.00 mm.
        if (ma02.equals("1") && fa03.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN eCopper");
            resultCount++;
        }
        // ESUN eA1-fill needs PLA and Natural Colors at 1.75 or 3.00 mm.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN eA1-fill");
            resultCount++;
        }
        // ESUN Bronze needs PLA with Bronze at 1.75 or 3.00 mm.
        if (ma02.equals("1") && fa04.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN Bronze");
            resultCount++;
        }
        // ESUN eSteel needs PLA with Steel at 1.75 or 3.00 mm.
        if (ma02.equals("1") && fa07.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN eSteel");
            resultCount++;
        }
        // ESUN ColorChange needs PLA and Natural Colors at 1.75 or 3.00 mm.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN ColorChange");
            resultCount++;
        }
        // HATCHBOX has a single rule, so it needs no header flag: its only block adds the header
        // and the name together. It matches PLA and Natural Colors at 1.75 mm only.
        if (ma02.equals("1") && fa01.equals("1") && fd01.equals("1")){
            listDataHeader.add("HATCHBOX");                                                     //ma02=1 & fa01=1 & fd01=1
            listDataChild.put(listDataHeader.get(headerIndex), lsHachbox);
            headerIndex++;
            lsHachbox.add("HATCHBOX PLA");
            resultCount++;
        }
        // IC3d's single rule matches ABS and Natural Colors at 1.75 or 2.90 mm.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd03.equals("1"))){
            listDataHeader.add("IC3d");                                                     //ma01=1 & fa01=1 & (fd01=1 || fd03=1)
            listDataChild.put(listDataHeader.get(headerIndex), Ic3d);
            headerIndex++;
            Ic3d.add("IC3D ABS");
            resultCount++;
        }
        // ColorFabb's first rule adds its header directly and clears headerColorFabb. It matches
        // PLA and Natural Colors at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            listDataHeader.add("ColorFabb");                                                     //ma02=1 & fa01=1 & (fd01=1 || fd02=1)
            listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
            headerIndex++;
            headerColorFabb = false;
            lsColorFabb.add("COLORFABB PLA ECONOMY");
            resultCount++;
        }
        // WOODFILL needs PLA with Wood at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa06.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB WOODFILL");
            resultCount++;
        }
        // BRONZEFILL needs PLA with Bronze at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa04.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB BRONZEFILL");
            resultCount++;
        }
        // BRASSFILL needs PLA with Brass at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa02.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB BRASSFILL");
            resultCount++;
        }
        // STEELFILL needs PLA with Steel at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa07.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB STEELFILL");
            resultCount++;
        }
        // POLYMAKER's first rule adds its header directly and clears headerPolymaker. It matches
        // PLA and Natural Colors at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            listDataHeader.add("POLYMAKER");                                                     //ma02=1 & fa01=1 & (fd01=1 || fd02=1)
            listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
            headerIndex++;
            headerPolymaker = false;
            lsPolymaker.add("POLYMAKER PolyMAX PLA");
            resultCount++;
        }
        // Chroma Strand Labs' single rule needs PETG and Natural Colors at 3.00 mm only.
        if (ma04.equals("1") && fa01.equals("1") && fd04.equals("1")){
            listDataHeader.add("Chroma Strand Labs");                                                     //ma04=1 & fa01=1 & (fd04=1)
            listDataChild.put(listDataHeader.get(headerIndex), lsChroma);
            headerIndex++;
            lsChroma.add("inova-2008");
            resultCount++;
        }
        // Village Plastics' first rule adds its header directly and clears headerVillage. It
        // matches ABS and Natural Colors at 1.75 or 3.00 mm.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            listDataHeader.add("Village Plastics");                                                     //ma01=1 & fa01=1 & (fd01=1 || fd04=1)
            listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
            headerIndex++;
            headerVillage = false;
            lsVillage.add("VILLAGEPLASTIC ABS");
            resultCount++;
        }
        // TAULMAN 3D's single rule needs NYLON and Natural Colors at 1.75 or 2.85 mm.
        if (ma06.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            listDataHeader.add("TAULMAN 3D");                                                     //ma06=1 & fa01=1 & (fd01=1 || fd02=1)
            listDataChild.put(listDataHeader.get(headerIndex), lsTAULMAN);
            headerIndex++;
            lsTAULMAN.add("Alloy910");
            resultCount++;
        }
        // twoBEars' single rule needs PLA and Natural Colors at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            listDataHeader.add("twoBEars");                                                     //ma02=1 & fa01=1 & (fd01=1 || fd02=1)
            listDataChild.put(listDataHeader.get(headerIndex), lstwoBEars);
            headerIndex++;
            lstwoBEars.add("bioFila Linen");
            resultCount++;
        }
        // Proto-pasta's single rule needs PLA and Natural Colors at 2.85 mm only.
        if (ma02.equals("1") && fa01.equals("1") && fd02.equals("1")){
            listDataHeader.add("Proto-pasta");                                                     //ma02=1 & fa01=1 & fd02=1
            listDataChild.put(listDataHeader.get(headerIndex), lsprotopasta);
            headerIndex++;
            lsprotopasta.add("Coffee PLA");
            resultCount++;
        }
        // NinjaTek's first rule adds its header directly and clears headerNinjaTek. It matches
        // ELASTIC and Natural Colors at 1.75 or 3.00 mm.
        if (ma09.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            listDataHeader.add("NinjaTek");                                                     //ma09=1 & fa01=1 & (fd01=1 || fd04=1)
            listDataChild.put(listDataHeader.get(headerIndex), lsNinjaTek);
            headerIndex++;
            headerNinjaTek = false;
            lsNinjaTek.add("NinjaFlex 85A");
            resultCount++;
        }
        // Verbatım's single rule needs PLA and Natural Colors at 1.75 or 3.00 mm.
        if (ma02.equals("1") && fa01.equals("1") &&(fd01.equals("1") || fd04.equals("1"))){
            listDataHeader.add("Verbatım");                                                     //ma02=1 & fa01=1 & (fd01=1 || fd04=1)
            listDataChild.put(listDataHeader.get(headerIndex), lsVerbatim);
            headerIndex++;
            lsVerbatim.add("VERBATIM PLA");
            resultCount++;
        }
        // MAKERBOT's single rule needs PLA and Natural Colors at 1.75 mm only.
        if (ma02.equals("1") && fa01.equals("1") && fd01.equals("1")){
            listDataHeader.add("MAKERBOT");                                                     //ma02=1 & fa01=1 & fd01=1
            listDataChild.put(listDataHeader.get(headerIndex), lsMakerbot);
            headerIndex++;
            lsMakerbot.add("MAKERBOT PLA");
            resultCount++;
        }
        // Fillamentum's single rule needs PLA and Natural Colors at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            listDataHeader.add("Fillamentum");                                                     //ma02=1 & fa01=1 & (fd01=1 || fd02=1)
            listDataChild.put(listDataHeader.get(headerIndex), lsFillamentum);
            headerIndex++;
            lsFillamentum.add("PLA Extrafill");
            resultCount++;
        }
        // 3dFilaPrint's first rule adds its header directly and clears headerFilaPrint. It matches
        // ABS and Natural Colors at 1.75 mm only.
        if (ma01.equals("1") && fa01.equals("1") && fd01.equals("1")){
            listDataHeader.add("3dFilaPrint");                                                     //ma01=1 & fa01=1 & fd01=1
            listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
            headerIndex++;
            headerFilaPrint = false;
            lsFilaPrint.add("FILAPRINT ABS X");
            resultCount++;
        }
        // 3D-FUEL's first rule adds its header directly and clears header3DFUEL. It matches PLA
        // and Natural Colors at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            listDataHeader.add("3D-FUEL");                                                     //ma02=1 & fa01=1 & (fd01=1 || fd02=1)
            listDataChild.put(listDataHeader.get(headerIndex), log3DFUEL);
            headerIndex++;
            header3DFUEL = false;
            log3DFUEL.add("APLA Daffodil");
            resultCount++;
        }
        // 3DXTECH's single rule needs PETG with Carbon Fiber at 1.75 mm.
        if (ma04.equals("1") && fa05.equals("1") && fd01.equals("1")){
            listDataHeader.add("3DXTECH");                                                     //ma04=1 & fa05=1 & fd01=1
            listDataChild.put(listDataHeader.get(headerIndex), log3DXMAX);
            headerIndex++;
            log3DXMAX.add("3DXMAX Carbon Fibre PETG");
            resultCount++;
        }
        // Avante's single rule needs NYLON and Natural Colors at 1.75 mm.
        if (ma06.equals("1") && fa01.equals("1") && fd01.equals("1")){
            listDataHeader.add("Avante");                                                     //ma06=1 & fa01=1 & fd01=1
            listDataChild.put(listDataHeader.get(headerIndex), logAvante);
            headerIndex++;
            logAvante.add("AVANTE FilaOne");
            resultCount++;
        }
        // MatterHackers' first rule adds its header directly and clears headerMatterhackers. It
        // matches PLA and Natural Colors at 1.75 or 3.00 mm.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            listDataHeader.add("MatterHackers");                                                     //ma02=1 & fa01=1 & (fd01=1 || fd04=1)
            listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
            headerIndex++;
            headerMatterhackers = false;
            logMatterhackers.add("MH PRO PLA");
            resultCount++;
        }
        // MH PRO ABS needs ABS and Natural Colors at 1.75 or 3.00 mm.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerMatterhackers){
                listDataHeader.add("MatterHackers");
                listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
                headerIndex++;
                headerMatterhackers = false;
            }
            logMatterhackers.add("MH PRO ABS");
            resultCount++;
        }
        // Same test as MH PRO ABS, so both ABS names appear together.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerMatterhackers){
                listDataHeader.add("MatterHackers");
                listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
                headerIndex++;
                headerMatterhackers = false;
            }
            logMatterhackers.add("MH Build Series ABS");
            resultCount++;
        }
        // MH Build Series PLA has the same test as MH PRO PLA.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerMatterhackers){
                listDataHeader.add("MatterHackers");
                listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
                headerIndex++;
                headerMatterhackers = false;
            }
            logMatterhackers.add("MH Build Series PLA");
            resultCount++;
        }
        // MH Build Series PETG needs PETG and Natural Colors at 1.75 or 3.00 mm.
        if (ma04.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerMatterhackers){
                listDataHeader.add("MatterHackers");
                listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
                headerIndex++;
                headerMatterhackers = false;
            }
            logMatterhackers.add("MH Build Series PETG");
            resultCount++;
        }
        // MH PRO PETG has the same test as the Build Series PETG block.
        if (ma04.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerMatterhackers){
                listDataHeader.add("MatterHackers");
                listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
                headerIndex++;
                headerMatterhackers = false;
            }
            logMatterhackers.add("MH PRO PETG");
            resultCount++;
        }
        // MH PRO FLEX needs ELASTIC and Natural Colors at 1.75 or 3.00 mm.
        if (ma09.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerMatterhackers){
                listDataHeader.add("MatterHackers");
                listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
                headerIndex++;
                headerMatterhackers = false;
            }
            logMatterhackers.add("MH PRO FLEX");
            resultCount++;
        }
        // MH PRO NYLON needs NYLON and Natural Colors at 1.75 or 3.00 mm.
        if (ma06.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerMatterhackers){
                listDataHeader.add("MatterHackers");
                listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
                headerIndex++;
                headerMatterhackers = false;
            }
            logMatterhackers.add("MH PRO NYLON");
            resultCount++;
        }
        // MH PRO RYNO is the only rule that reads the RYNO flag.
        if (ma05.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerMatterhackers){
                listDataHeader.add("MatterHackers");
                listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
                headerIndex++;
                headerMatterhackers = false;
            }
            logMatterhackers.add("MH PRO RYNO");
            resultCount++;
        }
        // MH PRO NYLONX has the same test as MH PRO NYLON.
        if (ma06.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerMatterhackers){
                listDataHeader.add("MatterHackers");
                listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
                headerIndex++;
                headerMatterhackers = false;
            }
            logMatterhackers.add("MH PRO NYLONX");
            resultCount++;
        }
        // MH PRO TPU needs TPU and Natural Colors at 1.75 or 3.00 mm.
        if (ma10.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerMatterhackers){
                listDataHeader.add("MatterHackers");
                listDataChild.put(listDataHeader.get(headerIndex), logMatterhackers);
                headerIndex++;
                headerMatterhackers = false;
            }
            logMatterhackers.add("MH PRO TPU");
            resultCount++;
        }
        // ColorFabb rules start again here, after other brands. If the first ColorFabb rule did
        // not match, the header is added at this later position, so it lands after any headers
        // added in between.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB PLA");
            resultCount++;
        }
        // XT-CLEAR needs PLA with Transparent at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa08.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB XT-CLEAR");
            resultCount++;
        }
        // XT-CF20 needs PET with Carbon Fiber at 1.75 or 2.85 mm.
        if (ma03.equals("1") && fa05.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB XT-CF20");
            resultCount++;
        }
        // GLOWFILL needs PLA with Glow at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa09.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB GLOWFILL");
            resultCount++;
        }
        // CORKFILL needs PLA with Cork at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa10.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB CORKFILL");
            resultCount++;
        }
        // FORMFUTURA's first rule adds its header directly and clears headerFormfutura. It matches
        // ABS and Natural Colors at 1.75 or 2.85 mm.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            listDataHeader.add("FORMFUTURA");
            listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
            headerIndex++;
            headerFormfutura = false;
            logFormfutura.add("FORMFUTURA ABSpro");
            resultCount++;
        }
        // APPOLLO X needs ASA and Natural Colors at 1.75 or 2.85 mm.
        if (ma11.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA APPOLLO X");
            resultCount++;
        }
        // AQUASOLVE needs PVA and Natural Colors at 1.75 or 2.85 mm. ATLAS below has the same
        // test.
        if (ma12.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA AQUASOLVE");
            resultCount++;
        }
        if (ma12.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA ATLAS");
            resultCount++;
        }
        // CARBONFILL needs PETG with Carbon Fiber at 1.75 or 2.85 mm.
        if (ma04.equals("1") && fa05.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA CARBONFILL");
            resultCount++;
        }
        // CLEARSCENT ABS has the same test as ABSpro.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA CLEARSCENT ABS");
            resultCount++;
        }
        // CRYSTAL FLEX needs ELASTIC with Transparent at 1.75 or 2.85 mm.
        if (ma09.equals("1") && fa08.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA CRYSTAL FLEX");
            resultCount++;
        }
        if (ma02.equals("1") && fa09.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA EASYCORK");
            resultCount++;
        }
        // EASYFILL ABS has the same test as ABSpro.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA EASYFILL ABS");
            resultCount++;
        }
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA EASYFILL HIPS");
            resultCount++;
        }
        // EASYFILL PLA needs PLA and Natural Colors at 1.75 or 2.85 mm. When FORMFUTURA has no ABS
        // match, its header is first added here.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA EASYFILL PLA");
            resultCount++;
        }
        // The three EASYWOOD blocks share one test, PLA with Wood at 1.75 or 2.85 mm, so they
        // match together.
        if (ma02.equals("1") && fa06.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA EASYWOOD WILLOW");
            resultCount++;
        }
        if (ma02.equals("1") && fa06.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA EASYWOOD PINE");
            resultCount++;
        }
        if (ma02.equals("1") && fa06.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFormfutura){
                listDataHeader.add("FORMFUTURA");
                listDataChild.put(listDataHeader.get(headerIndex), logFormfutura);
                headerIndex++;
                headerFormfutura = false;
            }
            logFormfutura.add("FORMFUTURA EASYWOOD OLIVE");
            resultCount++;
        }
        // ENTWINED needs HEMP and Natural Colors at 1.75 mm. If APLA Daffodil did not match,
        // 3D-FUEL's header first appears here, after many other brands.
        if (ma13.equals("1") && fa01.equals("1") && fd01.equals("1")){
            if (header3DFUEL){
                listDataHeader.add("3D-FUEL");
                listDataChild.put(listDataHeader.get(headerIndex), log3DFUEL);
                headerIndex++;
                header3DFUEL = false;
            }
            log3DFUEL.add("3D FUEL ENTWINED");
            resultCount++;
        }
        // FILAPRINT CARBON FIBRE PETG needs PETG with Carbon Fiber at 1.75 or 2.85 mm.
        if (ma04.equals("1") && fa05.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFilaPrint){
                listDataHeader.add("3dFilaPrint");
                listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
                headerIndex++;
                headerFilaPrint = false;
            }
            lsFilaPrint.add("FILAPRINT CARBON FIBRE PETG");
            resultCount++;
        }
        if (ma04.equals("1") && fa05.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFilaPrint){
                listDataHeader.add("3dFilaPrint");
                listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
                headerIndex++;
                headerFilaPrint = false;
            }
            lsFilaPrint.add("FILAPRINT CARBON FIBRE PETG");
            resultCount++;
        }
        // 3D PRIMA's first rule adds its header directly and clears header3DPrima. It matches ASA
        // and Natural Colors at 1.75 or 2.85 mm.
        if (ma11.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            listDataHeader.add("3D PRIMA");
            listDataChild.put(listDataHeader.get(headerIndex), log3DPrima);
            headerIndex++;
            header3DPrima = false;
            log3DPrima.add("PRIMASELECT ASA+");
            resultCount++;
        }
        // PRIMAVALUE PLA needs PLA and Natural Colors at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (header3DPrima){
                listDataHeader.add("3D PRIMA");
                listDataChild.put(listDataHeader.get(headerIndex), log3DPrima);
                headerIndex++;
                header3DPrima = false;
            }
            log3DPrima.add("PRIMAVALUE PLA");
            resultCount++;
        }
        // PRIMASELECT HIPS needs HIPS with Transparent at 1.75 or 2.85 mm.
        if (ma14.equals("1") && fa08.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (header3DPrima){
                listDataHeader.add("3D PRIMA");
                listDataChild.put(listDataHeader.get(headerIndex), log3DPrima);
                headerIndex++;
                header3DPrima = false;
            }
            log3DPrima.add("PRIMASELECT HIPS");
            resultCount++;
        }
        // The three ABS names of 3D PRIMA share one test, ABS and Natural Colors at 1.75 or 2.85
        // mm.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (header3DPrima){
                listDataHeader.add("3D PRIMA");
                listDataChild.put(listDataHeader.get(headerIndex), log3DPrima);
                headerIndex++;
                header3DPrima = false;
            }
            log3DPrima.add("PRIMAVALUE ABS");
            resultCount++;
        }
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (header3DPrima){
                listDataHeader.add("3D PRIMA");
                listDataChild.put(listDataHeader.get(headerIndex), log3DPrima);
                headerIndex++;
                header3DPrima = false;
            }
            log3DPrima.add("PRIMASELECT ABS");
            resultCount++;
        }
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (header3DPrima){
                listDataHeader.add("3D PRIMA");
                listDataChild.put(listDataHeader.get(headerIndex), log3DPrima);
                headerIndex++;
                header3DPrima = false;
            }
            log3DPrima.add("PRIMASELECT ABS+");
            resultCount++;
        }
        // PRIMASELECT Flame Retardant is the only rule that reads the Flame Retardant flag.
        if (ma15.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (header3DPrima){
                listDataHeader.add("3D PRIMA");
                listDataChild.put(listDataHeader.get(headerIndex), log3DPrima);
                headerIndex++;
                header3DPrima = false;
            }
            log3DPrima.add("PRIMASELECT Flame Retardant");
            resultCount++;
        }
        // Ultimaker's first rule adds its header directly and clears headerUltimaker. It needs
        // NYLON with either Transparent or Cork, at 2.85 mm only; either appearance flag is
        // enough.
        if (ma06.equals("1") && (fa08.equals("1") || fa10.equals("1")) && fd02.equals("1")){
            listDataHeader.add("Ultimaker");
            listDataChild.put(listDataHeader.get(headerIndex), logUltimaker);
            headerIndex++;
            headerUltimaker = false;
            logUltimaker.add("Ultimaker NYLON");
            resultCount++;
        }
        // Ultimaker PLA needs PLA and Natural Colors at 2.85 mm only. Tough-PLA below has the same
        // test.
        if (ma02.equals("1") && fa01.equals("1") && fd02.equals("1")){
            if (headerUltimaker){
                listDataHeader.add("Ultimaker");
                listDataChild.put(listDataHeader.get(headerIndex), logUltimaker);
                headerIndex++;
                headerUltimaker = false;
            }
            logUltimaker.add("Ultimaker PLA");
            resultCount++;
        }
        if (ma02.equals("1") && fa01.equals("1") && fd02.equals("1")){
            if (headerUltimaker){
                listDataHeader.add("Ultimaker");
                listDataChild.put(listDataHeader.get(headerIndex), logUltimaker);
                headerIndex++;
                headerUltimaker = false;
            }
            logUltimaker.add("Ultimaker Tough-PLA");
            resultCount++;
        }
        // Ultimaker ABS needs ABS and Natural Colors at 2.85 mm only.
        if (ma01.equals("1") && fa01.equals("1") && fd02.equals("1")){
            if (headerUltimaker){
                listDataHeader.add("Ultimaker");
                listDataChild.put(listDataHeader.get(headerIndex), logUltimaker);
                headerIndex++;
                headerUltimaker = false;
            }
            logUltimaker.add("Ultimaker ABS");
            resultCount++;
        }
        // Ultimaker CPE is the only rule that reads the CPE flag.
        if (ma16.equals("1") && fa01.equals("1") && fd02.equals("1")){
            if (headerUltimaker){
                listDataHeader.add("Ultimaker");
                listDataChild.put(listDataHeader.get(headerIndex), logUltimaker);
                headerIndex++;
                headerUltimaker = false;
            }
            logUltimaker.add("Ultimaker CPE");
            resultCount++;
        }
        // Ultimaker PVA needs PVA with Only White at 2.85 mm.
        if (ma12.equals("1") && fa12.equals("1") && fd02.equals("1")){
            if (headerUltimaker){
                listDataHeader.add("Ultimaker");
                listDataChild.put(listDataHeader.get(headerIndex), logUltimaker);
                headerIndex++;
                headerUltimaker = false;
            }
            logUltimaker.add("Ultimaker PVA");
            resultCount++;
        }
        // Ultimaker PC needs PolyCarbonate with any of Transparent, Only Black or Only White, at
        // 2.85 mm.
        if (ma07.equals("1") && (fa08.equals("1") || fa11.equals("1") || fa12.equals("1")) && fd02.equals("1")){
            if (headerUltimaker){
                listDataHeader.add("Ultimaker");
                listDataChild.put(listDataHeader.get(headerIndex), logUltimaker);
                headerIndex++;
                headerUltimaker = false;
            }
            logUltimaker.add("Ultimaker PC");
            resultCount++;
        }
        // Ultimaker TPU 95A needs TPU and Natural Colors at 2.90 mm only.
        if (ma10.equals("1") && fa01.equals("1") && fd03.equals("1")){
            if (headerUltimaker){
                listDataHeader.add("Ultimaker");
                listDataChild.put(listDataHeader.get(headerIndex), logUltimaker);
                headerIndex++;
                headerUltimaker = false;
            }
            logUltimaker.add("Ultimaker TPU 95A");
            resultCount++;
        }
        // CraftUnique's first rule adds its header directly and clears headerCraftUnique. It
        // matches PLA and Natural Colors at 1.75 mm only.
        if (ma02.equals("1") && fa01.equals("1") && fd01.equals("1")){
            listDataHeader.add("CraftUnique");
            listDataChild.put(listDataHeader.get(headerIndex), logCraftUnique);
            headerIndex++;
            headerCraftUnique = false;
            logCraftUnique.add("CraftUnique PLA");
            resultCount++;
        }
        // PLA Extra needs PLA with any of Bronze, Copper, Wood or Brass, at 1.75 mm.
        if (ma02.equals("1") && (fa04.equals("1") || fa03.equals("1") || fa06.equals("1") || fa02.equals("1")) && fd01.equals("1")){
            if (headerCraftUnique){
                listDataHeader.add("CraftUnique");
                listDataChild.put(listDataHeader.get(headerIndex), logCraftUnique);
                headerIndex++;
                headerCraftUnique = false;
            }
            logCraftUnique.add("CraftUnique PLA Extra");
            resultCount++;
        }
        // CraftUnique ABS and ABS Zero share one test, ABS and Natural Colors at 1.75 mm.
        if (ma01.equals("1") && fa01.equals("1") && fd01.equals("1")){
            if (headerCraftUnique){
                listDataHeader.add("CraftUnique");
                listDataChild.put(listDataHeader.get(headerIndex), logCraftUnique);
                headerIndex++;
                headerCraftUnique = false;
            }
            logCraftUnique.add("CraftUnique ABS");
            resultCount++;
        }
        if (ma01.equals("1") && fa01.equals("1") && fd01.equals("1")){
            if (headerCraftUnique){
                listDataHeader.add("CraftUnique");
                listDataChild.put(listDataHeader.get(headerIndex), logCraftUnique);
                headerIndex++;
                headerCraftUnique = false;
            }
            logCraftUnique.add("CraftUnique ABS Zero");
            resultCount++;
        }
        // CraftUnique PET-G needs PETG and Natural Colors at 1.75 mm.
        if (ma04.equals("1") && fa01.equals("1") && fd01.equals("1")){
            if (headerCraftUnique){
                listDataHeader.add("CraftUnique");
                listDataChild.put(listDataHeader.get(headerIndex), logCraftUnique);
                headerIndex++;
                headerCraftUnique = false;
            }
            logCraftUnique.add("CraftUnique PET-G");
            resultCount++;
        }
        // CraftUnique HIPS needs HIPS with Only White at 1.75 mm.
        if (ma14.equals("1") && fa12.equals("1") && fd01.equals("1")){
            if (headerCraftUnique){
                listDataHeader.add("CraftUnique");
                listDataChild.put(listDataHeader.get(headerIndex), logCraftUnique);
                headerIndex++;
                headerCraftUnique = false;
            }
            logCraftUnique.add("CraftUnique HIPS");
            resultCount++;
        }
        // CraftUnique PVA needs PVA with Only White at 1.75 mm.
        if (ma12.equals("1") && fa12.equals("1") && fd01.equals("1")){
            if (headerCraftUnique){
                listDataHeader.add("CraftUnique");
                listDataChild.put(listDataHeader.get(headerIndex), logCraftUnique);
                headerIndex++;
                headerCraftUnique = false;
            }
            logCraftUnique.add("CraftUnique PVA");
            resultCount++;
        }
        // CraftUnique TPU needs TPU and Natural Colors at 1.75 mm.
        if (ma10.equals("1") && fa01.equals("1") && fd01.equals("1")){
            if (headerCraftUnique){
                listDataHeader.add("CraftUnique");
                listDataChild.put(listDataHeader.get(headerIndex), logCraftUnique);
                headerIndex++;
                headerCraftUnique = false;
            }
            logCraftUnique.add("CraftUnique TPU");
            resultCount++;
        }
        // Buzzed Beer needs the BEER Based material with the Cork appearance at 1.75 mm, and it
        // adds to 3D-FUEL's list.
        if (ma17.equals("1") && fa10.equals("1") && fd01.equals("1")){
            if (header3DFUEL){
                listDataHeader.add("3D-FUEL");
                listDataChild.put(listDataHeader.get(headerIndex), log3DFUEL);
                headerIndex++;
                header3DFUEL = false;
            }
            log3DFUEL.add("3D FUEL Buzzed Beer");
            resultCount++;
        }
        // 3D FUEL rPETG needs PETG with Transparent at 1.75 mm.
        if (ma04.equals("1") && fa08.equals("1") && fd01.equals("1")){
            if (header3DFUEL){
                listDataHeader.add("3D-FUEL");
                listDataChild.put(listDataHeader.get(headerIndex), log3DFUEL);
                headerIndex++;
                header3DFUEL = false;
            }
            log3DFUEL.add("3D FUEL rPETG");
            resultCount++;
        }
        // Woundup - COFFEE needs the COFFEE Based material with the Coffee appearance at 1.75 mm.
        if (ma18.equals("1") && fa13.equals("1") && fd01.equals("1")){
            if (header3DFUEL){
                listDataHeader.add("3D-FUEL");
                listDataChild.put(listDataHeader.get(headerIndex), log3DFUEL);
                headerIndex++;
                header3DFUEL = false;
            }
            log3DFUEL.add("3D FUEL Woundup - COFFEE");
            resultCount++;
        }
        // Filaments CA's single rule needs ASA and Natural Colors at 1.75 mm.
        if (ma11.equals("1") && fa01.equals("1") && fd01.equals("1")){
            listDataHeader.add("Filaments CA");
            listDataChild.put(listDataHeader.get(headerIndex), lsFilamentsca);
            headerIndex++;
            lsFilamentsca.add("Filamentsca ASA");
            resultCount++;
        }
        // Ninjatek Cheetah needs ELASTIC and Natural Colors at 1.75 mm.
        if (ma09.equals("1") && fa01.equals("1") && fd01.equals("1")){
            if (headerNinjaTek){
                listDataHeader.add("Ninjatek");
                listDataChild.put(listDataHeader.get(headerIndex), lsNinjaTek);
                headerIndex++;
                headerNinjaTek = false;
            }
            lsNinjaTek.add("Ninjatek Cheetah");
            resultCount++;
        }
        // PC-Max's single rule needs PolyCarbonate and Natural Colors at 1.75 mm.
        if (ma07.equals("1") && fa01.equals("1") && fd01.equals("1")){
            listDataHeader.add("PC-Max");
            listDataChild.put(listDataHeader.get(headerIndex), lspcmax);
            headerIndex++;
            lspcmax.add("PC-Max PolyCarbonate");
            resultCount++;
        }
        // ESUN ePEEK needs the Semi-Cryctalline Polymer flag with Copper at 1.75 mm. If no earlier
        // ESUN rule matched, ESUN's header lands near the end of the results.
        if (ma19.equals("1") && fa03.equals("1") && fd01.equals("1")){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN ePEEK");
            resultCount++;
        }
        // ESUN eBamboo needs PET with Bronze at 3.00 mm only.
        if (ma03.equals("1") && fa04.equals("1") && fd04.equals("1")){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN eBamboo");
            resultCount++;
        }
        // ESUN ePVA+ needs PVA and Natural Colors at 1.75 mm.
        if (ma12.equals("1") && fa01.equals("1") && fd01.equals("1")){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN ePVA+");
            resultCount++;
        }
        // ESUN eABS Max needs ABS and Natural Colors at 1.75 mm.
        if (ma01.equals("1") && fa01.equals("1") && fd01.equals("1")){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN eABS Max");
            resultCount++;
        }
        // ESUN eConductive needs Conductive with Only Black at 1.75 or 3.00 mm.
        if (ma20.equals("1") && fa11.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN eConductive");
            resultCount++;
        }
        // The two eRESIN rules test no diameter flag, so Epoxy Resin with Natural Colors matches
        // whatever diameters are checked, including none.
        if (ma21.equals("1") && fa01.equals("1")){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN eRESIN ABS");
            resultCount++;
        }
        if (ma21.equals("1") && fa01.equals("1")){
            if (headerESUN){
                listDataHeader.add("ESUN");
                listDataChild.put(listDataHeader.get(headerIndex), lsESUN);
                headerIndex++;
                headerESUN = false;
            }
            lsESUN.add("ESUN eRESIN PLA");
            resultCount++;
        }
        // FILAPRINT Satin PLA needs PLA and Natural Colors at 1.75 or 2.85 mm. If no earlier
        // FilaPrint rule matched, the header added here is spelled "3DFilaPrint".
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFilaPrint){
                listDataHeader.add("3DFilaPrint");
                listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
                headerIndex++;
                headerFilaPrint = false;
            }
            lsFilaPrint.add("FILAPRINT Satin PLA");
            resultCount++;
        }
        // PLA Matte and PLA X3 share one test, PLA with Only Black or Only White at 1.75 or 2.85
        // mm.
        if (ma02.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFilaPrint){
                listDataHeader.add("3DFilaPrint");
                listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
                headerIndex++;
                headerFilaPrint = false;
            }
            lsFilaPrint.add("FILAPRINT PLA Matte");
            resultCount++;
        }
        if (ma02.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFilaPrint){
                listDataHeader.add("3DFilaPrint");
                listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
                headerIndex++;
                headerFilaPrint = false;
            }
            lsFilaPrint.add("FILAPRINT PLA X3");
            resultCount++;
        }
        // Metal Infused PLA needs PLA with any of Brass, Copper or Bronze, at 1.75 or 2.85 mm.
        if (ma02.equals("1") && (fa02.equals("1") || fa03.equals("1") || fa04.equals("1"))  && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFilaPrint){
                listDataHeader.add("3DFilaPrint");
                listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
                headerIndex++;
                headerFilaPrint = false;
            }
            lsFilaPrint.add("FILAPRINT Metal Infused PLA");
            resultCount++;
        }
        // Natural Wood Range needs PLA with Wood at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa06.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFilaPrint){
                listDataHeader.add("3DFilaPrint");
                listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
                headerIndex++;
                headerFilaPrint = false;
            }
            lsFilaPrint.add("FILAPRINT Natural Wood Range");
            resultCount++;
        }
        // FILAPRINT PET-G needs PETG and Natural Colors at 1.75 or 2.85 mm.
        if (ma04.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFilaPrint){
                listDataHeader.add("3DFilaPrint");
                listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
                headerIndex++;
                headerFilaPrint = false;
            }
            lsFilaPrint.add("FILAPRINT PET-G");
            resultCount++;
        }
        if (ma04.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFilaPrint){
                listDataHeader.add("3DFilaPrint");
                listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
                headerIndex++;
                headerFilaPrint = false;
            }
            lsFilaPrint.add("FILAPRINT PET-G");
            resultCount++;
        }
        // FILAPRINT PolyPropylene is the only rule that reads the PP flag. It needs Only Black or
        // Only White at 1.75 or 2.85 mm.
        if (ma22.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd02.equals("1"))){
            if (headerFilaPrint){
                listDataHeader.add("3DFilaPrint");
                listDataChild.put(listDataHeader.get(headerIndex), lsFilaPrint);
                headerIndex++;
                headerFilaPrint = false;
            }
            lsFilaPrint.add("FILAPRINT PolyPropylene");
            resultCount++;
        }



        // COLORFABB PA-CF needs PolyAmide with Carbon Fiber or Only Black at 1.75 or 2.85 mm.
        if (ma23.equals("1") && (fa05.equals("1") || fa11.equals("1")) && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB PA-CF");
            resultCount++;
        }
        // PA NEAT needs PolyAmide with Only Black at 1.75 or 2.85 mm.
        if (ma23.equals("1") && fa11.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB PA NEAT");
            resultCount++;
        }
        // LW-PLA NATURAL needs PLA with Only White. LW-PLA BLACK below needs PLA with Only Black.
        if (ma02.equals("1") && fa12.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB LW-PLA NATURAL");
            resultCount++;
        }
        if (ma02.equals("1") && fa11.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB LW-PLA BLACK");
            resultCount++;
        }
        // PLA SEMI-MATE needs PLA with either Only Black or Only White at 1.75 or 2.85 mm.
        if (ma02.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB PLA SEMI-MATE");
            resultCount++;
        }
        // COPPERFILL needs PLA with Copper at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa03.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerColorFabb){
                listDataHeader.add("ColorFabb");
                listDataChild.put(listDataHeader.get(headerIndex), lsColorFabb);
                headerIndex++;
                headerColorFabb = false;
            }
            lsColorFabb.add("COLORFABB COPPERFILL");
            resultCount++;
        }
        // POLYMAKER rules start again here. PolyLite ABS needs ABS and Natural Colors at 1.75 or
        // 2.85 mm.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyLite ABS");
            resultCount++;
        }
        // PolyLite PETG needs PETG and Natural Colors at 1.75 or 2.85 mm.
        if (ma04.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyLite PETG");
            resultCount++;
        }
        // PolyLite PC needs PolyCarbonate with Transparent at 1.75 or 2.85 mm.
        if (ma07.equals("1") && fa08.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyLite PC");
            resultCount++;
        }
        // PolyLite ASA needs ASA with Only Black or Only White at 1.75 or 2.85 mm.
        if (ma11.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyLite ASA");
            resultCount++;
        }
        // PolyLite PLA has the same test as PolyMAX PLA, so the two match together.
        if (ma02.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyLite PLA");
            resultCount++;
        }
        // PolyMAX PC needs PolyCarbonate with Only Black or Only White at 1.75 or 2.85 mm.
        if (ma07.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyMAX PC");
            resultCount++;
        }
        // PolyMAX PETG needs PETG with Only Black or Only White at 1.75 or 2.85 mm.
        if (ma04.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyMAX PETG");
            resultCount++;
        }
        // PolyFlex TPU95 needs ELASTIC and Natural Colors at 1.75 or 2.85 mm.
        if (ma09.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyFlex TPU95");
            resultCount++;
        }
        // PolyMide CoPA needs NYLON with Only Black or Only White at 1.75 or 2.85 mm.
        if (ma06.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyMide CoPA");
            resultCount++;
        }
        // PolyDissolve S1 needs NYLON with Transparent at 1.75 or 2.85 mm.
        if (ma06.equals("1") && fa08.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyDissolve S1");
            resultCount++;
        }
        // PolyWood needs PLA with Wood at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa06.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolyWood");
            resultCount++;
        }
        // PolySmooth needs NYLON and Natural Colors at 1.75 or 2.85 mm.
        if (ma06.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolySmooth");
            resultCount++;
        }
        // PolySupport needs PLA with Only White at 1.75 or 2.85 mm.
        if (ma02.equals("1") && fa12.equals("1") && (fd01.equals("1") || fd02.equals("1"))){
            if (headerPolymaker){
                listDataHeader.add("POLYMAKER");
                listDataChild.put(listDataHeader.get(headerIndex), lsPolymaker);
                headerIndex++;
                headerPolymaker = false;
            }
            lsPolymaker.add("POLYMAKER PolySupport");
            resultCount++;
        }

        // Village Plastics rules start again here. 3D Solve needs NYLON with Only White at 1.75 or
        // 3.00 mm.
        if (ma06.equals("1") && fa12.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC 3D Solve");
            resultCount++;
        }
        // HIPS 3D needs HIPS and Natural Colors at 1.75 or 3.00 mm.
        if (ma14.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC HIPS 3D");
            resultCount++;
        }
        // N-Vire ABS has the same test as VILLAGEPLASTIC ABS.
        if (ma01.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC N-Vire ABS");
            resultCount++;
        }
        // N-Vire PETG needs PETG and Natural Colors at 1.75 or 3.00 mm. VILLAGEPLASTIC PETG below
        // has the same test.
        if (ma04.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC N-Vire PETG");
            resultCount++;
        }
        // Village NYLON needs NYLON with Only Black or Only White at 1.75 or 3.00 mm.
        if (ma06.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC NYLON");
            resultCount++;
        }
        // PAPC needs PolyAmide with Cork at 1.75 or 3.00 mm.
        if (ma23.equals("1") && fa10.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC PAPC");
            resultCount++;
        }
        // Village PC needs PolyCarbonate and Natural Colors at 1.75 or 3.00 mm.
        if (ma07.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC PC");
            resultCount++;
        }
        if (ma04.equals("1") && fa01.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC PETG");
            resultCount++;
        }
        // Semper-Flexx98 and Summa-Flexx50 share one test, TPU with Only Black or Only White at
        // 1.75 or 3.00 mm.
        if (ma10.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC Semper-Flexx98");
            resultCount++;
        }
        if (ma10.equals("1") && (fa11.equals("1") || fa12.equals("1")) && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC Summa-Flexx50");
            resultCount++;
        }
        // Tru Bronze needs PLA with Bronze at 1.75 or 3.00 mm.
        if (ma02.equals("1") && fa04.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC Tru Bronze");
            resultCount++;
        }
        // Tru Copper needs PLA with Copper at 1.75 or 3.00 mm.
        if (ma02.equals("1") && fa03.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
                headerIndex++;
                headerVillage = false;
            }
            lsVillage.add("VILLAGEPLASTIC Tru Copper");
            resultCount++;
        }
        if (ma02.equals("1") && fa06.equals("1") && (fd01.equals("1") || fd04.equals("1"))){
            if (headerVillage){
                listDataHeader.add("Village Plastics");
                listDataChild.put(listDataHeader.get(headerIndex), lsVillage);
            }
            lsVillage.add("VILLAGEPLASTIC Tru Wood");
            resultCount++;
        }

        // A new adapter wraps the new header list and map, replacing the null adapter set by the
        // search button. An empty result gives an empty list.
        listAdapter = new expandableListAdapter(this, listDataHeader, listDataChild);
        // setting list adapter
        expListView.setAdapter(listAdapter);
        // The count sits between two string resources. It counts appended names, not headers, so
        // the PLA, Natural Colors and 1.75 mm example shows 20, and a search with nothing matching
        // shows 0.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.searchresultcount1) + " " + String.valueOf(resultCount) + " " + getResources().getString(R.string.searchresultcount2), Toast.LENGTH_SHORT).show();
    }


    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // The starting catalogue is built from scratch in the same shared fields that
        // searchlistdata later replaces.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("3dFilaPrint");
        // Header positions 0 to 24 must line up with the get(index) calls at the end of this
        // method, so inserting a brand here means renumbering those calls. The order is roughly
        // alphabetical.
        listDataHeader.add("3D-FUEL");
        listDataHeader.add("3DXTECH");
        listDataHeader.add("3D PRIMA");
        listDataHeader.add("Avante");
        listDataHeader.add("ColorFabb");
        listDataHeader.add("CraftUnique");
        listDataHeader.add("Chroma Strand Labs");
        listDataHeader.add("ESUN");
        listDataHeader.add("Fillamentum");
        listDataHeader.add("Filaments CA");
        listDataHeader.add("FORMFUTURA");
        listDataHeader.add("HATCHBOX");
        listDataHeader.add("IC3d");
        listDataHeader.add("MAKERBOT");
        listDataHeader.add("MatterHackers");
        listDataHeader.add("NinjaTek");
        listDataHeader.add("Ultimaker");
        listDataHeader.add("POLYMAKER");
        listDataHeader.add("PC-Max");
        listDataHeader.add("Proto-pasta");
        listDataHeader.add("TAULMAN 3D");
        listDataHeader.add("twoBEars");
        listDataHeader.add("Verbatım");
        listDataHeader.add("Village Plastics");

        // Adding child data
        List<String> Verbatim = new ArrayList<String>();
        // One name list per brand. Each becomes that brand's children through the map below.
        List<String> FilaPrint = new ArrayList<String>();
        List<String> LSFUEL3D = new ArrayList<String>();
        List<String> LSFXMaxTech = new ArrayList<String>();
        List<String> LSPrima = new ArrayList<String>();
        List<String> LsAVANTE = new ArrayList<String>();
        List<String> LSColorFabb = new ArrayList<String>();
        List<String> LsCraftUnique = new ArrayList<String>();
        List<String> LSCHROMA = new ArrayList<String>();
        List<String> LSESUN = new ArrayList<String>();
        List<String> LSFillamentum = new ArrayList<String>();
        List<String> LsFilamentsca = new ArrayList<String>();
        List<String> LsFormfutura = new ArrayList<String>();
        List<String> LSHatchbox = new ArrayList<String>();
        List<String> LSic3d = new ArrayList<String>();
        List<String> LSMAKERBOT = new ArrayList<String>();
        List<String> LSMatterHackers = new ArrayList<String>();
        List<String> LSNinjaTek = new ArrayList<String>();
        List<String> LSULTIMAKER = new ArrayList<String>();
        List<String> LSPolymaker = new ArrayList<String>();
        List<String> LSpcmax = new ArrayList<String>();
        List<String> LSProtopasta = new ArrayList<String>();
        List<String> LSTAULMAN3D = new ArrayList<String>();
        List<String> LStwoBEars = new ArrayList<String>();
        List<String> LSVillage = new ArrayList<String>();


        //Filament List Array
        LSpcmax.add("PC-Max PolyCarbonate");

        // The full 3D PRIMA list, in the same order its search rules add names.
        LSPrima.add("PRIMASELECT ASA+");
        LSPrima.add("PRIMAVALUE PLA");
        LSPrima.add("PRIMASELECT HIPS");
        LSPrima.add("PRIMAVALUE ABS");
        LSPrima.add("PRIMASELECT ABS");
        LSPrima.add("PRIMASELECT ABS+");
        LSPrima.add("PRIMASELECT Flame Retardant");

        // The full FORMFUTURA list, in the order of its search rules.
        LsFormfutura.add("FORMFUTURA ABSpro");
        LsFormfutura.add("FORMFUTURA APPOLLO X");
        LsFormfutura.add("FORMFUTURA AQUASOLVE");
        LsFormfutura.add("FORMFUTURA ATLAS");
        LsFormfutura.add("FORMFUTURA CARBONFILL");
        LsFormfutura.add("FORMFUTURA CLEARSCENT ABS");
        LsFormfutura.add("FORMFUTURA EASYCORK");
        LsFormfutura.add("FORMFUTURA EASYFILL ABS");
        LsFormfutura.add("FORMFUTURA EASYFILL HIPS");
        LsFormfutura.add("FORMFUTURA EASYFILL PLA");
        LsFormfutura.add("FORMFUTURA EASYWOOD WILLOW");
        LsFormfutura.add("FORMFUTURA EASYWOOD PINE");
        LsFormfutura.add("FORMFUTURA EASYWOOD OLIVE");


        //ESUN LIST
        LSESUN.add("ESUN PLA");
        // The ESUN list holds every name the ESUN search rules can add, here in one place and
        // order.
        LSESUN.add("ESUN PLA+");
        LSESUN.add("ESUN PVA");
        LSESUN.add("ESUN PETG");
        LSESUN.add("ESUN ePC");
        LSESUN.add("ESUN ePA");
        LSESUN.add("ESUN ePA-CF");
        LSESUN.add("ESUN ABS");
        LSESUN.add("ESUN ABS+");
        LSESUN.add("ESUN HIPS");
        LSESUN.add("ESUN WOOD");
        LSESUN.add("ESUN eMATE");
        LSESUN.add("ESUN eLASTIC");
        LSESUN.add("ESUN eCopper");
        LSESUN.add("ESUN eA1-fill");
        LSESUN.add("ESUN Bronze");
        LSESUN.add("ESUN eSteel");
        LSESUN.add("ESUN ColorChange");
        LSESUN.add("ESUN ePEEK");
        LSESUN.add("ESUN eBamboo");
        LSESUN.add("ESUN ePVA+");
        LSESUN.add("ESUN eABS Max");
        LSESUN.add("ESUN eConductive");
        LSESUN.add("ESUN eRESIN ABS");
        LSESUN.add("ESUN eRESIN PLA");

        //hatchbox List
        LSHatchbox.add("HATCHBOX PLA");

        //ic3d list
        LSic3d.add("IC3D ABS");

        //Colorfabb list
        LSColorFabb.add("COLORFABB PLA ECONOMY");
        // The ColorFabb list gathers names that the search adds from several separate groups of
        // rules.
        LSColorFabb.add("COLORFABB WOODFILL");
        LSColorFabb.add("COLORFABB BRONZEFILL");
        LSColorFabb.add("COLORFABB BRASSFILL");
        LSColorFabb.add("COLORFABB STEELFILL");
        LSColorFabb.add("COLORFABB PLA");
        LSColorFabb.add("COLORFABB XT-CLEAR");
        LSColorFabb.add("COLORFABB XT-CF20");
        LSColorFabb.add("COLORFABB GLOWFILL");
        LSColorFabb.add("COLORFABB CORKFILL");
        LSColorFabb.add("COLORFABB PA-CF");
        LSColorFabb.add("COLORFABB PA NEAT");
        LSColorFabb.add("COLORFABB LW-PLA NATURAL");
        LSColorFabb.add("COLORFABB LW-PLA BLACK");
        LSColorFabb.add("COLORFABB PLA SEMI-MATE");
        LSColorFabb.add("COLORFABB COPPERFILL");

        // POLYMAKER's catalogue order differs slightly from its rule order, with PolyMAX PC listed
        // second here.
        LSPolymaker.add("POLYMAKER PolyMAX PLA");
        LSPolymaker.add("POLYMAKER PolyMAX PC");
        LSPolymaker.add("POLYMAKER PolyLite ABS");
        LSPolymaker.add("POLYMAKER PolyLite PETG");
        LSPolymaker.add("POLYMAKER PolyLite PC");
        LSPolymaker.add("POLYMAKER PolyLite ASA");
        LSPolymaker.add("POLYMAKER PolyLite PLA");
        LSPolymaker.add("POLYMAKER PolyFlex TPU95");
        LSPolymaker.add("POLYMAKER PolyMide CoPA");
        LSPolymaker.add("POLYMAKER PolyDissolve S1");
        LSPolymaker.add("POLYMAKER PolyWood");
        LSPolymaker.add("POLYMAKER PolySmooth");
        LSPolymaker.add("POLYMAKER PolySupport");

        // Chroma Strand Labs has a single product.
        LSCHROMA.add("inova-2008");

        // These strings go to flamentinfo exactly as written when tapped, so the catalogue
        // spelling matters on its own.
        LSVillage.add("VILLAGEPLASTIC ABS");
        LSVillage.add("VILLAGEPLASTIC 3D Solve");
        LSVillage.add("VILLAGEPLASTICS HIPS 3D");
        LSVillage.add("VILLAGEPLASTICS N-Vire ABS");
        LSVillage.add("VILLAGEPLASTICS N-Vire PETG");
        LSVillage.add("VILLAGEPLASTICS NYLON");
        LSVillage.add("VILLAGEPLASTICS PAPC");
        LSVillage.add("VILLAGEPLASTICS PC");
        LSVillage.add("VILLAGEPLASTICS PETG");
        LSVillage.add("VILLAGEPLASTICS Semper-Flexx98");
        LSVillage.add("VILLAGEPLASTICS Summa-Flex50");
        LSVillage.add("VILLAGEPLASTICS Tru Bronze");
        LSVillage.add("VILLAGEPLASTICS Tru Copper");
        LSVillage.add("VILLAGEPLASTICS Tru Wood");

        // TAULMAN 3D has one product.
        LSTAULMAN3D.add("Alloy910");

        LStwoBEars.add("bioFila Linen");

        LSProtopasta.add("Coffee PLA");

        // Both NinjaTek names are sent to flamentinfo as shown, including any trailing space.
        LSNinjaTek.add("NinjaFlex 85A ");
        LSNinjaTek.add("Cheetah");

        // Avante has one product.
        LsAVANTE.add("AVANTE FilaOne");




        //Verbatim List
        Verbatim.add("VERBATIM PLA");

        //Makerbot List
        LSMAKERBOT.add("MAKERBOT PLA");

        //Fillamentum List
        LSFillamentum.add("PLA Extrafill");

        //FilaPrint List
        FilaPrint.add("FILAPRINT ABS X");
        // The FilaPrint catalogue lists each product once.
        FilaPrint.add("FILAPRINT CARBON FIBRE PETG");
        FilaPrint.add("FILAPRINT Satin PLA");
        FilaPrint.add("FILAPRINT PLA Matte");
        FilaPrint.add("FILAPRINT PLA X3");
        FilaPrint.add("FILAPRINT Metal Infused PLA");
        FilaPrint.add("FILAPRINT Natural Wood Range");
        FilaPrint.add("FILAPRINT PET-G");
        FilaPrint.add("FILAPRINT PolyPropylene");

        // Filaments CA has one product.
        LsFilamentsca.add("Filamentsca ASA");

        //3D FUEL LIST
        LSFUEL3D.add("APLA Daffodil");
        // 3D-FUEL names are listed here in their rule order.
        LSFUEL3D.add("3D FUEL ENTWINED");
        LSFUEL3D.add("3D FUEL Buzzed Beer");
        LSFUEL3D.add("3D FUEL rPETG");
        LSFUEL3D.add("3D FUEL Woundup - COFFEE");

        //3DXmax List
        LSFXMaxTech.add("3DXMAX Carbon Fibre PETG");

        //MatterHackers List
        LSMatterHackers.add("MH PRO PLA");
        // The eleven MatterHackers names, in rule order.
        LSMatterHackers.add("MH PRO ABS");
        LSMatterHackers.add("MH Build Series ABS");
        LSMatterHackers.add("MH Build Series PLA");
        LSMatterHackers.add("MH Build Series PETG");
        LSMatterHackers.add("MH PRO PETG");
        LSMatterHackers.add("MH PRO FLEX");
        LSMatterHackers.add("MH PRO NYLON");
        LSMatterHackers.add("MH PRO RYNO");
        LSMatterHackers.add("MH PRO NYLONX");
        LSMatterHackers.add("MH PRO TPU");

        //Ultimaker List
        LSULTIMAKER.add("Ultimaker NYLON");
        // The eight Ultimaker names, in rule order.
        LSULTIMAKER.add("Ultimaker PLA");
        LSULTIMAKER.add("Ultimaker Tough-PLA");
        LSULTIMAKER.add("Ultimaker ABS");
        LSULTIMAKER.add("Ultimaker CPE");
        LSULTIMAKER.add("Ultimaker PVA");
        LSULTIMAKER.add("Ultimaker PC");
        LSULTIMAKER.add("Ultimaker TPU 95A");

        //CraftUnique List
        LsCraftUnique.add("CraftUnique PLA");
        // The eight CraftUnique names, in rule order.
        LsCraftUnique.add("CraftUnique PLA Extra");
        LsCraftUnique.add("CraftUnique ABS");
        LsCraftUnique.add("CraftUnique ABS Zero");
        LsCraftUnique.add("CraftUnique PET-G");
        LsCraftUnique.add("CraftUnique HIPS");
        LsCraftUnique.add("CraftUnique PVA");
        LsCraftUnique.add("CraftUnique TPU");


        // Each header string becomes the key for its list. For example, get(8) is "ESUN", so
        // LSESUN is stored under "ESUN"; a shift in the header order would pair brands with the
        // wrong lists.
        listDataChild.put(listDataHeader.get(0), FilaPrint); // Header, Child data
        listDataChild.put(listDataHeader.get(1), LSFUEL3D);
        listDataChild.put(listDataHeader.get(2), LSFXMaxTech);
        listDataChild.put(listDataHeader.get(3), LSPrima);
        listDataChild.put(listDataHeader.get(4), LsAVANTE);
        listDataChild.put(listDataHeader.get(5), LSColorFabb);
        listDataChild.put(listDataHeader.get(6), LsCraftUnique);
        listDataChild.put(listDataHeader.get(7), LSCHROMA);
        listDataChild.put(listDataHeader.get(8), LSESUN);
        listDataChild.put(listDataHeader.get(9), LSFillamentum);
        listDataChild.put(listDataHeader.get(10), LsFilamentsca);
        listDataChild.put(listDataHeader.get(11), LsFormfutura);
        listDataChild.put(listDataHeader.get(12), LSHatchbox);
        listDataChild.put(listDataHeader.get(13), LSic3d);
        listDataChild.put(listDataHeader.get(14), LSMAKERBOT);
        listDataChild.put(listDataHeader.get(15), LSMatterHackers);
        listDataChild.put(listDataHeader.get(16), LSNinjaTek);
        listDataChild.put(listDataHeader.get(17), LSULTIMAKER);
        listDataChild.put(listDataHeader.get(18), LSPolymaker);
        listDataChild.put(listDataHeader.get(19), LSpcmax);
        listDataChild.put(listDataHeader.get(20), LSProtopasta);
        listDataChild.put(listDataHeader.get(21), LSTAULMAN3D);
        listDataChild.put(listDataHeader.get(22), LStwoBEars);
        listDataChild.put(listDataHeader.get(23), Verbatim);
        listDataChild.put(listDataHeader.get(24), LSVillage);

    }

    /**
     * Starts a load only when the ad is neither loading nor loaded, so repeated calls from
     * onCreate, onAdClosed and product taps do not stack requests.
     */
    private void requestNewInterstitial() {
        if(!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            // A default request with no targeting options.
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }


    /**
     * Called once the content view changes, which happens in onCreate at setContentView. It only
     * writes a debug line.
     */
    @Override
    public void onContentChanged(){
        super.onContentChanged();
        Log.d(LOG_TAG, "onContentChanged");
    }



    /**
     * Adapter for the search dialog's checklist. Groups come from the groups list and rows from
     * the parallel lists of color objects. Each row's CheckBox reads and writes one of the
     * activity's flag fields, chosen by the row's group and child position.
     */
    private class ColorAdapter extends BaseExpandableListAdapter
    {

        private Context context;
        /**
         * Group labels, shared with onCreate's list, not copied.
         */
        private ArrayList<String> groups;
        /**
         * Row objects per group, in the same order as groups.
         */
        private ArrayList<ArrayList<color>> colors;
        /**
         * Created once in the constructor and reused for every row and group view.
         */
        private LayoutInflater inflater;

        public ColorAdapter(Context context, ArrayList<String> groups, ArrayList<ArrayList<color>> colors) {
            this.context = context;
            this.groups = groups;
            this.colors = colors;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns the color object for the row. Positions outside the lists throw from
            // ArrayList.get.
            return colors.get( groupPosition ).get( childPosition );
        }

        @Override
        public long getChildId(int groupPosition, int childPosition)
        {
            // Packs both positions into one id. For example, group 1 row 5 gives 1*1024+5 = 1029.
            // Ids stay distinct while every group has fewer than 1024 rows, and the largest group
            // here has 23.
            return groupPosition*1024+childPosition;  // Max 1024 children per group
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // Row counts are 23, 13 and 4 for the three groups built in onCreate.
            return colors.get(groupPosition).size();
        }

        private class ViewHolder {
            TextView code;
            CheckBox name;
        }


        /**
         * Binds a row: it sets the label, sets the checkbox from the row state and the flag field,
         * then installs a click listener that writes the flag. Because views are recycled, each
         * call must set every part again rather than rely on what the view held before.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
        {
            // Becomes 1 when the flag for this row is "1". The checkbox is then forced on.
            int i = 0;
            if( convertView == null )
            {
                // Inflates only when there is no view to recycle. Passing false for attachToRoot
                // leaves attaching to the list.
                convertView = inflater.inflate( R.layout.child_row, parent, false );
            }

            final color child = (color) getChild( groupPosition, childPosition );

            TextView name = (TextView) convertView.findViewById( R.id.childname );
            if( name != null )
            {
                // getColor holds the label text given to the color constructor in onCreate.
                name.setText(child.getColor());
            }



            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check1);
            // The row object's state is applied first. The flag check below can only turn the box
            // on, so a row shows checked when either its state or its flag says so.
            checkBox.setChecked(child.getState());

            // group position followed by child position identifies the filter flag
            final String childKey = String.valueOf(childPosition);
            // The key is the group index followed by the child index as text. Since group indexes
            // here are 0 to 2, a single digit, each key names one flag; group 0 row 10 gives
            // "010", the ASA flag ma11.
            final String groupKey = String.valueOf(groupPosition);
            // Reads this row's flag into i. A key with no case, such as a row beyond the listed
            // ones, leaves i at 0.
            switch (groupKey+childKey){

                case "00" :  if (ma01.equals("1")){
                    i=1;
                }
                    break;
                case "01" :  if (ma02.equals("1")){
                    i=1;
                }
                    break;
                case "02" :  if (ma03.equals("1")){
                    i=1;
                }
                    break;
                case "03" :  if (ma04.equals("1")){
                    i=1;
                }
                    break;
                case "04" :  if (ma05.equals("1")){
                    i=1;
                }
                    break;
                case "05" :  if (ma06.equals("1")){
                    i=1;
                }
                    break;
                case "06" :  if (ma07.equals("1")){
                    i=1;
                }
                    break;
                case "07" :  if (ma08.equals("1")){
                    i=1;
                }
                    break;
                case "08" :  if (ma09.equals("1")){
                    i=1;
                }
                    break;
                case "09" :  if (ma10.equals("1")){
                    i=1;
                }
                    break;
                case "010" :  if (ma11.equals("1")){
                    i=1;
                }
                    break;
                case "011" :  if (ma12.equals("1")){
                    i=1;
                }
                    break;
                case "012" :  if (ma13.equals("1")){
                    i=1;
                }
                    break;
                case "013" :  if (ma14.equals("1")){
                    i=1;
                }
                    break;
                case "014" :  if (ma15.equals("1")){
                    i=1;
                }
                    break;
                case "015" :  if (ma16.equals("1")){
                    i=1;
                }
                    break;
                case "016" :  if (ma17.equals("1")){
                    i=1;
                }
                    break;
                case "017" :  if (ma18.equals("1")){
                    i=1;
                }
                    break;
                case "018" :  if (ma19.equals("1")){
                    i=1;
                }
                    break;
                case "019" :  if (ma20.equals("1")){
                    i=1;
                }
                    break;
                case "020" :  if (ma21.equals("1")){
                    i=1;
                }
                    break;
                case "021" :  if (ma22.equals("1")){
                    i=1;
                }
                    break;
                case "022" :  if (ma23.equals("1")){
                    i=1;
                }
                    break;
                case "10" :  if (fa01.equals("1")){
                    i=1;
                }
                    break;
                case "11" :  if (fa02.equals("1")){
                    i=1;
                }
                    break;
                case "12" :  if (fa03.equals("1")){
                    i=1;
                }
                    break;
                case "13" :  if (fa04.equals("1")){
                    i=1;
                }
                    break;
                case "14" :  if (fa05.equals("1")){
                    i=1;
                }
                    break;
                case "15" :  if (fa06.equals("1")){
                    i=1;
                }
                    break;
                case "16" :  if (fa07.equals("1")){
                    i=1;
                }
                    break;
                case "17" :  if (fa08.equals("1")){
                    i=1;
                }
                    break;
                case "18" :  if (fa09.equals("1")){
                    i=1;
                }
                    break;
                case "19" :  if (fa10.equals("1")){
                    i=1;
                }
                    break;
                case "110" :  if (fa11.equals("1")){
                    i=1;
                }
                    break;
                case "111" :  if (fa12.equals("1")){
                    i=1;
                }
                    break;
                case "112" :  if (fa13.equals("1")){
                    i=1;
                }
                    break;
                case "20" :  if (fd01.equals("1")){
                    i=1;
                }
                    break;
                case "21" :  if (fd02.equals("1")){
                    i=1;
                }
                    break;
                case "22" :  if (fd03.equals("1")){
                    i=1;
                }
                    break;
                case "23" :  if (fd04.equals("1")){
                    i=1;
                }
                    break;

            }

            // Turns the box on only when the flag was "1". With i at 0 the state set from getState
            // stays.
            switch (i){
                case 1 : checkBox.setChecked(true);
                    break;
                default:
                    break;

            }



            // setOnClickListener replaces the listener left on a recycled view, so a click always
            // writes the flag for the row being shown. The final groupKey and childKey are
            // captured per binding.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // By the time onClick runs the CheckBox has already toggled, so isChecked is
                    // the new state: checked writes "1" to the row's flag.
                    if(checkBox.isChecked()) {
                        switch (groupKey+childKey){

                            case "00" :  ma01 ="1";
                                break;
                            case "01" :  ma02 ="1";
                                break;
                            case "02" :  ma03 ="1";
                                break;
                            case "03" :  ma04 ="1";
                                break;
                            case "04" :  ma05 ="1";
                                break;
                            case "05" :  ma06 ="1";
                                break;
                            case "06" :  ma07 ="1";
                                break;
                            case "07" :  ma08 ="1";
                                break;
                            case "08" :  ma09 ="1";
                                break;
                            case "09" :  ma10 ="1";
                                break;
                            case "010" :  ma11 ="1";
                                break;
                            case "011" :  ma12 ="1";
                                break;
                            case "012" :  ma13 ="1";
                                break;
                            case "013" :  ma14 ="1";
                                break;
                            case "014" :  ma15 ="1";
                                break;
                            case "015" :  ma16 ="1";
                                break;
                            case "016" :  ma17 ="1";
                                break;
                            case "017" :  ma18 ="1";
                                break;
                            case "018" :  ma19 ="1";
                                break;
                            case "019" :  ma20 ="1";
                                break;
                            case "020" :  ma21 ="1";
                                break;
                            case "021" :  ma22 ="1";
                                break;
                            case "022" :  ma23 ="1";
                                break;
                            case "10" :  fa01 ="1";
                                break;
                            case "11" :  fa02 ="1";
                                break;
                            case "12" :  fa03 ="1";
                                break;
                            case "13" :  fa04 ="1";
                                break;
                            case "14" :  fa05 ="1";
                                break;
                            case "15" :  fa06 ="1";
                                break;
                            case "16" :  fa07 ="1";
                                break;
                            case "17" :  fa08 ="1";
                                break;
                            case "18" :  fa09 ="1";
                                break;
                            case "19" :  fa10 ="1";
                                break;
                            case "110" :  fa11 ="1";
                                break;
                            case "111" :  fa12 ="1";
                                break;
                            case "112" :  fa13 ="1";
                                break;
                            case "20" :  fd01 ="1";
                                break;
                            case "21" :  fd02 ="1";
                                break;
                            case "22" :  fd03 ="1";
                                break;
                            case "23" :  fd04 ="1";
                                break;

                        }
                    } else {
                        // Unchecking writes "0" to the same flag, so a later search no longer
                        // requires that row.
                        switch (groupKey+childKey){

                            case "00" :  ma01 ="0";
                                break;
                            case "01" :  ma02 ="0";
                                break;
                            case "02" :  ma03 ="0";
                                break;
                            case "03" :  ma04 ="0";
                                break;
                            case "04" :  ma05 ="0";
                                break;
                            case "05" :  ma06 ="0";
                                break;
                            case "06" :  ma07 ="0";
                                break;
                            case "07" :  ma08 ="0";
                                break;
                            case "08" :  ma09 ="0";
                                break;
                            case "09" :  ma10 ="0";
                                break;
                            case "010" :  ma11 ="0";
                                break;
                            case "011" :  ma12 ="0";
                                break;
                            case "012" :  ma13 ="0";
                                break;
                            case "013" :  ma14 ="0";
                                break;
                            case "014" :  ma15 ="0";
                                break;
                            case "015" :  ma16 ="0";
                                break;
                            case "016" :  ma17 ="0";
                                break;
                            case "017" :  ma18 ="0";
                                break;
                            case "018" :  ma19 ="0";
                                break;
                            case "019" :  ma20 ="0";
                                break;
                            case "020" :  ma21 ="0";
                                break;
                            case "021" :  ma22 ="0";
                                break;
                            case "022" :  ma23 ="0";
                                break;
                            case "10" :  fa01 ="0";
                                break;
                            case "11" :  fa02 ="0";
                                break;
                            case "12" :  fa03 ="0";
                                break;
                            case "13" :  fa04 ="0";
                                break;
                            case "14" :  fa05 ="0";
                                break;
                            case "15" :  fa06 ="0";
                                break;
                            case "16" :  fa07 ="0";
                                break;
                            case "17" :  fa08 ="0";
                                break;
                            case "18" :  fa09 ="0";
                                break;
                            case "19" :  fa10 ="0";
                                break;
                            case "110" :  fa11 ="0";
                                break;
                            case "111" :  fa12 ="0";
                                break;
                            case "112" :  fa13 ="0";
                                break;
                            case "20" :  fd01 ="0";
                                break;
                            case "21" :  fd02 ="0";
                                break;
                            case "22" :  fd03 ="0";
                                break;
                            case "23" :  fd04 ="0";
                                break;

                        }
                    }
                }
            });

            // This replaces any earlier change listener with one that does nothing. Calls to
            // setChecked during binding therefore fire no flag writes; only clicks change flags.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });


            return convertView;
        }


        @Override
        public Object getGroup(int groupPosition )
        {
            // Returns the group label string that getGroupView displays.
            return groups.get(groupPosition);
        }


        @Override
        public int getGroupCount() { return groups.size(); }


        /**
         * Gives group 2 the id 2048, following the same times-1024 rule as getChildId.
         */
        @Override
        public long getGroupId(int groupPosition ) { return groupPosition*1024; }  // To be consistent with getChildId



        /**
         * Draws a group header from group_row, reusing convertView when the list offers one.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent )
        {
            if( convertView == null )
            {
                convertView = inflater.inflate( R.layout.group_row, parent, false );
            }

            String group = (String) getGroup( groupPosition );

            // The group layout reuses the childname id for its label view.
            TextView name = (TextView) convertView.findViewById( R.id.childname );
            if( group != null )
            {
                name.setText(group);
            }
            return convertView;
        }


        /**
         * Ids are derived from positions, and the lists do not change after onCreate, so they stay
         * stable.
         */
        @Override
        public boolean hasStableIds() { return true; }


        /**
         * Returning false marks rows as not selectable. The CheckBox still takes its own clicks.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) { return false; }

        /**
         * Nothing extra happens on collapse or expand; onCreate expands all groups up front.
         */
        @Override
        public void onGroupCollapsed(int groupPosition) { }

        @Override
        public void onGroupExpanded(int groupPosition) { }

    }
}
