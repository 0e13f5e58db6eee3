package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import android.app.Activity;

import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
public class ActivityModule {

    /**
     * Not checked for null here; a null only fails once a provider asks for it.
     */
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Expose the activity to dependents in the graph.
     */
    @PerActivity Activity provideActivity() {
        return this.activity;
    }
}
