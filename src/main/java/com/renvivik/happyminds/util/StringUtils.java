/*
 * Turns an InputStream into a single String by reading it line by line, then closes the reader.
 */
package com.renvivik.happyminds.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtils {
    // Reads every line of the stream and joins them without line breaks.
    public static String getString(InputStream inpStream) {

        BufferedReader bufferedReader = null;
        StringBuilder sb = new StringBuilder();

        try {
            // No charset is given, so bytes are decoded with the platform default.
            bufferedReader = new BufferedReader(new InputStreamReader(inpStream));
            String currentLine;
            while ((currentLine = bufferedReader.readLine()) != null) {
                // readLine drops line terminators, so "a\nb" becomes "ab".
                sb.append(currentLine);
            }
        } catch (IOException e) {
            // On a read failure the error is printed, and whatever was read so far is still
            // returned.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    // Closing the BufferedReader also closes the wrapped InputStream, so the
                    // caller's stream is closed after this call.
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
