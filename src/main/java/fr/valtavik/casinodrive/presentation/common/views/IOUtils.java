/*
 * Drains an input stream into a byte array by copying 1024-byte chunks until read returns -1.
 */
package fr.valtavik.casinodrive.presentation.common.views;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        final int bufLen = 1024;
        byte[] buf = new byte[bufLen];
        int readLen = 0;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // The stream is left open for the caller, and an empty stream yields an empty array.
        while ((readLen = inputStream.read(buf)) != -1)
            outputStream.write(buf, 0, readLen);

        return outputStream.toByteArray();
    }
}
