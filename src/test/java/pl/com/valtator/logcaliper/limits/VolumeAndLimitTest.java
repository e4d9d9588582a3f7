/*
 * Checks the log volume formula in AppUtils against fixed values. It also checks how
 * DbHelper.checkLimitExceed weighs a requested count against the logs already stored, where a
 * first argument of true gives no excess in every case shown.
 */
package pl.com.valtator.logcaliper.limits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.com.valtator.logcaliper.data.db.DbHelper;
import pl.com.valtator.logcaliper.data.db.Log;
import pl.com.valtator.logcaliper.data.db.SignedLog;

@RunWith(RobolectricTestRunner.class)
public class VolumeAndLimitTest {

    @Test
    public void calculateVolumeAddsScaledBarkToDiameter() {
        assertEquals(0.315537, AppUtils.calculateVolume(30, 4), 1e-6);
        assertEquals(0.072707, AppUtils.calculateVolume(20, 2), 1e-6);
    }

    @Test
    public void checkLimitExceedCountsStoredLogsAndSparesRegistered() throws Exception {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        // On an empty database 18 more logs stay within the limit while 19 exceed it; passing true
        // gives false even at 19.
        assertFalse(db.checkLimitExceed(false, 18));
        assertTrue(db.checkLimitExceed(false, 19));
        assertFalse(db.checkLimitExceed(true, 19));

        for (int i = 0; i < 10; i++) db.getLogDao().create(new Log());
        for (int i = 0; i < 5; i++) {
            SignedLog signed = new SignedLog();
            signed.setLogNr(String.valueOf(i));
            db.getLogDaoSigned().create(signed);
        }
        // Plain and signed logs both count: with 10 + 5 stored, 3 more make 18 and pass, and 4
        // more make 19 and exceed, as on the empty database.
        assertFalse(db.checkLimitExceed(false, 3));
        assertTrue(db.checkLimitExceed(false, 4));
        assertFalse(db.checkLimitExceed(true, 4));
    }
}
