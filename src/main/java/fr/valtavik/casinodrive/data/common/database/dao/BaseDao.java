/*
 * Generic wrapper around an ORMLite Dao with Integer ids that offers create, read, save and delete
 * helpers which never throw SQLException. Each failure is logged through
 * ITApplication.logException and Timber, then becomes a false, null or silent return, so callers
 * must check results rather than catch exceptions.
 */
package fr.valtavik.casinodrive.data.common.database.dao;

import com.j256.ormlite.dao.Dao;

import fr.valtavik.casinodrive.presentation.common.ITApplication;

import java.sql.SQLException;
import java.util.List;

import timber.log.Timber;

public class BaseDao<T> {

    /**
     * The wrapped ORMLite Dao. Every method delegates to it, and getDao exposes it for queries not
     * covered here.
     */
    private Dao<T, Integer> dao;


    public BaseDao(Dao<T, Integer> dao) {
        this.dao = dao;
    }


    /**
     * Loads every row and deletes that list. A SQLException is only logged, so callers cannot tell
     * whether rows remain.
     */
    public void clear() {
        try {
            List<T> listT = dao.queryForAll();
            if (listT != null) {
                dao.delete(listT);
            }
        }
        catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
        }
    }

    public boolean create(T t) {
        try {
            dao.create(t);
            return true;
        }
        catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
            return false;
        }
    }

    /**
     * Creates the items one at a time with no transaction shown here. The first failing item stops
     * the loop and returns false, after the earlier items were already passed to create.
     */
    public boolean create(List<T> list) {
        try {
            for (T e : list) {
                dao.create(e);
            }
            return true;
        }
        catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
            return false;
        }
    }

    public boolean delete(T t) {
        try {
            dao.delete(t);
            return true;
        }
        catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
            return false;
        }
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    public List<T> getAll() {
        try {
            return dao.queryForAll();
        }
        catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
            return null;
        }
    }

    public List<T> getAll(String key, Object value) {
        try {
            return dao.queryForEq(key, value);
        }
        catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
            return null;
        }
    }

    public Dao<T, Integer> getDao() {
        return dao;
    }

    /**
     * Reads the whole table only to keep the first row. Returns null for an empty table or a
     * failure.
     */
    public T getFirst() {
        try {
            final List<T> listT = dao.queryForAll();
            if (listT.size() > 0) {
                return listT.get(0);
            }
        }
        catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
        }
        return null;
    }

    public T getFirst(String key, Object value) {
        try {
            final List<T> listT = dao.queryForEq(key, value);
            if (listT.size() > 0) {
                return listT.get(0);
            }
        }
        catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
        }
        return null;
    }


    /**
     * Uses createOrUpdate, so the entity's id decides between insert and update.
     */
    public boolean save(T t) {
        try {
            dao.createOrUpdate(t);
            return true;
        }
        catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
            return false;
        }
    }

    /**
     * Stops at the first failure just like create(List).
     */
    public boolean save(List<T> list) {
        try {
            for (T t : list) {
                dao.createOrUpdate(t);
            }
            return true;
        }
        catch (SQLException e) {
            ITApplication.logException(e);
            Timber.e(e);
            return false;
        }
    }

}
