/*
 * Decodes a character stream into listener callbacks, one character per feed call. A ':' starts a
 * value frame and a '#' an invalid frame. Either marker resets the buffer, position and digits.
 * When the position reaches 12 or 6, emit fires once for that frame. Nothing fires before the
 * first marker, because emitAt starts at -1.
 */
package pl.com.valtator.logcaliper.measurement;

import java.util.ArrayList;
import java.util.List;

public class MeasurementParser {

    private final MeasurementListener listener;

    private final boolean withChecksum;


    private String buffer;

    private int index;

    private int emitAt;

    private boolean inFrame;

    private List<Integer> digits;


    public MeasurementParser(MeasurementListener listener, boolean withChecksum) {
        this.inFrame = false;
        this.digits = new ArrayList<>();
        this.listener = listener;
        this.withChecksum = withChecksum;
        this.buffer = "";
        this.index  = 0;
        this.emitAt = -1;
    }

    /**
     * Feed the parser with the next received value
     *
     */
    public void feed(int c) {

        if (c == ':') setFrame(true, 12);  // Frame indicator

        if (c == '#') setFrame(false, 6);

        String char_ = Character.toString((char) c);
        buffer += char_;

        // Digits sit at positions 1–3 and 5, and position 4 is skipped, so digits 1, 2, 3 then 4
        // give 123.4. A non-digit at these positions makes parseInt throw.
        if (inFrame && ((index > 0 && index < 4) || index == 5))
            digits.add(Integer.parseInt(char_));

        if (index == emitAt) emit();

        index++;
    }

    /** Emit the measurement value and, optionally, the checksum */
    private void emit() {

        if (inFrame) {
           if (withChecksum) {
               // The id is built from the characters at positions 7 and 8; onChecksum fires before
               // onValue.
               String frameId = "+" + buffer.substring(7, 9);
               listener.onChecksum(frameId + Crc16.computeCrc16(frameId));
           }
            listener.onValue(parseValue());
       }
       else {
           listener.onInvalid();
       }
    }

    private float parseValue() {

        float value;

        try {
            value = digits.get(0) * 100 +
                    digits.get(1) * 10 +
                    digits.get(2);

            value += digits.get(3) * 0.1f;
        }
        catch(IndexOutOfBoundsException e) {
            e.printStackTrace();
            // A frame with fewer than four digits yields this fixed value.
            return -10101f;
        }
        return value;
    }


    /** Prepare state for parsing next frame */
    private void setFrame(boolean inFrame, int emitAt) {

        this.inFrame = inFrame;
        this.emitAt  = emitAt;
        this.index   = 0;
        this.buffer  = "";
        this.digits.clear();
    }
}
