/*
 * Checks the Utils helpers for dates, amounts and MIME types on sample inputs, including null and
 * unparseable ones.
 */
package com.renvivik.happyminds.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void dateOfBirthRoundTripsBetweenServerDisplayAndDatePicker() {
        // The picker writes and the app sends yyyy/MM/dd; the shown text may be sent back too.
        assertEquals("7 Mar 1990", Utils.dateFormatToDateTime("1990/03/07"));
        // Already-shown text and an ISO timestamp both give the same display date.
        assertEquals("7 Mar 1990", Utils.dateFormatToDateTime("7 Mar 1990"));
        assertEquals("7 Mar 1990", Utils.dateFormatToDateTime("1990-03-07T00:00:00"));
        // dateFormatToDate drops leading zeros: 1990/03/07, shown as 7 Mar 1990, comes back as
        // 1990/3/7.
        assertEquals("1990/3/7", Utils.dateFormatToDate(Utils.dateFormatToDateTime("1990/03/07")));
    }

    @Test
    public void timestampsShowAsDatesAndAnythingElseNeverThrows() {
        assertEquals("12 Mar 2017", Utils.formatTimeStampToDate("2017-03-12T10:00:00"));
        assertEquals("12 Mar 2017", Utils.formatTimeStampToDate("2017-03-12 10:00:00"));
        assertEquals("12 Mar 2017", Utils.formatTimeStampToDate("2017-03-12"));
        assertEquals("", Utils.formatTimeStampToDate(null));
        // The text "null" is treated like a null value.
        assertEquals("", Utils.formatTimeStampToDate("null"));
        // Text that is not a date comes back unchanged instead of throwing.
        assertEquals("soon", Utils.formatTimeStampToDate("soon"));
    }

    @Test
    public void amountsAreGrouped() {
        assertEquals("5,000", Utils.numberAsAmount("5000"));
        // Only the integer part is grouped; the .5 fraction is kept as it is.
        assertEquals("1,234,567.5", Utils.numberAsAmount("1234567.5"));
    }

    @Test
    public void textResumesAndVideosAreToldApartByMimeType() {
        // The extension's case does not matter: .PDF counts as a text resume.
        assertTrue(Utils.fileMimeType(Utils.getMimeType("/sdcard/Download/cv.PDF")));
        assertTrue(Utils.fileMimeType(Utils.getMimeType("/sdcard/cv.docx")));
        assertTrue(Utils.fileMimeType(Utils.getMimeType("/sdcard/cv.txt")));
        assertFalse(Utils.fileMimeType(Utils.getMimeType("/sdcard/photo.jpg")));
        assertFalse(Utils.fileMimeType(null));

        String video = Utils.getMimeType("/sdcard/Movies/HappyMinds/clip.mp4");
        assertTrue(Utils.videoMimeType(video));
        assertFalse(Utils.fileMimeType(video));
        assertFalse(Utils.videoMimeType(Utils.getMimeType("/sdcard/cv.pdf")));
        // A path with no extension has no MIME type. Both checks return false for null.
        assertNull(Utils.getMimeType("/sdcard/noextension"));
        assertFalse(Utils.videoMimeType(null));
    }
}
