/*
 * Builds SMS intents for pickers whose type is a text message, taking the phone number and body
 * text from the picker. One variant sends text only. The other also saves a bitmap as a JPEG in
 * the app's cache directory and attaches it as a file Uri. Both throw IllegalArgumentException for
 * any other picker type before building anything.
 */
package com.dorvavo.magclonerreader.reader.picker.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dorvavo.magclonerreader.datamodel.Picker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Creates a message on Text Message Picker clicks
 */
public class PickerTextMessage {

    public static Intent getTextMessageIntent(Picker picker) throws IllegalArgumentException {
        if (picker.getType().isTextMessage() == false)
            throw new IllegalArgumentException("Not a text message element");

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);

        sendIntent.setType("text/plain");
        // The number goes into the smsto: Uri and the body into the sms_body extra; exit_on_sent
        // is passed along as a hint to the messaging app.
        sendIntent.setData(Uri.parse("smsto:" + picker.getTextMessageNumber()));
        sendIntent.putExtra("sms_body", picker.getTextMessageText());
        sendIntent.putExtra("exit_on_sent", true);
        return (sendIntent);

    }

    public static Intent getImageMessageIntent(Context context, Picker picker, Bitmap bitmap) throws IllegalArgumentException {
        if (!picker.getType().isTextMessage()) {
            throw new IllegalArgumentException("Not a text message element");
        }

        File f = saveTemporaryFile(context, bitmap);

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + picker.getTextMessageNumber()));
        sendIntent.putExtra("sms_body", picker.getTextMessageText());
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        sendIntent.putExtra("exit_on_sent", true);
        return (sendIntent);
    }

    private static File saveTemporaryFile(Context context, Bitmap bitmap) {
        // The file name is fixed, so each call overwrites the image written by the previous one.
        File f = new File(context.getCacheDir(), "temp.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);

            // Write errors are only printed, so the File is returned even if the JPEG is missing
            // or partial.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Readable by everyone (ownerOnly false) so another app can open the file through the
        // plain file Uri in EXTRA_STREAM.
        f.setReadable(true, false);
        return f;
    }

}
