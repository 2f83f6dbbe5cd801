package com.dorvavo.magclonerreader.server.volley;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.Locale;

/**
 * Volley's image request for covers and pages. The server's ".bin" images are JPEG or PNG files
 * whose first two bytes may be scrambled; they are restored as BinToBitmap does (bytes 2-3 "NG"
 * mean PNG, anything else JPEG) before Volley decodes and scales the image to the given bounds
 * (0 = no bound).
 */
public class MCImageRequest extends ImageRequest {

    private static final String BIN_EXTENSION = ".bin";

    private final boolean mIsBin;

    public MCImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                          Response.ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE,
                Bitmap.Config.RGB_565, errorListener);
        mIsBin = isBinUrl(url);
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        if (mIsBin && response.data != null && response.data.length > 3) {
            byte[] data = response.data.clone();
            if (data[2] == 'N' && data[3] == 'G') {
                data[0] = (byte) 0x89;
                data[1] = (byte) 0x50;
            } else {
                data[0] = (byte) 0xFF;
                data[1] = (byte) 0xD8;
            }
            response = new NetworkResponse(response.statusCode, data, response.notModified,
                    response.networkTimeMs, response.allHeaders);
        }
        return super.parseNetworkResponse(response);
    }

    private static boolean isBinUrl(String url) {
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.toLowerCase(Locale.US).endsWith(BIN_EXTENSION);
    }
}
