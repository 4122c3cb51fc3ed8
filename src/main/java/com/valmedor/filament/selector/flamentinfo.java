/*
 * Shows a web page for a filament chosen by the calling screen. onCreate builds a progress dialog
 * and a WebView, then reads the "filamenttxt" extra. It scans the bundled XML resource for an id
 * element whose text equals that extra, and loads the URL found a few parser events later. The
 * inner client shows the dialog when a page starts and dismisses it when the page finishes. For
 * that reason the dialog and the WebView must exist before the first load is triggered.
 */
package com.valmedor.filament.selector;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

//static parsing
public class flamentinfo extends Activity {

    // XML Node keys
    static final String KEY_ID = "id";

    ProgressDialog mProgressDialog;
    private WebView filamentbrand;
    private String value;
    private String positionkey;
    private CustomWebViewClient webViewClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flamentinfo);


        //Progress-aware web view client
        webViewClient = new CustomWebViewClient();


        //loadingbar
        mProgressDialog = new ProgressDialog(flamentinfo.this);
        mProgressDialog.setMessage(getResources().getString(R.string.loadingmessage));



        //WebView Listener
        filamentbrand = (WebView) findViewById(R.id.filamentbrandwebview);
        // Set before any load, so that page start and finish events reach the progress dialog
        // handling.
        filamentbrand.setWebViewClient(webViewClient);
        filamentbrand.getSettings().setBuiltInZoomControls(true);
        filamentbrand.getSettings().setSupportZoom(true);
        filamentbrand.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        filamentbrand.getSettings().setAllowFileAccess(true);
        filamentbrand.getSettings().setDomStorageEnabled(true);
        filamentbrand.getSettings().setJavaScriptEnabled(true);


        //Get Data from the calling activity
        Intent get = getIntent();
        value = get.getStringExtra("filamenttxt");
        // String.valueOf turns a missing extra into the text "null", so the equals check in the
        // parser never receives a null key.
        positionkey = String.valueOf(value);


        //Exception handling
        try {
            // Runs after the WebView is set up, because a match loads the URL straight into it.
            getEventsFromAnXML(this);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    //Xml Parser
    private String getEventsFromAnXML(Activity activity) throws XmlPullParserException, IOException {
        StringBuffer stringBuffer = new StringBuffer();


        Resources res = activity.getResources();
        XmlResourceParser xmlResourceParser = res.getXml(R.xml.flamentinfo);
        // Steps off the start-of-document event before the loop reads the current event type.
        xmlResourceParser.next();
        int eventType = xmlResourceParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                if (KEY_ID.equals(xmlResourceParser.getName())) {
                    xmlResourceParser.next();

                    // After the single next(), the parser sits on the id element's text, and
                    // comparing it to the key selects the entry.
                    if(positionkey.equals(xmlResourceParser.getText())) {

                        // These three steps are expected to pass the id end tag and the following
                        // start tag, reaching that element's text, which is then used as the URL.
                        xmlResourceParser.next();
                        xmlResourceParser.next();
                        xmlResourceParser.next();


                        //Loading Web View
                        String url = String.valueOf(xmlResourceParser.getText());
                        filamentbrand.loadUrl(url);

                        // Moves past the URL entry. Scanning continues afterwards, so every
                        // matching id triggers another load.
                        xmlResourceParser.next();
                        xmlResourceParser.next();
                        xmlResourceParser.next();
                    }
                }
            }
            eventType = xmlResourceParser.next();
        }
        return stringBuffer.toString();

    }



    //Background Progress Bar Control
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads followed links in this same view, and returning true tells the WebView that
            // the load is handled here.
            view.loadUrl(url);
            return true;
        }
    }


}
