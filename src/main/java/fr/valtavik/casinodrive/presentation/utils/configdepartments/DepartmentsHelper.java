/*
 * Looks up department records from a JSON raw resource that is parsed once and kept in a static
 * list for the life of the process. getDepartements is the single entry point to the list: the
 * first call loads it, and later calls return the same instance. Both lookups walk the list in
 * file order and stop at the first match. They match in opposite directions, so the order of
 * entries in the resource decides which record wins.
 */
package fr.valtavik.casinodrive.presentation.utils.configdepartments;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.configdepartments.data.Department;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import timber.log.Timber;

public class DepartmentsHelper {

    private static List<Department> departments;

    /**
     * Matches departments whose number begins with the argument. For example, "7" matches a number
     * "75". When nothing matches, the argument itself is returned unchanged, never null.
     */
    public static String getDepartmentName(String zipCode) {
        String res = zipCode;
        List<Department> departments = getDepartements();
        for (Department department : departments) {
            if (department.getNumber() != null && department.getNumber().startsWith(zipCode)) {
                res = department.getName();
                break;
            }
        }
        return res;
    }

    public static Department findDepartment(String zipcode) {
        Department res = null;
        List<Department> departements = getDepartements();
        for (Department dep : departements) {
            // Matches the other way round: the zip code must begin with the department number. For
            // example, "75012" matches number "75". Returns null when no entry matches.
            if (dep.getNumber() != null && zipcode.startsWith(dep.getNumber())) {
                res = dep;
                break;
            }
        }
        return res;
    }

    private static List<Department> loadDepartments() {
        List<Department> res;
        ITApplication app = ITApplication.getApplication();
        InputStream stream = app.getResources().openRawResource(R.raw.departments);
        try {
            res = JsonUtils.parseList(stream, Department.class);
        } catch (IOException e) {
            ITApplication.reportException(e);
            Timber.d(e, "Error while deserializing config file");
            // On a read or parse failure the cache stays null, so the next getDepartements call
            // tries to load again.
            res = null;
        }
        return res;
    }

    public static List<Department> getDepartements() {
        // Lazy, unsynchronized initialisation: the list is loaded on first use rather than at
        // class load.
        if (departments == null) {
            departments = loadDepartments();
        }
        return departments;
    }
}
