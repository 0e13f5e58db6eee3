/*
 * Shows a static substitution help screen that is opened and closed through the fragment back
 * stack. onCreateView inflates the layout and binds it with ButterKnife into the inherited
 * unbinder. When the host is a NavigationBarsBaseActivity, it also sets the title, hides the back
 * button and installs a close button whose tap pops the back stack. getScreen reports
 * BasketSubstitution for tracking.
 */
package fr.valtavik.casinodrive.presentation.checkout.substitution.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen

class SubstitutionHelperFragment : TrackingBaseFragment() {

    override fun getScreen(): ZentaTixScreen {
        return ZentaTixScreen.BasketSubstitution
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // bind view with butterknife
        val view: View = inflater.inflate(R.layout.fragment_substitution_helper, container, false)
        unbinder = ButterKnife.bind(this, view)

        // set title
        val activity = baseActivity
        // With any other host activity the bars are left untouched and no close button is
        // installed here.
        if (activity is NavigationBarsBaseActivity) {
            activity.setTitle(R.string.substitution_title)
            activity.setButtonBackVisibility(false)
            activity.setRightButton(R.drawable.ic_close_custom_edit_text, View.OnClickListener { v -> this.onCloseClicked() })
        }

        return view
    }

    // ----------------------------------
    // Listeners
    // ----------------------------------

    private fun onCloseClicked() {
        // fragmentManager is null once the fragment is detached; the tap then does nothing.
        val fm = fragmentManager
        fm?.popBackStack()

    }

    companion object {

        val TAG: String = SubstitutionHelperFragment::class.java.simpleName

        fun newInstance(): SubstitutionHelperFragment {
            val fragment = SubstitutionHelperFragment()

            // Arguments are an empty bundle; nothing here reads them.
            val extras = Bundle()
            fragment.arguments = extras

            return fragment
        }
    }

}
