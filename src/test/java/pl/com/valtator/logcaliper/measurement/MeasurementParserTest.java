/*
 * Feeds caliper text to MeasurementParser one character at a time. A listener records each
 * callback, and the assertions check which frames yield a value, a checksum or an invalid report.
 */
package pl.com.valtator.logcaliper.measurement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MeasurementParserTest {

    /**
     * Never cleared, so each feed call returns everything heard so far, not just the new
     * callbacks.
     */
    private final StringBuilder heard = new StringBuilder();

    private final MeasurementListener listener = new MeasurementListener() {
        public void onInvalid() { heard.append("invalid;"); }
        public void onValue(float value) { heard.append("value ").append(value).append(';'); }
        public void onChecksum(String crc) { heard.append("checksum ").append(crc).append(';'); }
    };

    private String feed(MeasurementParser parser, String frames) {
        for (char c : frames.toCharArray()) parser.feed(c);
        return heard.toString();
    }

    @Test
    public void valueFrameGivesItsValueOnceAtIndex12() {
        MeasurementParser parser = new MeasurementParser(listener, false);
        // Text before ':' is ignored, and nothing is reported until the carriage return at index
        // 12 of the frame; the newline after it adds nothing.
        assertEquals("", feed(parser, "noise:023.4000000"));
        assertEquals("value 23.4;", feed(parser, "\r\n"));
        assertEquals("value 23.4;value 145.0;", feed(parser, ":145.0000000\r"));
    }

    @Test
    public void checksumFrameSendsPlusIdAndItsCrc16BeforeTheValue() {
        assertEquals("4B37", Crc16.computeCrc16("123456789"));
        assertEquals("checksum +ABA9B1;value 123.4;", feed(new MeasurementParser(listener, true), ":123.4 AB0000\r"));
    }

    @Test
    public void hashFrameIsReportedInvalidAtIndex6() {
        MeasurementParser parser = new MeasurementParser(listener, true);
        // The '#' frame stays silent until its character at index 6 arrives.
        assertEquals("", feed(parser, "#12345"));
        assertEquals("invalid;", feed(parser, "6789"));
    }
}
