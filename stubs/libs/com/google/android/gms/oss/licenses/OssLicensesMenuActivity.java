// Stand-in for Google Play services' OssLicensesMenuActivity: a plain screen naming the
// open-source libraries this build uses and their licences.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows fixed library and licence names as one scrolling text, whereas the library's screen lists
 * entries that each open a licence's full text.
 */
public class OssLicensesMenuActivity extends Activity {

    private static final String LICENSES =
            "Android Support Library - Apache License 2.0\n"
            + "Volley - Apache License 2.0\n"
            + "OkHttp - Apache License 2.0\n"
            + "Retrofit - Apache License 2.0\n"
            + "Gson - Apache License 2.0\n"
            + "Glide - BSD, part MIT and Apache License 2.0\n"
            + "DiskLruCache - Apache License 2.0\n"
            + "Dagger - Apache License 2.0\n"
            + "Butter Knife - Apache License 2.0\n";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(LICENSES);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
