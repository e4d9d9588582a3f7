package pl.com.valtator.logcaliper.measurement;

/**
 * A helper class to compute a CRC-16 checksum (polynomial 0xA001)
 */
class Crc16 {

    /**
     * Return the CRC-16 of the input {@link String}
     * as an upper-case hexadecimal string
     * @param frame some String
     * @return a checksum string
     */
    static String computeCrc16(String frame) {

        byte[] bytes = frame.getBytes();
        int len = frame.length();
        int crc, i;

       // Starts from 0xFFFF and shifts each byte out low bit first, folding in 0xA001 whenever the
       // dropped bit is 1.
       for (crc=0xFFFF, i=0; i < len; i++) {
           crc ^= (bytes[i] & 0xFF);
           for (int j=8;j!=0;j--) {
               if ((crc & 0x0001)!=0) {
                   crc>>=1;
                   crc^=0xA001;
               }
               else
                   crc>>=1;
           }
       }

        // There is no zero padding, so a CRC of 0x0ABC yields "ABC", not "0ABC".
        return Integer.toHexString(crc).toUpperCase();
    }

}
