/*
 * Streams an OkHttp response body into a new file under the app's external files directory and
 * returns whether that worked. The file name is the current time in milliseconds plus a suffix
 * picked by exact match of the content type: ".apk" for the package-archive type, ".png" for
 * image/png, and none otherwise. Bytes are copied through a 4096-byte buffer until end of stream
 * and then flushed. Any IOException during copying or closing yields false.
 */
package com.elnonor.auction.network.download;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownLoadManager {
    private static final String TAG = "DownLoadManager";

    private static String APK_CONTENTTYPE = "application/vnd.android.package-archive";
    private static String PNG_CONTENTTYPE = "image/png";
    private static String JPG_CONTENTTYPE = "image/jpg";


    public static boolean writeResponseBodyToDisk(Context context, ResponseBody body) {
        // each download has its own suffix; other types get none
        String fileSuffix = "";

        Log.d(TAG, "contentType:>>>>" + body.contentType().toString());
        String contentType = body.contentType().toString();
        // The match is on the whole content-type string, so a type that carries parameters, such
        // as a charset, gets no suffix.
        if (contentType.equals(APK_CONTENTTYPE)) {
            fileSuffix = ".apk";
        } else if (contentType.equals(PNG_CONTENTTYPE)){
            fileSuffix = ".png";
        }

        final String path = context.getExternalFilesDir(null) + File.separator + System.currentTimeMillis() + fileSuffix;
        Log.d(TAG, "path:>>>>" + path);
        try {
            final File futureStudioIconFile = new File(path);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength() is -1 when the length is unknown; here it only feeds the log
                // line.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed even after a failed copy, and an IOException from
                // closing is caught by the outer try.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // closing the streams failed
            return false;
        }
    }

}
