/*
 * Owns the SQLite database through ORMLite. On first creation it builds the tables for Log,
 * SignedLog, Label, Sortyment and Species, then seeds species and sortiments from string-array
 * resources. Each DAO getter creates its DAO on first use and caches it in a field. Labels are the
 * parent rows, and Log and SignedLog rows point to them by a plain label_id integer, so the query
 * and delete methods match on that column themselves. Labels can be looked up by id, by stack
 * number, by area plus stack number, or by the creation-time text that getLabelIdentifiers
 * produces.
 */
package pl.com.valtator.logcaliper.data.db;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.com.valtator.logcaliper.LogApp;
import pl.com.valtator.logcaliper.R;

public class DbHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "logDbCaliper.db";
    private static final int DB_VERSION = 1;

    /**
     * Each DAO field stays null until its getter first succeeds. If getDao throws, the field stays
     * null, the getter returns null, and the next call tries again.
     */
    private Dao<Log, Integer> logDao;
    private Dao<SignedLog, Integer> logDaoSigned;
    private Dao<Label, Integer> labelDao;
    private Dao<Sortyment, Integer> sortymentDao = null;
    private Dao<Species, Integer> speciesDao = null;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

    }

    /**
     * Runs when the database file is first created. The tables must exist before the seeding calls
     * insert into them. A SQLException in any step skips every later step, seeding included, and
     * is only printed.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Log.class);
            TableUtils.createTable(connectionSource, SignedLog.class);
            TableUtils.createTable(connectionSource, Label.class);
            TableUtils.createTable(connectionSource, Sortyment.class);
            TableUtils.createTable(connectionSource, Species.class);

            addStartSpecies();
            addStartSortyments();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    public Dao getLabelDao() {
        if (null == labelDao) {
            try {
                labelDao = getDao(Label.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return labelDao;

    }

    public Dao getLogDao() {
        if (null == logDao) {
            try {
                logDao = getDao(Log.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return logDao;
    }

    public Dao getLogDaoSigned() {
        if (null == logDaoSigned) {
            try {
                logDaoSigned = getDao(SignedLog.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return logDaoSigned;
    }

    public Dao<Sortyment, Integer> getSortmentDao() {
        if (null == sortymentDao) {
            try {
                sortymentDao = getDao(Sortyment.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return sortymentDao;
    }


    /**
     * Inserts one Species row for each entry of the species string array, in array order. Each
     * insert has its own try, so a failed row is printed and skipped while the rest still go in.
     */
    private void addStartSpecies() {

        // Resources come from the application object reached through LogApp.component, not from
        // the constructor's context.
        Resources resources = LogApp.component.getApp().getResources();
        Dao<Species, Integer> speciesDao = this.getSpeciesDao();
        String[] stringArray = resources.getStringArray(R.array.species_array);
        for (String value : stringArray) {
            try {
                speciesDao.create(new Species(value));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seeds sortiment rows the same way, with one independent insert per array entry.
     */
    private void addStartSortyments() {

        Resources resources = LogApp.component.getApp().getResources();
        String[] stringArray = resources.getStringArray(R.array.sortiment_array);
        Dao<Sortyment, Integer> sortmentDao = this.getSortmentDao();

        for (String value : stringArray) {
            try {
                sortmentDao.create(new Sortyment(value));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public Dao<Species, Integer> getSpeciesDao() {
        if (null == speciesDao) {
            try {
                speciesDao = getDao(Species.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return speciesDao;
    }

    public List<Label> getLabels() throws SQLException {
        return getLabelDao().queryForAll();
    }

    /**
     * Returns every Log whose label_id equals id, or an empty list when none match.
     */
    public List getLogs(int id) throws SQLException {
        QueryBuilder<Log, Integer> queryBuilder = getLogDao().queryBuilder();
        Where<Log, Integer> where = queryBuilder.where();

        where.eq("label_id", id);

        return queryBuilder.query();
    }

    /**
     * Runs the same lookup against the log_signed table and returns SignedLog rows.
     */
    public List getLogsSigned(int id) throws SQLException {
        QueryBuilder<SignedLog, Integer> queryBuilder = getLogDaoSigned().queryBuilder();
        Where<SignedLog, Integer> where = queryBuilder.where();

        where.eq("label_id", id);

        return queryBuilder.query();
    }

    /**
     * Deletes matching rows from the log and log_signed tables, then the label itself.
     */
    public void deleteStackByLabel(Label label) throws SQLException {
        // Child rows go first because label_id is a plain integer with no cascade. Deleting the
        // label alone would leave its log rows behind.
        QueryBuilder<Log, Integer> queryBuilder = getLogDao().queryBuilder();
        Where<Log, Integer> where = queryBuilder.where();
        where.eq("label_id", label.getId());
        List<Log> query = queryBuilder.query();
        getLogDao().delete(query);
        getLogDaoSigned().delete(getLogsSigned(label.getId()));
        getLabelDao().delete(label);
    }

    /**
     * Returns the label with this generated id, or null when no row matches.
     */
    public Label getLabelById(int id) throws SQLException {

        QueryBuilder<Label, Integer> queryBuilder = getLabelDao().queryBuilder();
        Where<Label, Integer> where = queryBuilder.where();
        where.eq("id", id);
        return queryBuilder.queryForFirst();
    }

    /**
     * In table mode this lists the stack numbers of labels that have one. Otherwise it lists the
     * creation times, as yyyy-MM-dd HH:mm:ss text, of labels whose stack number is null. Labels of
     * the other kind are skipped, so a label with stack number "S1" appears only when isTableMeas
     * is true.
     */
    public List<String> getLabelIdentifiers(boolean isTableMeas) throws SQLException {
        ArrayList<String> identifiers = new ArrayList<>();

        List<Label> labels = getLabels();
        // The pattern matches Label's created_at column and getLabelByDate, so each returned
        // timestamp string can be passed back to getLabelByDate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        for (Label label : labels) {
            if(label.getStackNr() !=null && isTableMeas) {
                identifiers.add(label.getStackNr());
            }else
            if(label.getStackNr() ==null && !isTableMeas) {
                identifiers.add(sdf.format(label.getCreatedAt()));
            }
        }
        return identifiers;
    }

    /**
     * Returns the first label with this stack number, or null. The column has no unique
     * constraint, so duplicates yield whichever row the query returns first.
     */
    public Label getLabelByStackNr(String stackNr) throws SQLException {
        QueryBuilder<Label, Integer> queryBuilder = getLabelDao().queryBuilder();
        Where<Label, Integer> where = queryBuilder.where();
        where.eq("stack_nr", stackNr);
        return queryBuilder.queryForFirst();
    }

    public Label getLabelByDate(String date) throws SQLException, ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Throws ParseException if the text does not match the pattern. Matching is to the second,
        // so of two labels created in the same second, only the first is returned.
        Date formated = sdf.parse(date);
        QueryBuilder<Label, Integer> queryBuilder = getLabelDao().queryBuilder();
        Where<Label, Integer> where = queryBuilder.where();
        where.eq("created_at", formated);
        return queryBuilder.queryForFirst();
    }

    /**
     * Returns true when {@code active} is false and the stored logs
     * plus {@code limit} more would exceed 18 entries
     */
    public boolean checkLimitExceed(boolean active, int limit) throws SQLException {

        // Counts every row in both tables, not just one label's rows. For example, 10 logs, 5
        // signed logs and a limit of 4 give 19, which exceeds 18, so the result is true when
        // active is false.
        long count = getLogDao().countOf() + getLogDaoSigned().countOf() + limit;

        return !active && count > 18;
    }

    public Label getLabelByAreaAndStackNr(String areaCode, String stackNrCode) {
        Label label = null;
        try {
            final QueryBuilder<Label, Integer> labelIntegerQueryBuilder = getLabelDao().queryBuilder();
            Where<Label, Integer> queryWhere = labelIntegerQueryBuilder.where();
            // Both conditions must match. On SQLException the error is printed and null is
            // returned, the same result as no match.
            queryWhere.eq("Area_code", areaCode).and().eq("stack_nr", stackNrCode);
            label = queryWhere.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return label;
    }

    public void deleteSpecies(Species species) throws SQLException {
        getSpeciesDao().delete(species);
    }

    /**
     * Returns an empty list instead of throwing when the query fails.
     */
    public List<Species> getSpecies() {
        try {
            return getSpeciesDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public void deleteSortyment(Sortyment sortyment) throws SQLException {
        getSortmentDao().delete(sortyment);
    }

    public void addSpecies(Species species) throws SQLException {
        getSpeciesDao().create(species);
    }

    public List<Sortyment> getSortyments() {
        try {
            return getSortmentDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public void addSortiment(Sortyment sortyment) throws SQLException {
        getSortmentDao().create(sortyment);
    }

    /**
     * Maps each Sortyment to its name in query order. An empty table or a failed query gives a
     * zero-length array.
     */
    public String[] getSortymentsArray() {
        List<Sortyment> sortments = getSortyments();
        List<String> result = new ArrayList<>();
        if (null != sortments) {
            for (Sortyment sortyment : sortments) {
                result.add(sortyment.getName());
            }
        }
        return result.toArray(new String[result.size()]);
    }

    public String[] getSpeciesArray() {
        List<Species> species = getSpecies();
        List<String> result = new ArrayList<>();
        if (null != species) {
            for (Species item : species) {
                result.add(item.getName());
            }
        }
        return result.toArray(new String[result.size()]);
    }
}
