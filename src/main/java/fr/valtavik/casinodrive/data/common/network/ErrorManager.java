package fr.valtavik.casinodrive.data.common.network;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import fr.valtavik.casinodrive.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Process-wide counters of 403 responses, one per web service key.
 */
public class ErrorManager {

    private static ErrorManager sInstance;
    public static final String LOGINWS = "LoginWs";
    public static final String CONTRIBWS = "ContribWs";
    public static final String FORGETPASSWORDWS = "ForgetPasswordWs";
    public static final String ACCOUNTCREATIONWS = "AccountCreationWs";
    public static final String STORELIST = "StoreList";

    private HashMap<String, Integer> mError403List = new HashMap<>();

    /**
     * The single instance is created lazily on the first call.
     */
    public static ErrorManager getInstance() {
        if(sInstance == null) {
            sInstance = new ErrorManager();
        }
        return sInstance;
    }

    /**
     * Add error 403 received by one WebService to a list
     * @param key Id of the webservice which produced the error
     */
    public void addError403(String key) {
        // The first 403 for a key stores 1, and later ones increment it. Example: three 403s from
        // LoginWs give 3.
        if(mError403List.containsKey(key) && mError403List.get(key) != null) {
            Integer counter = mError403List.get(key);
            if(counter != null) {
                counter++;
                mError403List.put(key, counter);
            }
        } else {
            mError403List.put(key, 1);
        }
    }

    /**
     * @return true if at least two distinct WebServices have each received the error 403 at least twice, false otherwise.
     */
    public boolean hasTooMuch403() {
        Iterator it = mError403List.entrySet().iterator();
        // Counts keys with at least two 403s and stops scanning once two are found. Example:
        // LoginWs=2 and StoreList=3 give true; LoginWs=5 alone gives false.
        Integer cpt403 = 0;
        Map.Entry pair;

        while (it.hasNext()) {
            pair = (Map.Entry) it.next();

            if(pair.getValue() != null && (Integer)pair.getValue() >= 2 ) {
                cpt403++;
            }
            if(cpt403 >= 2) {
                break;
            }
        }
        if(cpt403 >= 2) {
            return true;
        }
        return false;
    }

    /**
     * @return true if the contrib webservice has received the error 403 at least twice
     */
    public Boolean hasTooMuchContribError403() {

        if(mError403List.containsKey(CONTRIBWS) && mError403List.get(CONTRIBWS) != null) {
            return mError403List.get(CONTRIBWS) >= 2;
        }
        return false;
    }

    /**
     * Reset the error 403 counter for one webservice
     * @param key Id of the webservice
     */
    public void resetError403(String key) {
        // Stores 0 instead of removing the key. A count of 0 never counts toward either 403 check.
        mError403List.put(key, 0);
    }

    /**
     * Display the error 403 alert
     */
    public void showError403Alert(Context context) {
         AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.error_manager_alert_403_message);
        builder.setTitle(R.string.error_manager_alert_403_title);
        builder.setPositiveButton(R.string.error_manager_alert_403_yes, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setCancelable(false);

         AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Reset the error 403 counters of all webservices
     */
    public void resetError403() {
        // Replaces the map with a new empty one, dropping every counter.
        mError403List = new HashMap<>();
    }
}
